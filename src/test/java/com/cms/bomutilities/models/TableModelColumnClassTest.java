/*
 * Checks the column classes of the routing and tooling table models in three states: with no data
 * model, with an empty list, and with a list holding one new row.
 */
package com.cms.bomutilities.models;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * The routing and tooling tables take a column's type from their first row.
 */
class TableModelColumnClassTest {

	@Test
	void aTableWithNoRowGivesObjectAndAFilledOneItsFirstRowsType() {
		RoutingTableModel routings = new RoutingTableModel();
		ToolingTableModel tooling = new ToolingTableModel();
		assertEquals(Object.class, routings.getColumnClass(0));
		assertEquals(Object.class, tooling.getColumnClass(0));

		RoutingList routingList = new RoutingList();
		ToolingList toolingList = new ToolingList();
		routings.setDataModel(routingList);
		tooling.setDataModel(toolingList);
		// An empty list still gives Object, because there is no first row to read a type from.
		assertEquals(Object.class, routings.getColumnClass(0));
		assertEquals(Object.class, tooling.getColumnClass(0));

		routingList.add(new Routing());
		toolingList.add(new Tooling());
		// The rows were added after setDataModel and are still seen, so the models read the list
		// they were given at each call. New, unset rows are enough: routing column 0 gives Integer
		// and tooling column 3 gives Double.
		assertEquals(Integer.class, routings.getColumnClass(0));
		assertEquals(Double.class, tooling.getColumnClass(3));
	}
}
