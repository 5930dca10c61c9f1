/*
 * Reads a Tooling element into a Tooling model. It pops the opening tag, collects every child
 * through the shared value handler into a map keyed by tag, and pops the closing tag. It then sets
 * line, tool number, description, quantity and unit of measure. Line is parsed as an int and
 * quantity as a double.
 */
package com.cms.bomutilities.handlers;

import com.cms.bomutilities.models.Tooling;
import com.cms.plugin.handlers.ElementValueHandler;
import com.cms.plugin.handlers.KeyValue;
import com.cms.plugin.handlers.XMLHandlerHashMapHelper;
import com.cms.xml.saxstreamer.Saxer;
import com.cms.xml.saxstreamer.StartElement;
import com.cms.xml.xhandler.XHandler;

import java.util.HashMap;

public class ToolingHandler implements XHandler {
	private static final ElementValueHandler ELEMENT_VALUE_HANDLER = new ElementValueHandler();
	
	/**
	 * One model per handler, so RoutingHandler creates a new ToolingHandler per Tooling tag.
	 */
	private Tooling model;
	
	
	public ToolingHandler() { 
		model = new Tooling();
	}
	
	public Object evaluate(Saxer saxer) {
		HashMap<String, Object> mp = new HashMap<String, Object>();
		
		/**
		 *  pop
		 */
		saxer.pop();
		while(saxer.peek() instanceof StartElement) {
			String tagName = ((StartElement)saxer.peek()).getTag();
			
			Object o = getHandlerForTag(tagName).evaluate(saxer);
			
			if(o instanceof KeyValue) {			
				mp.put(tagName, ((KeyValue)o).value);
			} else {
				mp.put(tagName, o);
			}
		}
		
		/**
		 *  pop
		 */
		saxer.pop();
		
		XMLHandlerHashMapHelper helper = new XMLHandlerHashMapHelper(ToolingHandler.class, mp);
		model.setLine(helper.parseInt("Line"));
		// The ToolNumber tag feeds the model's tool field.
		model.setTool(helper.parseString("ToolNumber"));
		model.setDescription(helper.parseString("Description"));
		model.setQuantity(helper.parseDouble("Quantity"));
		model.setUom(helper.parseString("UOM"));
		return model;
	}
	
	
	/**
	 * Every child is treated as a plain value element, so any nested structure under Tooling is
	 * not parsed into objects.
	 */
	private XHandler getHandlerForTag(String tagName) {
		return ELEMENT_VALUE_HANDLER;
	}
}
