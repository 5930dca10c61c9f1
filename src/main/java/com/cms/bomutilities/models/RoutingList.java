/*
 * Ordered list of a part's routings, read by index as table rows and searched by sequence number.
 */
package com.cms.bomutilities.models;

import com.cms.common.data.CmsDataModel;

import java.util.ArrayList;

public class RoutingList extends CmsDataModel {

	private ArrayList<Routing> routings;
	
	public final static String XML_ELEMENT_ROUTING_RECORDS = "RoutingRecords";
	
	public RoutingList() {
		routings = new ArrayList<Routing>();
	}
	
	public void add(Routing routing) {
		routings.add(routing);
	}
	
	public void remove(Routing routing) {
		routings.remove(routing);
	}
	
	public Routing get(int rowIndex) {
		// Out-of-range indexes give null rather than an exception, which the table model turns
		// into a null cell.
		if (rowIndex >= 0 && rowIndex < routings.size()) {
			return routings.get(rowIndex);
		} else {
			return null;
		}
	}
	
	public int getDataCount() {
		return routings.size();
	}
	
	public void clearData() {
		routings.clear();
	}
	
	public int getMatchingRow(Routing routing) {
		
		int dataCount = getDataCount();
		for (int i = 0; i < dataCount; i++) {
			Routing rowRouting = get(i);
			// The first routing with the same sequence number wins, and the routing argument must
			// not be null.
			if (rowRouting.getSequence() == routing.getSequence()) {
				return i;
			}
		}
		
		return -1;
	}
}
