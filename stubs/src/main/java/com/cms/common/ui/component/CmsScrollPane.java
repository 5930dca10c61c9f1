/* Stand-in for the host client framework's CmsScrollPane, which can't be had. */
package com.cms.common.ui.component;

import java.awt.Component;

import javax.swing.JScrollPane;

public class CmsScrollPane extends JScrollPane {

	public CmsScrollPane(Component view) {
		super(view);
	}

	public CmsScrollPane(Component view, int verticalPolicy, int horizontalPolicy) {
		super(view, verticalPolicy, horizontalPolicy);
	}
}
