/* Stand-in for the host client framework's UIPrefs, which can't be had. */
package com.cms.common.ui.preferences;

import java.awt.Color;

import javax.swing.UIManager;

public class UIPrefs {

	public static Color getBackgroundColor() {
		return UIManager.getColor("Panel.background");
	}
}
