/*
 * Builds a new descriptor for the getPartBOM request on each call, with caching off, routing its
 * ReceivePartBOM reply to ReceivePartBOMHandler and naming RootPartBOMByRouting as its data model
 * class.
 */
package com.cms.bomutilities.requests;

import com.cms.bomutilities.handlers.ReceivePartBOMHandler;
import com.cms.bomutilities.models.RootPartBOMByRouting;
import com.cms.plugin.data.newreq.RequestResponseDescriptor;
import com.cms.plugin.data.newreq.RequestResponseDescriptorFactory;

public class DescriptorFactory extends RequestResponseDescriptorFactory {
	
	/**
	 * No instance is shared, so a caller can change the returned descriptor without affecting
	 * other requests.
	 */
	public static RequestResponseDescriptor createGetPartBOMDescriptor() {
		RequestResponseDescriptor rrd = new RequestResponseDescriptor();
				
		rrd.setCacheable(false);
		rrd.setCmsDataModelClassName(RootPartBOMByRouting.class.getName());
		rrd.setDefaultHandler(ReceivePartBOMHandler.class.getName());
		rrd.setPriority(1);
		rrd.setRequestName("getPartBOM");
		rrd.setResponseName("ReceivePartBOM");
		rrd.setSingleton(false);
		rrd.setServiceType(1);
		
		return rrd;
	}

}
