/* Stand-in for the host client framework's CmsPanel, which can't be had. */
package com.cms.common.ui.component;

import java.awt.LayoutManager;

import javax.swing.JPanel;

public class CmsPanel extends JPanel {

	public CmsPanel(LayoutManager layout) {
		super(layout);
	}
}
