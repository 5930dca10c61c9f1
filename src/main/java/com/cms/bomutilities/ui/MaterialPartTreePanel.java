package com.cms.bomutilities.ui;

import com.cms.bomutilities.models.MaterialList;
import com.cms.bomutilities.models.PartBOMByRouting;
import com.cms.bomutilities.models.PartBOMByRoutingTreeModel;
import com.cms.bomutilities.models.Routing;
import com.cms.common.data.CmsDataModel;
import com.cms.common.data.CmsDataModelWrapper;
import com.cms.common.ui.CmsUIDefaults;
import com.cms.common.ui.component.CmsScrollPane;
import com.cms.common.ui.component.TitledTreePanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * show all of the parts in the bom, in a tree panel.  highlight the component
 * materials for parts used during a specific routing.  when a part is selected,
 * signal the selected material part.  selecting a part will expand that part's
 * node.
 * 
 *
 */
public class MaterialPartTreePanel extends TitledTreePanel implements CmsDataModelWrapper, SelectedRoutingListener, TreeSelectionListener {
	
	private PartBOMByRouting 							dataModel;
	private PartBOMByRoutingTreeModel					treeModel;
	private ArrayList<TreePath>							pathsToHighlight = new ArrayList<TreePath>();
	private static Logger 								logger= LogManager.getLogger(MaterialPartTreePanel.class);
	private PartBOMByRouting							selectedPart;
	private TreePath									selectedPath;
	private ArrayList<SelectedMaterialPartListener>		selectedMaterialPartListeners = new ArrayList<SelectedMaterialPartListener>();

	/**
	 * constructor.  create the tree model.  put the tree
	 * model into the tree.  add ourself as a tree selection listener.  add
	 * a scroll bar.  use a renderer to highlight nodes.
	 * 
	 * @param title 	tree panel label
	 */
	public MaterialPartTreePanel(String title) {
		super(title);

		// selecting a node also expands it, so its child materials show.
		tree.setExpandsSelectedPaths(true);
		setTreeCellRenderer(new DefaultTreeCellRenderer() {

			@Override
			public Component getTreeCellRendererComponent(JTree tree,
					Object value, boolean selected, boolean expanded,
					boolean leaf, int row, boolean hasFocus) {

				// the colours are set again on every render, before the superclass call uses them.
				setLeafIcon(CmsUIDefaults.getTreeLeafIcon());
				setTextNonSelectionColor(CmsUIDefaults.getCellNonSelectionFgColour());
				setTextSelectionColor(CmsUIDefaults.getCellSelectionFgColour());
				setBackgroundNonSelectionColor(CmsUIDefaults.getCellNonSelectionBgColour());
				setBackgroundSelectionColor(CmsUIDefaults.getCellSelectionBgColour());

				super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);

			    // TreePath equality decides the highlight. Highlighted rows are also expanded as
			    // they are drawn, so their materials stay in view.
			    if (pathsToHighlight.contains(tree.getPathForRow(row))) {
			      setBorder(BorderFactory.createLineBorder(CmsUIDefaults.getColorGreen()));
				  tree.expandRow(row);
			      
			    } else {
			      setBorder(BorderFactory.createEmptyBorder());
			    }

			    return this;
			}
		});
		
		//set the tree cell background to fully transparent
		((DefaultTreeCellRenderer) (tree.getCellRenderer())).setOpaque(false);
		
		Color selectedBackgroundColour = CmsUIDefaults.getCellSelectionBgColour();
		if (selectedBackgroundColour != null) {
			((DefaultTreeCellRenderer) (tree.getCellRenderer())).setBackgroundSelectionColor(selectedBackgroundColour);
		}
		
		((DefaultTreeCellRenderer) (tree.getCellRenderer())).setBackgroundNonSelectionColor(new Color(0, 0, 0, 0));

		tree.addPersistentTreeSelectionListener(this);
		
		treeModel = new PartBOMByRoutingTreeModel();
		setTreeModel(treeModel);

		add(new CmsScrollPane(tree, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED), BorderLayout.CENTER);
	}
	

	/* (non-Javadoc)
	 * @see com.cms.common.data.CmsDataModelWrapper#setDataModel(com.cms.common.data.CmsDataModel)
	 * check for listener existence, remove old listeners if they exist, add
	 * new listener, signal the newly selected part (not selected), add model
	 * to the treemodel, and expand the nodes of the tree, if any. 
	 */
	@Override
	public void setDataModel(CmsDataModel dataModel) {
		// models of any other type are ignored and the current model is kept.
		if (!(dataModel instanceof PartBOMByRouting)) {
			return;
		}
		
		// detach from the old model first so that its updates no longer reach this panel.
		if (this.dataModel != null) {
			this.dataModel.removeDataModelListener(this);
		}
		this.dataModel = (PartBOMByRouting)dataModel;
		this.dataModel.addDataModelListener(this);

		// listeners such as the routing and tooling tables are told there is no selected part
		// before the tree switches to the new model.
		selectedPartChanged(null);
		
		treeModel.setDataModel(dataModel);
		dataModelUpdated();
	}

	/* (non-Javadoc)
	 * @see com.cms.common.data.CmsDataModelWrapper#dataModelUpdated()
	 * ask swing to invoke the run to iterate the tree and expand the nodes.
	 */
	@Override
	public void dataModelUpdated() {
		// getRowCount() is read again on each pass. Each expansion adds rows below it, so the loop
		// reaches new children too and the whole tree ends up expanded. For example, a root with 2
		// children has 1 row at first, then 3 rows after the root is expanded. The work is queued
		// on the Swing event thread.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				for (int i = 0; i < tree.getRowCount(); i++) {
					tree.expandRow(i);
				}
			}
		});
	}

	/* (non-Javadoc)
	 * @see com.cms.bomutilities.ui.SelectedRoutingListener#selectedRoutingChanged(com.cms.bomutilities.models.Routing)
	 * notified when a routing is selected.
	 * find all the matching materials in the bom to highlight, and tell the ui to
	 * refresh, by telling the tree that it has changed.
	 */
	@Override
	public void selectedRoutingChanged(Routing selectedRouting) {
		highlightRoutingMaterials(selectedRouting);
	}

	/**
	 * iterate the materials of the routing, find the bom material that matches
	 * each one, find the tree path that matches, and then refresh
	 * the tree so the nodes redraw.
	 * 
	 * @param selectedRouting	the routing containing materials to highlight
	 */
	private void highlightRoutingMaterials(Routing selectedRouting) {
		logger.debug("highlight:");
		// highlights are always cleared first, so a null routing or a routing with no materials
		// removes every highlight.
		pathsToHighlight.clear();
		if (selectedRouting != null) {
			MaterialList selectedHarnesses = selectedRouting.getMaterialList();
			for (int i=0; i<selectedHarnesses.getDataCount(); i++) {
				// the match uses the part's toString() text.
				PartBOMByRouting selectedHarnessMatchingDataInTree = selectedHarnesses.get(i).getPartBOM();
				logger.debug(selectedHarnessMatchingDataInTree);
				
				// this will return the first one seen in the tree
				TreePath pathToHighlight = getPathForText(selectedHarnessMatchingDataInTree.toString());
								
				if (pathToHighlight != null) {
					pathsToHighlight.add(pathToHighlight);
				}
			}
		}
		
		// treeDidChange makes the renderer redraw every row, applying the new set of paths to
		// highlight.
		SwingUtilities.invokeLater(new Runnable() {

			@Override
			public void run() {
				tree.treeDidChange();
			}
			
		});
	}

	/* (non-Javadoc)
	 * @see javax.swing.event.TreeSelectionListener#valueChanged(javax.swing.event.TreeSelectionEvent)
	 * notification of a node selection.  get the selected tree node, tell the
	 * listeners of the part selection, then expand the tree.
	 */
	@Override
	public void valueChanged(TreeSelectionEvent e) {
		// the selection can be empty, giving null, which is passed on as "no part selected". Nodes
		// are cast to PartBOMByRouting, so the tree model must supply that type.
		selectedPartChanged((PartBOMByRouting)tree.getLastSelectedPathComponent());
	}

	/**
	 * set the selected part, tell all the listeners, expand the tree as we
	 * are selected also
	 * @param partBOMByRouting	the newly selected node
	 */
	private void selectedPartChanged(PartBOMByRouting partBOMByRouting) {
		selectedPart = partBOMByRouting;
		
		if (selectedPart != null) {
			// the path comes from the tree's own selection, so it only matches the part when the
			// change came from the tree.
			selectedPath = tree.getSelectionPath();
		} else {
			selectedPath = null;
		}
		tree.makeVisible(selectedPath);
		tree.scrollPathToVisible(selectedPath);
		tree.expandPath(selectedPath);
		
	    // listeners are told even when the part is null.
	    fireSelectedMaterialPartChanged();
	}

	/**
	 * get the treepath of the matching node and ask the tree to select
	 * and show that row
	 * 
	 * @param matchingData the node we want selected
	 */
	public void selectPart(PartBOMByRouting matchingData) {
		if (matchingData == null) {
			return;
		}
		// the tree is searched by the same text match as for highlighting, so the part's row must
		// be visible for it to be found.
		TreePath pathToSelect = getPathForText(matchingData.toString());
		int row = tree.getRowForPath(pathToSelect);
		
		tree.setSelectionInterval(row, row);
	}
	
	/**
	 * the path of the first row, from the top, whose text is the whole given text
	 * 
	 * @param text	the part's toString() text
	 * @return the matching path, or null when no shown row has that text
	 */
	private TreePath getPathForText(String text) {
		for (int row = 0; row < tree.getRowCount(); row++) {
			TreePath path = tree.getPathForRow(row);
			if (path.getLastPathComponent().toString().equals(text)) {
				return path;
			}
		}
		return null;
	}
	
	/**
	 * fetch and select the root node
	 */
	public void selectRootPart() {
		if (treeModel != null) {
			selectPart((PartBOMByRouting)(treeModel.getRoot()));
		}
	}

	/**
	 * iterate the listeners and send the selected part
	 */
	private void fireSelectedMaterialPartChanged() {
	    // listeners are called in the order they were added. Duplicates are called once for each
	    // time they were added.
	    for (SelectedMaterialPartListener l : selectedMaterialPartListeners) {
	    	l.selectedMaterialPartChanged(selectedPart);
	    }
	}

	/**
	 * add a listener to our list
	 * 
	 * @param l the new listener
	 */
	public void addSelectedMaterialPartListener(SelectedMaterialPartListener l) {
		// duplicates are allowed and are not checked.
		selectedMaterialPartListeners.add(l);
	}
	
	/**
	 * remove a listener from our list
	 * 
	 * @param l the listener to remove
	 */
	public void removeSelectedMaterialPartListener(SelectedMaterialPartListener l) {
		// removes one entry for the listener, if present.
		selectedMaterialPartListeners.remove(l);
	}
}
