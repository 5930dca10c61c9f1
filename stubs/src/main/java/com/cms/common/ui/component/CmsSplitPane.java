/* Stand-in for the host client framework's CmsSplitPane, which can't be had. */
package com.cms.common.ui.component;

import javax.swing.JSplitPane;

public class CmsSplitPane extends JSplitPane {

	public CmsSplitPane(int orientation) {
		super(orientation);
	}
}
