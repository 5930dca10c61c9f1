/*
 * Holds one tool row of a routing (sequence and line numbers, tool, description, quantity and
 * unit) in plain fields that are set and read with no checks. Its string fields start and clear to
 * "" and its numbers to zero.
 */
package com.cms.bomutilities.models;

import com.cms.common.data.CmsDataModel;

/**
 * One tool used at a routing step. A new tooling holds empty strings, not nulls, so the table
 * models can take their column classes from it.
 */
public class Tooling extends CmsDataModel {

	private int sequence;
	private int line;
	private String tool = "";
	private String description = "";
	private double quantity;
	private String uom = "";

	public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public int getLine() {
		return line;
	}

	public void setLine(int line) {
		this.line = line;
	}

	public String getTool() {
		return tool;
	}

	public void setTool(String tool) {
		this.tool = tool;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public double getQuantity() {
		return quantity;
	}

	public void setQuantity(double quantity) {
		this.quantity = quantity;
	}

	public String getUom() {
		return uom;
	}

	public void setUom(String uom) {
		this.uom = uom;
	}

	/**
	 * Always 1: each tooling is a single table row.
	 */
	public int getDataCount() {
		return 1;
	}

	/**
	 * Puts back the state of a new tooling (zeros and empty strings), so a cleared row still gives
	 * non-null values for a table to take its column classes from.
	 */
	public void clearData() {
		sequence = 0;
		line = 0;
		tool = "";
		description = "";
		quantity = 0.0;
		uom = "";
	}
}
