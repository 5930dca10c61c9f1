/*
 * One material line of a routing, pairing its line number with the part BOM it links to; it counts
 * as a single record.
 */
package com.cms.bomutilities.models;

import com.cms.common.data.CmsDataModel;

public class Material extends CmsDataModel {

	private int line;
	private PartBOMByRouting partBOM;
	
	public final static String XML_ELEMENT_MATERIAL = "Material";
	public final static String XML_ELEMENT_LINE = "Line";

	public int getLine() {
		return line;
	}
	
	public void setLine(int line) {
		this.line = line;
	}
	
	public PartBOMByRouting getPartBOM() {
		return partBOM;
	}
	
	public void setPartBOM(PartBOMByRouting partBOM) {
		this.partBOM = partBOM;
	}
	
	public int getDataCount() {
		return 1;
	}
	
	public void clearData() {
		line = 0;
		// Requires partBOM to be set; clearing also empties that linked part BOM.
		partBOM.clearData();
	}
}
