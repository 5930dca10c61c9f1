/* Stand-in for the host client framework's CmsTableModel, which can't be had. */
package com.cms.common.ui.component.table;

import javax.swing.table.AbstractTableModel;

public abstract class CmsTableModel extends AbstractTableModel {
}
