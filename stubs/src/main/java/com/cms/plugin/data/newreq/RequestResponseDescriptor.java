/* Stand-in for the host client framework's RequestResponseDescriptor, which can't be had. */
package com.cms.plugin.data.newreq;

/**
 * Ties a request's name to its response's name, the response's default handler and the data
 * model class that handler fills.
 */
public class RequestResponseDescriptor {

	private boolean cacheable;
	private String cmsDataModelClassName;
	private String defaultHandler;
	private int priority;
	private String requestName;
	private String responseName;
	private boolean singleton;
	private int serviceType;

	public void setCacheable(boolean cacheable) {
		this.cacheable = cacheable;
	}

	public String getCmsDataModelClassName() {
		return cmsDataModelClassName;
	}

	public void setCmsDataModelClassName(String cmsDataModelClassName) {
		this.cmsDataModelClassName = cmsDataModelClassName;
	}

	public String getDefaultHandler() {
		return defaultHandler;
	}

	public void setDefaultHandler(String defaultHandler) {
		this.defaultHandler = defaultHandler;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public String getRequestName() {
		return requestName;
	}

	public void setRequestName(String requestName) {
		this.requestName = requestName;
	}

	public String getResponseName() {
		return responseName;
	}

	public void setResponseName(String responseName) {
		this.responseName = responseName;
	}

	public void setSingleton(boolean singleton) {
		this.singleton = singleton;
	}

	public void setServiceType(int serviceType) {
		this.serviceType = serviceType;
	}
}
