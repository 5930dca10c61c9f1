/* Stand-in for the host client framework's InsetPanel, which can't be had. */
package com.cms.common.ui.component;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * A panel with a small empty margin.
 */
public class InsetPanel extends JPanel {

	public InsetPanel() {
		setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
	}
}
