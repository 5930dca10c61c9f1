/*
 * Table model over a part's flat tooling list, with one row per tooling from all its routings and
 * a sequence column naming the routing step. Row values and column types come from one shared
 * column switch.
 */
package com.cms.bomutilities.models;

import com.cms.bomutilities.BOMUtilitiesController;
import com.cms.common.data.CmsDataModel;
import com.cms.common.data.CmsDataModelWrapper;
import com.cms.common.ui.component.table.CmsTableModel;

import java.util.ResourceBundle;

import javax.swing.SwingUtilities;

public class ToolingByPartTableModel extends CmsTableModel 
	implements CmsDataModelWrapper {

	private PartBOMByRouting.ToolingListByPart dataModel;
	/**
	 * Static header array shared by all instances and reloaded by each construction.
	 */
	private static String[] columnNames;
	
	public ToolingByPartTableModel() {
		ResourceBundle bundle = BOMUtilitiesController.getBundle();
		
		columnNames = new String[] {
			bundle.getString("sequence"),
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
		
		Tooling row = dataModel.get(rowIndex);
		
		return getValueForColumn(row, columnIndex);
	}
	
	private Object getValueForColumn(Tooling row, int columnIndex) {
		// Column numbers must match the header order in the constructor: sequence, line, tool,
		// description, quantity, unit.
		if (row != null) {	
			switch (columnIndex) {
				case 0:
					return row.getSequence();
				case 1:
					return row.getLine();
				case 2:
					return row.getTool();
				case 3:
					return row.getDescription();
				case 4:
					return row.getQuantity();
				case 5:
					return row.getUom();
			}
		}

		return null;
	}
	
	public Class getColumnClass(int columnIndex) {
		// Uses a newly built Tooling, so column types are known even with no rows; each column's
		// default value must be non-null.
		return getValueForColumn(new Tooling(), columnIndex).getClass();
	}
	
	public String getColumnName(int column) {
		return columnNames[column];
	}
	
	/**
	 * Implementation of the CmsDataModelWrapper interface
	 */
	
	public void setDataModel(CmsDataModel dataModel) {
		if (dataModel instanceof PartBOMByRouting.ToolingListByPart) {
			// Detaches from the old list first; other model types are ignored.
			if (this.dataModel != null) {
				this.dataModel.removeDataModelListener(this);
			}
			this.dataModel = (PartBOMByRouting.ToolingListByPart)dataModel;
			this.dataModel.addDataModelListener(this);

			dataModelUpdated();
		}
	}

	public void dataModelUpdated() {
		// The full table refresh runs on the Swing event thread.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				fireTableDataChanged();
			}
		});
	}
}
