/* Stand-in for the host client framework's CmsUIDefaults, which can't be had. */
package com.cms.common.ui;

import java.awt.Color;

import javax.swing.Icon;
import javax.swing.UIManager;

/**
 * The host's look: the Swing look and feel's own tree and table colours.
 */
public class CmsUIDefaults {

	public static Icon getTreeLeafIcon() {
		return UIManager.getIcon("Tree.leafIcon");
	}

	public static Color getCellSelectionFgColour() {
		return UIManager.getColor("Table.selectionForeground");
	}

	public static Color getCellNonSelectionFgColour() {
		return UIManager.getColor("Table.foreground");
	}

	public static Color getCellSelectionBgColour() {
		return UIManager.getColor("Table.selectionBackground");
	}

	public static Color getCellNonSelectionBgColour() {
		return UIManager.getColor("Table.background");
	}

	public static Color getColorGreen() {
		return new Color(0, 153, 0);
	}
}
