/* Stand-in for the host client framework's text event, which can't be had. */
package com.cms.xml.saxstreamer;

public class Characters {

	private final String text;

	public Characters(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
