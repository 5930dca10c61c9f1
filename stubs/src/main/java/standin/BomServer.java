/*
 * Stand-in for the server that answers the plug-in's getPartBOM request, which can't be had.
 * Its data is an XML file of single-level BOM records.
 */
package standin;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Answers getPartBOM from a data file of PartBOM records, one a part, keyed by Part, MethodType
 * and AlternateMethodNumber, each with its Summary. The answer is the requested part's record
 * exploded down every level: each Material line's Part becomes that component's own PartBOM under
 * the same MethodType and AlternateMethodNumber, with the line's QuantityPerPiece.
 */
public class BomServer {

	private final File dataFile;

	public BomServer(File dataFile) {
		this.dataFile = dataFile;
	}

	public String answer(String request) {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			Element asked = factory.newDocumentBuilder()
				.parse(new InputSource(new StringReader(request))).getDocumentElement();
			Element data = factory.newDocumentBuilder().parse(dataFile).getDocumentElement();
			String part = text(asked, "Part");
			String methodType = text(asked, "MethodType");
			String alternate = text(asked, "AlternateMethodNumber");

			Document answer = factory.newDocumentBuilder().newDocument();
			Element root = answer.createElement("ReceivePartBOM");
			answer.appendChild(root);
			append(root, "ID", text(asked, "ID"));
			Element record = find(data, part, methodType, alternate);
			root.appendChild(explode(answer, data, record, part, methodType, alternate));
			Element summary = (record == null) ? null : child(record, "Summary");
			root.appendChild(summary == null ? answer.createElement("Summary") : answer.importNode(summary, true));

			StringWriter out = new StringWriter();
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			transformer.transform(new DOMSource(answer), new StreamResult(out));
			return out.toString();
		} catch (Exception e) {
			throw new IllegalStateException("cannot answer " + request + ": " + e.getMessage(), e);
		}
	}

	/**
	 * The part's PartBOM for the answer, its materials' components exploded in turn; only its
	 * Part when the data file has no record of it.
	 */
	private Element explode(Document answer, Element data, Element record, String part,
			String methodType, String alternate) {
		if (record == null) {
			Element partBOM = answer.createElement("PartBOM");
			append(partBOM, "Part", part);
			return partBOM;
		}
		Element partBOM = (Element) answer.importNode(record, true);
		remove(partBOM, "Summary");
		for (Element routing : children(child(partBOM, "RoutingRecords"), "Routing")) {
			for (Element material : children(child(routing, "MaterialRecords"), "Material")) {
				String component = text(material, "Part");
				String quantity = text(material, "QuantityPerPiece");
				remove(material, "Part");
				remove(material, "QuantityPerPiece");
				Element componentBOM = explode(answer, data, find(data, component, methodType, alternate),
					component, methodType, alternate);
				remove(componentBOM, "QuantityPerPiece");
				append(componentBOM, "QuantityPerPiece", quantity);
				material.appendChild(componentBOM);
			}
		}
		return partBOM;
	}

	private Element find(Element data, String part, String methodType, String alternate) {
		for (Element record : children(data, "PartBOM")) {
			if (part.equals(text(record, "Part")) && methodType.equals(text(record, "MethodType"))
					&& alternate.equals(text(record, "AlternateMethodNumber"))) {
				return record;
			}
		}
		return null;
	}

	/**
	 * The parent's child elements of that tag, none when the parent is null.
	 */
	private static List<Element> children(Element parent, String tag) {
		List<Element> found = new ArrayList<Element>();
		for (Node n = (parent == null) ? null : parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && ((Element) n).getTagName().equals(tag)) {
				found.add((Element) n);
			}
		}
		return found;
	}

	private static Element child(Element parent, String tag) {
		List<Element> found = children(parent, tag);
		return found.isEmpty() ? null : found.get(0);
	}

	private static void remove(Element parent, String tag) {
		for (Element child : children(parent, tag)) {
			parent.removeChild(child);
		}
	}

	private static String text(Element parent, String tag) {
		Element child = child(parent, tag);
		return (child == null) ? "" : child.getTextContent().trim();
	}

	private static void append(Element parent, String tag, String text) {
		Element child = parent.getOwnerDocument().createElement(tag);
		child.setTextContent(text);
		parent.appendChild(child);
	}
}
