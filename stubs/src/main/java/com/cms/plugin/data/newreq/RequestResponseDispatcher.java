/* Stand-in for the host client framework's RequestResponseDispatcher, which can't be had. */
package com.cms.plugin.data.newreq;

import com.cms.common.data.CmsDataModel;
import com.cms.plugin.data.SimpleElement;
import com.cms.xml.saxstreamer.Saxer;
import com.cms.xml.saxstreamer.StartElement;
import com.cms.xml.xhandler.XHandler;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Sends requests to the server as XML and hands each answer to its request's default handler,
 * which gives the filled model back through requestFulfilled.
 */
public class RequestResponseDispatcher {

	private static final Map<Long, Request> pending = new LinkedHashMap<Long, Request>();
	private static long lastID = 0;
	private static Function<String, String> server;

	/**
	 * The server that answers the XML requests.
	 */
	public static synchronized void setServer(Function<String, String> answeringServer) {
		server = answeringServer;
	}

	/**
	 * Gives the request an ID, keeps it as pending, sends it and handles the answer.
	 */
	public static void send(Request request) {
		long id;
		synchronized (RequestResponseDispatcher.class) {
			id = ++lastID;
			pending.put(id, request);
		}
		String name = request.getDescriptor().getRequestName();
		StringBuilder xml = new StringBuilder("<" + name + "><ID>" + id + "</ID>");
		for (SimpleElement option : request.getOptions()) {
			xml.append('<').append(option.getName()).append('>').append(escape(option.getValue()))
				.append("</").append(option.getName()).append('>');
		}
		xml.append("</").append(name).append('>');
		receive(server.apply(xml.toString()));
	}

	/**
	 * Hands an answer to the default handler of the pending request that expects its name.
	 */
	private static void receive(String answer) {
		Saxer saxer = new Saxer(answer);
		String responseName = ((StartElement) saxer.peek()).getTag();
		Request request = null;
		synchronized (RequestResponseDispatcher.class) {
			for (Request r : pending.values()) {
				if (responseName.equals(r.getDescriptor().getResponseName())) {
					request = r;
					break;
				}
			}
		}
		if (request == null) {
			throw new IllegalStateException("no pending request expects " + responseName);
		}
		try {
			XHandler handler = (XHandler) Class.forName(request.getDescriptor().getDefaultHandler())
				.getDeclaredConstructor().newInstance();
			handler.evaluate(saxer);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("cannot create the handler for " + responseName, e);
		}
	}

	public static synchronized Request getPendingRequest(Long id) {
		return pending.get(id);
	}

	/**
	 * Hands the filled model to the request's wrapper and forgets the request.
	 */
	public static void requestFulfilled(Long id, CmsDataModel model) {
		Request request;
		synchronized (RequestResponseDispatcher.class) {
			request = pending.remove(id);
		}
		if (request != null) {
			request.getDataModelWrapper().setDataModel(model);
		}
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
