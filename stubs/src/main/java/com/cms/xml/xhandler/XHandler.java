/* Stand-in for the host client framework's XHandler, which can't be had. */
package com.cms.xml.xhandler;

import com.cms.xml.saxstreamer.Saxer;

/**
 * Reads one element from the head of the event stream and returns what it makes of it.
 */
public interface XHandler {

	Object evaluate(Saxer saxer);
}
