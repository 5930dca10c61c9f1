/* Stand-in for the host client framework's KeyValue, which can't be had. */
package com.cms.plugin.handlers;

/**
 * The text of one element.
 */
public class KeyValue {

	public final String value;

	public KeyValue(String value) {
		this.value = value;
	}
}
