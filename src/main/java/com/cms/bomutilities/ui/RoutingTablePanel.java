/*
 * Shows the routings of the selected BOM part in a selectable table and passes each row selection
 * on to registered SelectedRoutingListener objects. When a part is selected, that part's
 * RoutingList becomes the model; a null part empties the current list instead. selectRouting lets
 * a caller restore an earlier choice by matching it against the current list.
 */
package com.cms.bomutilities.ui;

import com.cms.bomutilities.models.PartBOMByRouting;
import com.cms.bomutilities.models.Routing;
import com.cms.bomutilities.models.RoutingList;
import com.cms.bomutilities.models.RoutingTableModel;
import com.cms.common.data.CmsDataModel;
import com.cms.common.data.CmsDataModelWrapper;
import com.cms.common.ui.component.CmsTableSelectionListener;
import com.cms.common.ui.component.TitledTablePanel;

import java.awt.Point;
import java.util.ArrayList;

import javax.swing.SwingUtilities;

/**
 * Table panel contains the routing entries table UI
 * 
 *
 */
public class RoutingTablePanel extends TitledTablePanel implements CmsTableSelectionListener, CmsDataModelWrapper, SelectedMaterialPartListener {

	private RoutingList					dataModel;
	private RoutingTableModel			tableModel = new RoutingTableModel();
	private Routing						selectedRouting;
	private ArrayList<SelectedRoutingListener> selectedRoutingListeners = new ArrayList<SelectedRoutingListener>();

	public RoutingTablePanel(String title) {
		super(title);
		setTableModel(tableModel);
		enableRowSelection(true);
		getTable().addSelectionListener(this);
	}
	
	@Override
	public void rightClick(Point location) {
	}

	@Override
	public void doubleClick(Point location) {
	}

	@Override
	public void listSelectionChanged() {
		// The selected row index goes to the table model, which maps it to the Routing that
		// listeners receive.
		fireSelectedRoutingChanged(tableModel.getEntry(getTable().getSelectedRow()));
	}

    /**
     * The routing is stored before any listener runs, so selectedRouting already matches during
     * notification; null is passed on unchanged.
     */
    private void fireSelectedRoutingChanged(Routing selectedRouting) {
		this.selectedRouting = selectedRouting;
	    for (SelectedRoutingListener l : selectedRoutingListeners) {
	    	l.selectedRoutingChanged(this.selectedRouting);
	    }
	}

	public void addSelectedRoutingListener(SelectedRoutingListener l) {
		selectedRoutingListeners.add(l);
	}
	
	public void removeSelectedRoutingListener(SelectedRoutingListener l) {
		selectedRoutingListeners.remove(l);
	}


	@Override
	public void setDataModel(CmsDataModel dataModel) {
		if (!(dataModel instanceof RoutingList)) {
			return;
		}
	
		if (this.dataModel != null) {
			this.dataModel.removeDataModelListener(this);
		}
		this.dataModel = (RoutingList) dataModel;
		this.dataModel.addDataModelListener(this);
		tableModel.setDataModel(this.dataModel);
		// Clearing the selection after a new list arrives drops a row index left over from the
		// previous part's routings.
		getTable().clearSelection();
	}

	@Override
	public void dataModelUpdated() {
		tableModel.dataModelUpdated();
	}

	@Override
	public void selectedMaterialPartChanged(PartBOMByRouting selectedPart) {
		if (selectedPart != null) {
			setDataModel(selectedPart.getRoutingList());
		} else {
			// With no part selected, the old list is emptied in place and the table refreshed,
			// rather than replacing the model.
			if (dataModel != null) {
				dataModel.clearData();
			}
			dataModelUpdated();
		}
	}

	/**
	 * select the passed routing, if we have a matching routing
	 * 
	 * @param routingToSelect the routing to select
	 */
	public void selectRouting(final Routing routingToSelect) {
		if (routingToSelect == null) {
			return;
		}
		final int rowToSelect = dataModel.getMatchingRow(routingToSelect);
		// The row must lie from 0 to rowCount-1; with 3 rows, a match at 2 is selected, while -1
		// or 3 is ignored.
		if ((rowToSelect > -1) &&
			(rowToSelect <= (tableModel.getRowCount() - 1))) {

			// Selection is queued on the event thread, behind any events already posted.
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					getTable().setRowSelectionInterval(rowToSelect, rowToSelect);
				}
			});
		}		
	}
}
