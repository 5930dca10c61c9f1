/* Stand-in for the host client framework's SimpleElement, which can't be had. */
package com.cms.plugin.data;

/**
 * A named text element, such as a request option.
 */
public class SimpleElement {

	private final String name;
	private final String value;

	public SimpleElement(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
