/* Stand-in for the host client framework's CmsTreeModel, which can't be had. */
package com.cms.common.ui.component.table;

import javax.swing.event.EventListenerList;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

/**
 * A tree model that keeps its listeners and tells them when a subtree changed.
 */
public abstract class CmsTreeModel implements TreeModel {

	private final EventListenerList listeners = new EventListenerList();

	public void addTreeModelListener(TreeModelListener l) {
		listeners.add(TreeModelListener.class, l);
	}

	public void removeTreeModelListener(TreeModelListener l) {
		listeners.remove(TreeModelListener.class, l);
	}

	public void fireTreeStructureChanged(Object source, TreePath path) {
		TreeModelEvent event = new TreeModelEvent(source, path);
		for (TreeModelListener l : listeners.getListeners(TreeModelListener.class)) {
			l.treeStructureChanged(event);
		}
	}
}
