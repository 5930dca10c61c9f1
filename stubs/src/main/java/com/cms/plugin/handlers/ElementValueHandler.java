/* Stand-in for the host client framework's ElementValueHandler, which can't be had. */
package com.cms.plugin.handlers;

import com.cms.xml.saxstreamer.Characters;
import com.cms.xml.saxstreamer.EndElement;
import com.cms.xml.saxstreamer.Saxer;
import com.cms.xml.saxstreamer.StartElement;
import com.cms.xml.xhandler.XHandler;

/**
 * Takes one element whole, children and end tag included, and returns its own text, or a null
 * value when it has none.
 */
public class ElementValueHandler implements XHandler {

	public Object evaluate(Saxer saxer) {
		saxer.pop();
		StringBuilder text = null;
		int depth = 1;
		while (depth > 0 && saxer.peek() != null) {
			Object event = saxer.pop();
			if (event instanceof StartElement) {
				depth++;
			} else if (event instanceof EndElement) {
				depth--;
			} else if (depth == 1 && event instanceof Characters) {
				text = (text == null) ? new StringBuilder() : text;
				text.append(((Characters) event).getText());
			}
		}
		return new KeyValue(text == null ? null : text.toString());
	}
}
