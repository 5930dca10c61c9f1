/* Stand-in for the host client framework's TitledTablePanel, which can't be had. */
package com.cms.common.ui.component;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

/**
 * A titled panel that shows a table with its header.
 */
public class TitledTablePanel extends TitledPanel {

	private final CmsTable table = new CmsTable();

	public TitledTablePanel(String title) {
		super(title);
		JPanel tablePanel = new JPanel(new BorderLayout());
		tablePanel.add(table.getTableHeader(), BorderLayout.NORTH);
		tablePanel.add(table, BorderLayout.CENTER);
		add(tablePanel, BorderLayout.CENTER);
	}

	public void setTableModel(TableModel model) {
		table.setModel(model);
	}

	public void enableRowSelection(boolean enable) {
		table.setRowSelectionAllowed(enable);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	}

	public CmsTable getTable() {
		return table;
	}

	/**
	 * A table that tells its selection listeners of each settled row selection change, of double
	 * clicks and of right clicks.
	 */
	public static class CmsTable extends JTable {

		private final ArrayList<CmsTableSelectionListener> selectionListeners =
			new ArrayList<CmsTableSelectionListener>();

		public CmsTable() {
			getSelectionModel().addListSelectionListener(e -> {
				if (!e.getValueIsAdjusting()) {
					for (CmsTableSelectionListener l : selectionListeners) {
						l.listSelectionChanged();
					}
				}
			});
			addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					for (CmsTableSelectionListener l : selectionListeners) {
						if (SwingUtilities.isRightMouseButton(e)) {
							l.rightClick(e.getPoint());
						} else if (e.getClickCount() == 2) {
							l.doubleClick(e.getPoint());
						}
					}
				}
			});
		}

		public void addSelectionListener(CmsTableSelectionListener listener) {
			selectionListeners.add(listener);
		}
	}
}
