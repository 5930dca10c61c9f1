/* Stand-in for the host client framework's Request, which can't be had. */
package com.cms.plugin.data.newreq;

import com.cms.common.data.CmsDataModelWrapper;
import com.cms.plugin.data.SimpleElement;

import java.util.ArrayList;
import java.util.List;

/**
 * A request to the server: its descriptor, its options in order, and the wrapper that gets the
 * answer's data model.
 */
public class Request {

	private final RequestResponseDescriptor descriptor;
	private final CmsDataModelWrapper dataModelWrapper;
	private final List<SimpleElement> options = new ArrayList<SimpleElement>();

	public Request(RequestResponseDescriptor descriptor, CmsDataModelWrapper dataModelWrapper) {
		this.descriptor = descriptor;
		this.dataModelWrapper = dataModelWrapper;
	}

	public void addOption(SimpleElement option) {
		options.add(option);
	}

	public List<SimpleElement> getOptions() {
		return options;
	}

	public RequestResponseDescriptor getDescriptor() {
		return descriptor;
	}

	public CmsDataModelWrapper getDataModelWrapper() {
		return dataModelWrapper;
	}
}
