/*
 * Reads a PartBOM element into a PartBOMByRouting model. Simple fields are collected by tag and
 * then copied into the model. Routing entries arrive through a nested RoutingRecords element. Its
 * inner handler parses each Routing child with a new RoutingHandler and adds the result straight
 * to this handler's model. Because of that shared model, the records list and the scalar fields
 * end up on one object.
 */
package com.cms.bomutilities.handlers;

import com.cms.bomutilities.models.PartBOMByRouting;
import com.cms.bomutilities.models.Routing;
import com.cms.plugin.handlers.ElementValueHandler;
import com.cms.plugin.handlers.KeyValue;
import com.cms.plugin.handlers.XMLHandlerHashMapHelper;
import com.cms.xml.saxstreamer.Saxer;
import com.cms.xml.saxstreamer.StartElement;
import com.cms.xml.xhandler.XHandler;

import java.util.HashMap;

public class PartBOMHandler implements XHandler {
	private static final ElementValueHandler ELEMENT_VALUE_HANDLER = new ElementValueHandler();
	
	/**
	 * Either created here or passed in by the caller, and it is the object every evaluate call
	 * writes into and returns.
	 */
	private PartBOMByRouting model;
	
	public PartBOMHandler() { 
		model = new PartBOMByRouting();
	}
	
	/**
	 * Lets a caller supply an existing model, such as the root model in ReceivePartBOMHandler, so
	 * the PartBOM fields fill that object instead of a new one.
	 */
	public PartBOMHandler(PartBOMByRouting model) {
		this.model = model;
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
		// Fields are read only after the closing pop, once every child value is in the map;
		// QuantityPerPiece is the one numeric field, parsed as a double.
		XMLHandlerHashMapHelper helper = new XMLHandlerHashMapHelper(PartBOMHandler.class, mp);
		model.setPlant(helper.parseString("Plant"));
		model.setPart(helper.parseString("Part"));
		model.setDescription(helper.parseString("Description"));
		model.setType(helper.parseString("Type"));
		model.setQuantityPerPiece(helper.parseDouble("QuantityPerPiece"));
		model.setUom(helper.parseString("UOM"));
		return model;
	}
	
	private XHandler getHandlerForTag(String tagName) {
		if(tagName.equals("Routing"))
			return new RoutingHandler();
		else if(tagName.equals("RoutingRecords"))
			return new RoutingRecordsHandler();
		else
			return ELEMENT_VALUE_HANDLER;
	}
	
	/**
	 * Inner class so it can reach the outer model and getHandlerForTag; a Routing child resolves
	 * to a new RoutingHandler, and its result is appended to the outer model.
	 */
	class RoutingRecordsHandler implements XHandler{

		@Override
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
				} else if(o instanceof Routing) {
					model.addRouting((Routing)o);
				} else {
					mp.put(tagName, o);
				}
			}
			
			/**
			 *  pop
			 */
			saxer.pop();

			// Returning null means the outer loop stores a null under RoutingRecords; the routings
			// are already on the model.
			return null;
		}

		
		
	}
	
}
