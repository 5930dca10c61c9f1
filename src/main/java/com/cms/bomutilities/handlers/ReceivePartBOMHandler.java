/*
 * Handles a response message for a part BOM request. It reads the request ID, looks up the model
 * waiting for this data, and, when that model is a RootPartBOMByRouting, fills it from the
 * children. A shared PartBOMHandler writes PartBOM fields into that root model, and Summary
 * children become a RootPartBOMSummary attached to it. Finally it signals the dispatcher that the
 * request with this ID is fulfilled, passing the model field.
 */
package com.cms.bomutilities.handlers;

import com.cms.bomutilities.models.RootPartBOMByRouting;
import com.cms.bomutilities.models.RootPartBOMSummary;
import com.cms.common.data.CmsDataModel;
import com.cms.plugin.data.newreq.RequestResponseDispatcher;
import com.cms.plugin.handlers.ElementValueHandler;
import com.cms.plugin.handlers.KeyValue;
import com.cms.plugin.handlers.NewCmsClientHandler;
import com.cms.xml.saxstreamer.Saxer;
import com.cms.xml.saxstreamer.StartElement;
import com.cms.xml.xhandler.XHandler;

import java.util.HashMap;

public class ReceivePartBOMHandler extends NewCmsClientHandler {
	private static final ElementValueHandler ELEMENT_VALUE_HANDLER = new ElementValueHandler();
	
	private PartBOMHandler partBOMHandler;
	/**
	 * Set only when the looked-up model has the expected type; otherwise it keeps whatever an
	 * earlier call left, null on the first call.
	 */
	private RootPartBOMByRouting model = null;
	
	public Object evaluate(Saxer saxer) {          
		/**
		 *  pop the opening tag
		 */
		saxer.pop();
		
		/**
		 *  look up the ID 
		 */
		Long id = getID(saxer);
		
		CmsDataModel dm = findModelForData();
		HashMap<String, Object> mp = new HashMap<String, Object>();
		// Children are read into the model only when the found model is a RootPartBOMByRouting;
		// otherwise they are skipped whole and model is not set here.
		if(dm instanceof RootPartBOMByRouting) {			
			model = (RootPartBOMByRouting) dm;
			// Reused for every PartBOM child, so each one writes into this same root model rather
			// than a new object.
			partBOMHandler = new PartBOMHandler(model);
			while(saxer.peek() instanceof StartElement) {
				String tagName = ((StartElement)saxer.peek()).getTag();

				Object o = getHandlerForTag(tagName).evaluate(saxer);

				if(o instanceof KeyValue) {			
					mp.put(tagName, ((KeyValue)o).value);
				} else if(o instanceof RootPartBOMSummary){
					model.setSummary((RootPartBOMSummary)o);
				} else {
					mp.put(tagName, o);
				}
			}            
		} else {
			while(saxer.peek() instanceof StartElement) {
				// Each child is consumed generically so the stream stays aligned for the closing
				// pop.
				ELEMENT_VALUE_HANDLER.evaluate(saxer);
			}
		}
		
		/**
		 *  pop the closing tag
		 */
		saxer.pop();				
		
		// Runs on both branches, after the closing tag is consumed.
		RequestResponseDispatcher.requestFulfilled(id, model);
		
		return null;
	}	
	
	private XHandler getHandlerForTag(String tagName) {
		if(tagName.equals("PartBOM"))
			return partBOMHandler;
		else if(tagName.equals("Summary"))
			return new RootPartBOMSummaryHandler();
		else
			return ELEMENT_VALUE_HANDLER;
	}
}
