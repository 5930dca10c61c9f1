/*
 * Shows a selected part's tooling list in a titled table and outlines in green each row whose
 * sequence equals the selected routing step's sequence. Picking a material part rebinds the panel
 * and its table model to that part's tooling list, or empties the current list when the selection
 * is null. Picking a routing stores it and schedules a table structure refresh so every cell is
 * rendered again with the new outlines.
 */
package com.cms.bomutilities.ui;

import com.cms.bomutilities.models.PartBOMByRouting;
import com.cms.bomutilities.models.Routing;
import com.cms.bomutilities.models.ToolingByPartTableModel;
import com.cms.common.data.CmsDataModel;
import com.cms.common.data.CmsDataModelWrapper;
import com.cms.common.ui.CmsUIDefaults;
import com.cms.common.ui.component.CmsTableCellRenderer;
import com.cms.common.ui.component.TitledTablePanel;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

@SuppressWarnings("serial")
public class ToolingTablePanel extends TitledTablePanel implements CmsDataModelWrapper, SelectedMaterialPartListener, SelectedRoutingListener {
    private PartBOMByRouting.ToolingListByPart dataModel;
    private ToolingByPartTableModel tableModel = new ToolingByPartTableModel();
    /**
     * Null means no routing is selected, so the renderer gives every row an empty border.
     */
    private Routing selectedRouting;
    private PartBOMByRouting selectedPart;
    
    public ToolingTablePanel(String title) {
        super(title);
        setTableModel(tableModel);
        
        // A single renderer instance is shared by all columns, so the outline covers the whole
        // row.
        CmsTableCellRenderer renderer = new CmsTableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                
                // Outline rows whose tooling belongs to the currently selected routing step
                if (selectedRouting != null && selectedRouting.getSequence() == selectedPart.getToolingListByPart().get(row).getSequence()) {
                    setBorder(BorderFactory.createLineBorder(CmsUIDefaults.getColorGreen()));
                }
                else {
                    setBorder(BorderFactory.createEmptyBorder());
                }
                
                return this;
            }
        };
        
        // Installs the renderer as the default for each column's class; columns that share a class
        // just set the same mapping again.
        for (int i = 0; i < tableModel.getColumnCount(); ++i) {
            getTable().setDefaultRenderer(tableModel.getColumnClass(i), renderer);
        }
    }
    
    public void setDataModel(CmsDataModel dataModel) {
        // Any other model type is ignored, leaving the current binding unchanged.
        if (dataModel instanceof PartBOMByRouting.ToolingListByPart) {
            // The previous model is detached first so that its updates no longer refresh this
            // table.
            if (this.dataModel != null) {
                this.dataModel.removeDataModelListener(this);
            }
            
            this.dataModel = (PartBOMByRouting.ToolingListByPart)dataModel;
            this.dataModel.addDataModelListener(this);
            tableModel.setDataModel(this.dataModel);
        }
    }
    
    public void dataModelUpdated() {
        tableModel.dataModelUpdated();
    }

    @Override
    public void selectedMaterialPartChanged(PartBOMByRouting selectedPart) {
        this.selectedPart = selectedPart;
        if (selectedPart != null) {
            setDataModel(selectedPart.getToolingListByPart());
        }
        else {
            // On deselection the bound list is emptied in place rather than replaced, and the
            // table is then refreshed.
            if (dataModel != null) {
                dataModel.clearData();
            }
            dataModelUpdated();
        }
    }

    @Override
    public void selectedRoutingChanged(Routing selectedRouting) {
        this.selectedRouting = selectedRouting;
        // Runs later on the Swing event thread; a structure change makes the table re-render all
        // cells with the new selection.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                tableModel.fireTableStructureChanged();
            }
        });
    }
}
