/*
 * Ordered list of a routing's materials; removal and index lookup use the list's equals-based
 * matching, and the record count is the list size.
 */
package com.cms.bomutilities.models;

import com.cms.common.data.CmsDataModel;

import java.util.ArrayList;

public class MaterialList extends CmsDataModel {

	private ArrayList<Material> materialList;
	
	public MaterialList() {
		materialList = new ArrayList<Material>();
	}
	
	public void add(Material material) {
		materialList.add(material);
	}
	
	public void remove(Material material) {
		materialList.remove(material);
	}
	
	public Material get(int index) {
		// Throws IndexOutOfBoundsException for a bad index, unlike RoutingList.get, which returns
		// null.
		return materialList.get(index);
	}
	
	public int getIndexOf(Material material) {
		return materialList.indexOf(material);
	}
	
	public int getDataCount() {
		return materialList.size();
	}

	public void clearData() {
		materialList.clear();
	}
}
