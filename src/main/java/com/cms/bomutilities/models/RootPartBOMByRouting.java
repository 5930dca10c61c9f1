/*
 * A top-level part BOM that also carries a summary, which clearing replaces with a fresh one after
 * resetting the inherited fields.
 */
package com.cms.bomutilities.models;

public class RootPartBOMByRouting extends PartBOMByRouting {

	private RootPartBOMSummary summary;
	
	public final static String XML_ELEMENT_SUMMARY = "Summary";
	
	public RootPartBOMSummary getSummary() {
		return summary;
	}
	
	public void setSummary(RootPartBOMSummary summary) {
		this.summary = summary;
	}
	
	public void clearData() {
		super.clearData();
		
		summary = new RootPartBOMSummary();
	}
}
