/*
 * Builds a Material model from one element of a streamed XML parse. It pops the opening tag and
 * evaluates each child with a handler chosen by tag name, then pops the closing tag. Plain child
 * values are collected into a map keyed by tag. A nested PartBOM child is parsed by a fresh
 * PartBOMHandler and attached to the model directly. After the loop, only Line is read from the
 * map.
 */
package com.cms.bomutilities.handlers;

import com.cms.bomutilities.models.Material;
import com.cms.bomutilities.models.PartBOMByRouting;
import com.cms.plugin.handlers.ElementValueHandler;
import com.cms.plugin.handlers.KeyValue;
import com.cms.plugin.handlers.XMLHandlerHashMapHelper;
import com.cms.xml.saxstreamer.Saxer;
import com.cms.xml.saxstreamer.StartElement;
import com.cms.xml.xhandler.XHandler;

import java.util.HashMap;

public class MaterialHandler implements XHandler {
	private static final ElementValueHandler ELEMENT_VALUE_HANDLER = new ElementValueHandler();
	
	 /**
	  * Created once per handler, so calling evaluate twice on one instance fills and returns the
	  * same object.
	  */
	 private Material model;
	
	 
	public MaterialHandler() { 
		model = new Material();
	}
	
	
	public Object evaluate(Saxer saxer) {
		HashMap<String, Object> mp = new HashMap<String, Object>();
		
		/**
		 *  pop
		 */
		saxer.pop();
		// Consumes children until the next event is not a start element; the pop below then takes
		// that event, expected to be this element's closing tag.
		while(saxer.peek() instanceof StartElement) {
			String tagName = ((StartElement)saxer.peek()).getTag();
			
			Object o = getHandlerForTag(tagName).evaluate(saxer);
			
			if(o instanceof KeyValue) {			
				mp.put(tagName, ((KeyValue)o).value);
			} else if(o instanceof PartBOMByRouting) {
				model.setPartBOM((PartBOMByRouting)o);
			} else {
				mp.put(tagName, o);
			}
		}
		
		/**
		 *  pop 
		 */
		saxer.pop();
		
		XMLHandlerHashMapHelper helper = new XMLHandlerHashMapHelper(MaterialHandler.class, mp);
		model.setLine(helper.parseInt("Line"));
		
		return model;
	}


	/**
	 * A new PartBOMHandler per PartBOM tag gives each occurrence its own model.
	 */
	private XHandler getHandlerForTag(String tagName) {
		if(tagName.equals("PartBOM"))
			return new PartBOMHandler();
		else
			return ELEMENT_VALUE_HANDLER;
	}
}
