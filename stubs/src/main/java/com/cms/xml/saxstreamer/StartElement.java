/* Stand-in for the host client framework's StartElement, which can't be had. */
package com.cms.xml.saxstreamer;

public class StartElement {

	private final String tag;

	public StartElement(String tag) {
		this.tag = tag;
	}

	public String getTag() {
		return tag;
	}
}
