/* Stand-in for the host client framework's RequestResponseDescriptorFactory, which can't be had. */
package com.cms.plugin.data.newreq;

/**
 * The base of a plug-in's descriptor factory.
 */
public class RequestResponseDescriptorFactory {
}
