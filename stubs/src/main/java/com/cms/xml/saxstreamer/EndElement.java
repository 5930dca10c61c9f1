/* Stand-in for the host client framework's end tag event, which can't be had. */
package com.cms.xml.saxstreamer;

public class EndElement {
}
