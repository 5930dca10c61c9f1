/*
 * Table model over a routing list, with one row per routing and ten columns of operation data
 * under localized headers. Wrapping a new list moves the listener to it, and each update refreshes
 * the whole table on the Swing event thread.
 */
package com.cms.bomutilities.models;

import com.cms.bomutilities.BOMUtilitiesController;
import com.cms.common.data.CmsDataModel;
import com.cms.common.data.CmsDataModelWrapper;
import com.cms.common.ui.component.table.CmsTableModel;

import java.util.ResourceBundle;

import javax.swing.SwingUtilities;

public class RoutingTableModel extends CmsTableModel 
	implements CmsDataModelWrapper {

	private RoutingList dataModel;
	/**
	 * Static, so all instances share the headers, and each construction reloads them from the
	 * bundle.
	 */
	private static String[] columnNames;
	
	public RoutingTableModel() {
		// Every key below must exist in the bundle, or getString throws MissingResourceException.
		ResourceBundle bundle = BOMUtilitiesController.getBundle();
		
		columnNames = new String[] {
			bundle.getString("sequence"),
			bundle.getString("department"),
			bundle.getString("resource"),
			bundle.getString("operation"),
			bundle.getString("description"),
			bundle.getString("setupTime"),
			bundle.getString("scheduledRunStandard"),
			bundle.getString("standardType"),
			bundle.getString("efficiency(%)"),
			bundle.getString("alternateRoutings")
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
		
		// Null when the index is out of range, which yields a null cell.
		Routing row = dataModel.get(rowIndex);
		
		if (row != null) {	
			switch (columnIndex) {
				case 0:
					// The primitive is boxed to Integer, which becomes the column class.
					return row.getSequence();
				case 1:
					// Shows only the part after the three-character plant prefix, so "ABC123"
					// shows "123".
					return row.getDepartmentCode().getDepartmentCode();
				case 2:
					return row.getResource();
				case 3:
					return row.getOperationCode();
				case 4:
					return row.getOperationDescription();
				case 5:
					return row.getSetupTime();
				case 6:
					return row.getScheduledRunStandard();
				case 7:
					return row.getStandardType();
				case 8:
					return row.getEfficiency();
				case 9:
					// Boxed to Boolean, so the column's class is Boolean.
					return row.hasAlternateRoutings();
			}
		}

		return null;
	}
	
	public Routing getEntry(int rowIndex) {
		if (dataModel == null) {
			return null;
		}
		
		return dataModel.get(rowIndex);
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
		if (dataModel instanceof RoutingList) {
			// Detaches from the old list before attaching to the new one; other model types are
			// ignored.
			if (this.dataModel != null) {
				this.dataModel.removeDataModelListener(this);
			}
			this.dataModel = (RoutingList)dataModel;
			this.dataModel.addDataModelListener(this);

			dataModelUpdated();
		}
	}

	public void dataModelUpdated() {
		// Posted to the event thread so listeners hear of changes there, whatever thread reported
		// them.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				fireTableDataChanged();
			}
		});
	}
}
