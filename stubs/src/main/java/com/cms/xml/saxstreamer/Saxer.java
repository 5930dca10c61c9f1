/* Stand-in for the host client framework's Saxer, which can't be had. */
package com.cms.xml.saxstreamer;

import java.io.StringReader;
import java.util.ArrayDeque;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * The events of an XML document, read with the JDK's StAX parser: StartElement, EndElement and
 * Characters. Text that is only white space is dropped.
 */
public class Saxer {

	private final ArrayDeque<Object> events = new ArrayDeque<Object>();

	public Saxer(String xml) {
		try {
			XMLInputFactory factory = XMLInputFactory.newFactory();
			factory.setProperty(XMLInputFactory.IS_COALESCING, true);
			factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			XMLStreamReader reader = factory.createXMLStreamReader(new StringReader(xml));
			while (reader.hasNext()) {
				switch (reader.next()) {
					case XMLStreamReader.START_ELEMENT:
						events.add(new StartElement(reader.getLocalName()));
						break;
					case XMLStreamReader.END_ELEMENT:
						events.add(new EndElement());
						break;
					case XMLStreamReader.CHARACTERS:
					case XMLStreamReader.CDATA:
						if (!reader.isWhiteSpace()) {
							events.add(new Characters(reader.getText()));
						}
						break;
				}
			}
		} catch (XMLStreamException e) {
			throw new IllegalArgumentException("not well-formed XML: " + e.getMessage(), e);
		}
	}

	/**
	 * The next event, left in place; null at the end.
	 */
	public Object peek() {
		return events.peek();
	}

	/**
	 * Takes the next event; null at the end.
	 */
	public Object pop() {
		return events.poll();
	}
}
