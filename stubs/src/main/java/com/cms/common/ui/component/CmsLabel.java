/* Stand-in for the host client framework's CmsLabel, which can't be had. */
package com.cms.common.ui.component;

import javax.swing.JLabel;

public class CmsLabel extends JLabel {

	public CmsLabel() {
	}

	public CmsLabel(String text) {
		super(text);
	}
}
