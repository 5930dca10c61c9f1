/*
 * Table model over one routing's tooling list, with five columns under localized headers; the
 * column positions in getValueAt follow the header order. Updates refresh the whole table on the
 * Swing event thread.
 */
package com.cms.bomutilities.models;

import com.cms.bomutilities.BOMUtilitiesController;
import com.cms.common.data.CmsDataModel;
import com.cms.common.data.CmsDataModelWrapper;
import com.cms.common.ui.component.table.CmsTableModel;

import java.util.ResourceBundle;

import javax.swing.SwingUtilities;

public class ToolingTableModel extends CmsTableModel 
	implements CmsDataModelWrapper {

	private ToolingList dataModel;
	/**
	 * Shared by all instances and reloaded by each constructor.
	 */
	private static String[] columnNames;
	
	public ToolingTableModel() {
		ResourceBundle bundle = BOMUtilitiesController.getBundle();
		
		// There is no sequence column here, unlike the tooling-by-part table, since every row
		// shares the list's sequence.
		columnNames = new String[] {
			bundle.getString("line"),
			bundle.getString("tool#"),
			bundle.getString("description"),
			bundle.getString("quantity"),
			bundle.getString("uom")
		};
	}
	
	
	
	/**
	 * Implementation of the TableModel interface
	 */

	public int getRowCount() {
		return (dataModel != null) ? dataModel.getDataCount() : 0;
	}

	public int getColumnCount() {
		return columnNames.length;
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		
		if (dataModel == null) {
			return null;
		}
		
		// Throws for an out-of-range row, as ToolingList.get does not check the range.
		Tooling row = dataModel.get(rowIndex);
		
		if (row != null) {	
			switch (columnIndex) {
				case 0:
					return row.getLine();
				case 1:
					return row.getTool();
				case 2:
					return row.getDescription();
				case 3:
					return row.getQuantity();
				case 4:
					return row.getUom();
			}
		}

		return null;
	}
	
	/**
	 * The column type is taken from the value in the first row, or is Object while there is no
	 * row.
	 */
	public Class getColumnClass(int columnIndex) {
		return (getRowCount() > 0) ? getValueAt(0, columnIndex).getClass() : Object.class;
	}
	
	public String getColumnName(int column) {
		return columnNames[column];
	}
	
	/**
	 * Implementation of the CmsDataModelWrapper interface
	 */
	
	public void setDataModel(CmsDataModel dataModel) {
		if (dataModel instanceof ToolingList) {
			// Detaches from the previous list before attaching to the new one; models that are not
			// a ToolingList are ignored.
			if (this.dataModel != null) {
				this.dataModel.removeDataModelListener(this);
			}
			this.dataModel = (ToolingList)dataModel;
			this.dataModel.addDataModelListener(this);

			dataModelUpdated();
		}
	}

	public void dataModelUpdated() {
		// Deferred to the Swing event thread, so callers on any thread can report updates.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				fireTableDataChanged();
			}
		});
	}
}
