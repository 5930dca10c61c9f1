/* Stand-in for the host client framework's NewCmsClientHandler, which can't be had. */
package com.cms.plugin.handlers;

import com.cms.common.data.CmsDataModel;
import com.cms.plugin.data.newreq.Request;
import com.cms.plugin.data.newreq.RequestResponseDispatcher;
import com.cms.xml.saxstreamer.Saxer;
import com.cms.xml.xhandler.XHandler;

/**
 * The base of a response's default handler: reads the response's ID and creates the data model
 * that the request's descriptor names.
 */
public abstract class NewCmsClientHandler implements XHandler {

	private Long id;

	/**
	 * Reads the ID element at the head of the stream; null when it is missing or not a number.
	 */
	protected Long getID(Saxer saxer) {
		String text = ((KeyValue) new ElementValueHandler().evaluate(saxer)).value;
		try {
			id = Long.valueOf(text.trim());
		} catch (RuntimeException e) {
			id = null;
		}
		return id;
	}

	/**
	 * A new model of the class that the pending request's descriptor names, or null when the
	 * request is not pending.
	 */
	protected CmsDataModel findModelForData() {
		Request request = RequestResponseDispatcher.getPendingRequest(id);
		if (request == null) {
			return null;
		}
		try {
			return (CmsDataModel) Class.forName(request.getDescriptor().getCmsDataModelClassName())
				.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("cannot create the data model", e);
		}
	}
}
