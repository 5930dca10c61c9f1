/*
 * Parses a Summary element into a RootPartBOMSummary. Children are evaluated by tag and collected
 * into a map, then, after the closing pop, eight string fields such as plant, three descriptions,
 * customer data, revision and updated are copied into the model.
 */
package com.cms.bomutilities.handlers;

import com.cms.bomutilities.models.RootPartBOMSummary;
import com.cms.plugin.handlers.ElementValueHandler;
import com.cms.plugin.handlers.KeyValue;
import com.cms.plugin.handlers.XMLHandlerHashMapHelper;
import com.cms.xml.saxstreamer.Saxer;
import com.cms.xml.saxstreamer.StartElement;
import com.cms.xml.xhandler.XHandler;

import java.util.HashMap;

public class RootPartBOMSummaryHandler implements XHandler {
	private static final ElementValueHandler ELEMENT_VALUE_HANDLER = new ElementValueHandler();
	
	/**
	 * One instance per handler; ReceivePartBOMHandler creates a new handler for each Summary tag,
	 * so each summary is a separate object.
	 */
	private RootPartBOMSummary model;
	
	public RootPartBOMSummaryHandler() {
		model = new RootPartBOMSummary();
	}
	public Object evaluate(Saxer saxer) {
		HashMap<String, Object> mp = new HashMap<String, Object>();
		
		/**
		 *  pop
		 */
		saxer.pop();
		// Loops while the next event is a start element, collecting each child's value under its
		// tag name.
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

		// All fields are read as strings, including Updated, so no date or number conversion
		// happens here.
		XMLHandlerHashMapHelper helper = new XMLHandlerHashMapHelper(MaterialHandler.class, mp);
		model.setPlant(helper.parseString("Plant"));
		model.setDesc1(helper.parseString("Description1"));
		model.setDesc2(helper.parseString("Description2"));
		model.setDesc3(helper.parseString("Description3"));
		model.setCustomer(helper.parseString("Customer"));
		model.setCustomerPart(helper.parseString("CustomerPart"));
		model.setRevision(helper.parseString("Revision"));
		model.setUpdated(helper.parseString("Updated"));
		
		return model;
	}

	private XHandler getHandlerForTag(String tagName) {
		if(tagName.equals("PartBOM"))
			return new PartBOMHandler();
		else
			return ELEMENT_VALUE_HANDLER;
	}

}
