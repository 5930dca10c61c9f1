/*
 * Builds a getPartBOM request from the descriptor that DescriptorFactory supplies. It attaches the
 * part, method type and alternate method number as named string options, and the given wrapper
 * travels with the request.
 */
package com.cms.bomutilities.requests;

import com.cms.common.data.CmsDataModelWrapper;
import com.cms.plugin.data.SimpleElement;
import com.cms.plugin.data.newreq.Request;

public class RequestFactory {
	
	public static Request createGetPartBOMRequest(String part, String methodType, int alternateMethodNumber, CmsDataModelWrapper dataModelWrapper) {
		Request request = new Request(DescriptorFactory.createGetPartBOMDescriptor(), dataModelWrapper);
		
		SimpleElement partOption = new SimpleElement("Part", part);
		request.addOption(partOption);
		
		SimpleElement methodTypeOption = new SimpleElement("MethodType", methodType);
		request.addOption(methodTypeOption);
		
		// The number is sent as decimal text, so an alternate method number of 2 becomes the
		// option value "2".
		SimpleElement alternateMethodNumberOption = new SimpleElement("AlternateMethodNumber", Integer.toString(alternateMethodNumber));
		request.addOption(alternateMethodNumberOption);
		
		return request;
	}

}
