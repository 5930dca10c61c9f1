/*
 * Presents a part BOM as a Swing tree. The root is the wrapped part BOM, and a node's children are
 * the part BOMs linked from the materials of all its routings, numbered across routings in routing
 * order. getChild and getIndexOfChild map between that flat index and a routing-and-material
 * position. Changes to the wrapped model are reported on the event thread as a structure change
 * from the root.
 */
package com.cms.bomutilities.models;

import com.cms.common.data.CmsDataModel;
import com.cms.common.data.CmsDataModelWrapper;
import com.cms.common.ui.component.table.CmsTreeModel;

import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

public class PartBOMByRoutingTreeModel extends CmsTreeModel implements CmsDataModelWrapper {
	
	private PartBOMByRouting dataModel;
	
	public Object getRoot() {
		return dataModel;
	}
	
	public Object getChild(Object parent, int index) {
		
		// Only part BOMs with materials pass, so the cast below cannot fail; any other parent
		// gives null.
		if (getChildCount(parent) > 0) {
			PartBOMByRouting partBOM = (PartBOMByRouting)parent;

			int materialChildCount = 0;
			int previousMaterialChildCount = -1;
			
			// Children are the materials of all routings, counted in routing order
			for (int x = 0; x < partBOM.getNumberOfRoutings(); x++) {
				Routing router = partBOM.getRouting(x);
				int materialListSize = router.getMaterialListSize();
				
				materialChildCount += materialListSize;

				// With routings of 2 and 3 materials and index 4, the running count 2 is below 4,
				// so the position skips to 1; in the second routing it steps to 2, 3 and 4 and
				// returns that routing's material 2.
				if (materialChildCount < index) {
					previousMaterialChildCount += materialListSize;
				} else {		
					for (int y = 0; y < materialListSize; y++) {
						previousMaterialChildCount++;
						if (previousMaterialChildCount == index) {
							Material material = router.getMaterial(y);
							return material.getPartBOM();
						}
					}
				}
			}
		} 
			
		return null;
	}

	public int getChildCount(Object parent) {
		if (parent instanceof PartBOMByRouting) {
			PartBOMByRouting partBOM = (PartBOMByRouting)parent;
			return partBOM.getNumberOfMaterialChildren();
		} else {
			return 0;
		}
	}

	public boolean isLeaf(Object node) {
		return getChildCount(node) == 0;
	}

	public void valueForPathChanged(TreePath path, Object newValue) {
	}

	public int getIndexOfChild(Object parent, Object child) {
		if ((parent instanceof PartBOMByRouting) && (child instanceof PartBOMByRouting)) {
			PartBOMByRouting parentPartBOM = (PartBOMByRouting)parent;
			int materialsBefore = 0;
			
			for (int x = 0; x < parentPartBOM.getNumberOfRoutings(); x++) {
				Routing router = parentPartBOM.getRouting(x);
				// Matches the linked part BOM by identity and offsets by the materials of earlier
				// routings, so position 1 in the second routing after 2 materials gives 3.
				int index = router.getIndexOf((PartBOMByRouting)child);
				if (index >= 0) {
					return materialsBefore + index;
				}
				materialsBefore += router.getMaterialListSize();
			}
		}
		return -1;
	}

	
	
	/**
	 * Implementation of the CmsDataModelWrapper interface
	 */

	public void setDataModel(CmsDataModel dataModel) {
		if (dataModel instanceof PartBOMByRouting) {
			if (this.dataModel != null) {
				this.dataModel.removeDataModelListener(this);
			}
			this.dataModel = (PartBOMByRouting)dataModel;
			this.dataModel.addDataModelListener(this);
			dataModelUpdated();
		}
	}
	
	public void dataModelUpdated() {
		// Runs on the Swing event thread and reports the whole tree from the root as changed.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				fireTreeStructureChanged(PartBOMByRoutingTreeModel.this,
					new TreePath(dataModel));
			}
		});
	}
}
