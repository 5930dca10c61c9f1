/* Stand-in for the host client framework's TitledPanel, which can't be had. */
package com.cms.common.ui.component;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.JPanel;

/**
 * A BorderLayout panel that shows its title at the top; subclasses place their content in the
 * centre.
 */
public class TitledPanel extends JPanel {

	protected static final Font FIELD_FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 12);
	protected static final Color FIELD_COLOR = Color.DARK_GRAY;
	protected static final Font VALUE_FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 12);
	protected static final Color VALUE_COLOR = Color.BLACK;

	public TitledPanel(String title) {
		super(new BorderLayout());
		CmsLabel titleLabel = new CmsLabel(title);
		titleLabel.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 13));
		add(titleLabel, BorderLayout.NORTH);
	}
}
