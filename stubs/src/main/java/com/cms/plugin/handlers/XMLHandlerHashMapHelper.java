/* Stand-in for the host client framework's XMLHandlerHashMapHelper, which can't be had. */
package com.cms.plugin.handlers;

import java.util.HashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Reads the element values a handler collected by tag name, logging bad numbers under the
 * handler's class.
 */
public class XMLHandlerHashMapHelper {

	private final Logger logger;
	private final HashMap<String, Object> values;

	public XMLHandlerHashMapHelper(Class<?> owner, HashMap<String, Object> values) {
		this.logger = LogManager.getLogger(owner);
		this.values = values;
	}

	/**
	 * "" for a missing value.
	 */
	public String parseString(String tag) {
		Object value = values.get(tag);
		return (value == null) ? "" : value.toString();
	}

	/**
	 * 0 for a missing or non-numeric value.
	 */
	public int parseInt(String tag) {
		try {
			return Integer.parseInt(parseString(tag).trim());
		} catch (NumberFormatException e) {
			logger.warn("{} is not a whole number: '{}'", tag, parseString(tag));
			return 0;
		}
	}

	/**
	 * 0 for a missing or non-numeric value.
	 */
	public double parseDouble(String tag) {
		try {
			return Double.parseDouble(parseString(tag).trim());
		} catch (NumberFormatException e) {
			logger.warn("{} is not a number: '{}'", tag, parseString(tag));
			return 0;
		}
	}

	/**
	 * "1" is true; "2", or a missing value, is false.
	 */
	public boolean parseBoolean12(String tag) {
		return "1".equals(parseString(tag).trim());
	}
}
