/*
 * Toolings of one routing step, tagged with that step's sequence number.
 */
package com.cms.bomutilities.models;

import com.cms.common.data.CmsDataModel;

import java.util.ArrayList;

public class ToolingList extends CmsDataModel {

	private int sequence;
	private ArrayList<Tooling> toolingList;

	public ToolingList() {
		toolingList = new ArrayList<Tooling>();
	}

	public int getSequence() {
		return sequence;
	}
	
	public void setSequence(int sequence) {
		// Pushes the sequence onto every tooling currently in the list; add leaves a new tooling's
		// sequence untouched.
		this.sequence = sequence;
		for (Tooling tooling: toolingList) {
			tooling.setSequence(sequence);
		}
	}
	
	public void add(Tooling tooling) {
		toolingList.add(tooling);
	}

	public void remove(Tooling tooling) {
		toolingList.remove(tooling);
	}

	public Tooling get(int index) {
		// Throws IndexOutOfBoundsException on a bad index.
		return toolingList.get(index);
	}

	public int getDataCount() {
		return toolingList.size();
	}

	public void clearData() {
		toolingList.clear();
	}
}
