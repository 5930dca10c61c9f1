/* Stand-in for the host client framework's CmsTableSelectionListener, which can't be had. */
package com.cms.common.ui.component;

import java.awt.Point;

/**
 * Told of a table's row selection changes and of clicks on it.
 */
public interface CmsTableSelectionListener {

	void listSelectionChanged();

	void doubleClick(Point location);

	void rightClick(Point location);
}
