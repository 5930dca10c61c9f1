package com.cms.bomutilities.ui;

import com.cms.bomutilities.models.PartBOMByRouting;

/**
 * interface any class can use to implement a listener for the
 * selected material part in the tree
 * @see MaterialPartTreePanel
 * 
 *
 */
public interface SelectedMaterialPartListener {
	/**
	 * selectedPart is null when the tree selection is cleared or a new model is set.
	 */
	public void selectedMaterialPartChanged(PartBOMByRouting selectedPart);
}
