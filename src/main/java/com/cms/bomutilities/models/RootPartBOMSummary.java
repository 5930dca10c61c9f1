/*
 * Keeps the header facts of a BOM's root part as plain strings with no checks, so whatever a
 * caller sets is read back as it was. Until a setter runs, a field is null. After clearData every
 * field is an empty string, so a new summary and a cleared one give different getter results. As a
 * data model it always counts as one record.
 */
package com.cms.bomutilities.models;

import com.cms.common.data.CmsDataModel;

/**
 * The root part's summary: plant, three description lines, customer, customer part, revision and
 * the date it was last updated.
 */
public class RootPartBOMSummary extends CmsDataModel {

	private String plant;
	private String desc1;
	private String desc2;
	private String desc3;
	private String customer;
	private String customerPart;
	private String revision;
	private String updated;

	public String getPlant() {
		return plant;
	}

	public void setPlant(String plant) {
		this.plant = plant;
	}

	public String getDesc1() {
		return desc1;
	}

	public void setDesc1(String desc1) {
		this.desc1 = desc1;
	}

	public String getDesc2() {
		return desc2;
	}

	public void setDesc2(String desc2) {
		this.desc2 = desc2;
	}

	public String getDesc3() {
		return desc3;
	}

	public void setDesc3(String desc3) {
		this.desc3 = desc3;
	}

	public String getCustomer() {
		return customer;
	}

	public void setCustomer(String customer) {
		this.customer = customer;
	}

	public String getCustomerPart() {
		return customerPart;
	}

	public void setCustomerPart(String customerPart) {
		this.customerPart = customerPart;
	}

	public String getRevision() {
		return revision;
	}

	public void setRevision(String revision) {
		this.revision = revision;
	}

	public String getUpdated() {
		return updated;
	}

	public void setUpdated(String updated) {
		this.updated = updated;
	}

	/**
	 * Always 1, even when no field is set: the summary is a single record however much of it is
	 * filled.
	 */
	public int getDataCount() {
		return 1;
	}

	/**
	 * Resets every field to "" rather than null, so after a clear each getter gives an empty
	 * string, while on a new summary the getters give null.
	 */
	public void clearData() {
		plant = "";
		desc1 = "";
		desc2 = "";
		desc3 = "";
		customer = "";
		customerPart = "";
		revision = "";
		updated = "";
	}
}
