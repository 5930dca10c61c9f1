/* Stand-in for the host client framework's CmsTableCellRenderer, which can't be had. */
package com.cms.common.ui.component;

import javax.swing.table.DefaultTableCellRenderer;

public class CmsTableCellRenderer extends DefaultTableCellRenderer {
}
