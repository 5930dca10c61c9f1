/*
 * Parses a Routing element into a Routing model. Scalar children go into a map and are copied to
 * the model after the closing pop. MaterialRecords and ToolingRecords wrap lists. Their inner
 * handlers parse each Material or Tooling child with a fresh handler and append the result
 * directly to this routing's model. After Sequence is parsed, it is copied onto the model's
 * tooling list, so that list carries the routing's sequence.
 */
package com.cms.bomutilities.handlers;

import com.cms.bomutilities.models.DepartmentCode;
import com.cms.bomutilities.models.Material;
import com.cms.bomutilities.models.Routing;
import com.cms.bomutilities.models.Tooling;
import com.cms.plugin.handlers.ElementValueHandler;
import com.cms.plugin.handlers.KeyValue;
import com.cms.plugin.handlers.XMLHandlerHashMapHelper;
import com.cms.xml.saxstreamer.Saxer;
import com.cms.xml.saxstreamer.StartElement;
import com.cms.xml.xhandler.XHandler;

import java.util.HashMap;

public class RoutingHandler implements XHandler {
	private static final ElementValueHandler ELEMENT_VALUE_HANDLER = new ElementValueHandler();
	
	/**
	 * Each RoutingHandler owns one Routing; PartBOMHandler creates a new handler per Routing tag
	 * so routings do not share state.
	 */
	private Routing model;
	
	
	public RoutingHandler() { 
		model = new Routing();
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
		
		XMLHandlerHashMapHelper helper = new XMLHandlerHashMapHelper(RoutingHandler.class, mp);
		model.setSequence(helper.parseInt("Sequence"));
		// Must follow setSequence, because it copies the value just parsed; done before it, the
		// tooling list would get the model's earlier sequence.
		model.getToolingList().setSequence(model.getSequence());
		// Wraps the raw Department string in a DepartmentCode object.
		model.setDepartmentCode(new DepartmentCode(helper.parseString("Department")));
		model.setResource(helper.parseString("Resource"));
		model.setOperationCode(helper.parseString("OperationCode"));
		model.setOperationDescription(helper.parseString("OperationDescription"));
		model.setSetupTime(helper.parseDouble("SetupTime"));
		model.setScheduledRunStandard(helper.parseDouble("ScheduledRunStandard"));
		model.setStandardType(helper.parseString("StandardType"));
		model.setEfficiency(helper.parseDouble("Efficiency"));
		model.setHasAlternateRoutings(helper.parseBoolean12("AlternateRoutings"));
		
		return model;
	}
	
	
	/**
	 * New instances for Material and Tooling give each child its own model; a record handler is an
	 * inner class bound to this routing's model.
	 */
	private XHandler getHandlerForTag(String tagName) {
		if(tagName.equals("Material"))
			return new MaterialHandler();
		else if(tagName.equals("Tooling"))
			return new ToolingHandler();
		else if(tagName.equals("MaterialRecords"))
			return new MaterialRecordsHandler();
		else if(tagName.equals("ToolingRecords"))
			return new ToolingRecordsHandler();
		else
			return ELEMENT_VALUE_HANDLER;
	}
	
	/**
	 * Uses the outer getHandlerForTag, so a Material child gets a new MaterialHandler, and each
	 * parsed Material is added to this routing.
	 */
	class MaterialRecordsHandler implements XHandler{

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
				} else if(o instanceof Material) {
					model.addMaterial((Material)o);
				} else {
					mp.put(tagName, o);
				}
			}
			
			/**
			 *  pop
			 */
			saxer.pop();

			// The list lives on the model, so null is returned and the caller's map gets a null
			// entry.
			return null;
		}

		
		
	}
	
	/**
	 * Same pattern as the material records: a Tooling child resolves to a new ToolingHandler and
	 * the result is appended to the routing.
	 */
	class ToolingRecordsHandler implements XHandler{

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
				} else if(o instanceof Tooling) {
					model.addTooling((Tooling)o);
				} else {
					mp.put(tagName, o);
				}
			}
			
			/**
			 *  pop
			 */
			saxer.pop();

			return null;
		}

		
		
	}
}
