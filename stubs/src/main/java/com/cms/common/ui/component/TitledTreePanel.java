/* Stand-in for the host client framework's TitledTreePanel, which can't be had. */
package com.cms.common.ui.component;

import javax.swing.JTree;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeModel;

/**
 * A titled panel with a tree; the subclass places the tree itself.
 */
public class TitledTreePanel extends TitledPanel {

	protected CmsTree tree = new CmsTree();

	public TitledTreePanel(String title) {
		super(title);
	}

	public void setTreeModel(TreeModel model) {
		tree.setModel(model);
	}

	public void setTreeCellRenderer(TreeCellRenderer renderer) {
		tree.setCellRenderer(renderer);
	}

	/**
	 * A tree whose selection listeners stay when its model is replaced.
	 */
	public static class CmsTree extends JTree {

		public CmsTree() {
			super((TreeModel) null);
		}

		public void addPersistentTreeSelectionListener(TreeSelectionListener listener) {
			addTreeSelectionListener(listener);
		}
	}
}
