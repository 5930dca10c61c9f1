/*
 * Checks that the tree model's child indexes go both ways: a BOM whose routings hold two and one
 * materials has three children, and getIndexOfChild gives back the index each child was fetched
 * by.
 */
package com.cms.bomutilities.models;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PartBOMByRoutingTreeModelTest {

	@Test
	void getIndexOfChildIsTheInverseOfGetChild() {
		PartBOMByRouting parent = new PartBOMByRouting();
		parent.addRouting(routingWith(2));
		parent.addRouting(routingWith(1));
		PartBOMByRoutingTreeModel treeModel = new PartBOMByRoutingTreeModel();

		// 3 = 2 + 1, so the children are counted across both routings' materials rather than one
		// per routing.
		assertEquals(3, treeModel.getChildCount(parent));
		for (int i = 0; i < 3; i++) {
			assertEquals(i, treeModel.getIndexOfChild(parent, treeModel.getChild(parent, i)));
		}
	}

	private static Routing routingWith(int materials) {
		Routing routing = new Routing();
		for (int i = 0; i < materials; i++) {
			Material material = new Material();
			// Each material gets its own PartBOMByRouting, so the three children are distinct
			// objects and an index lookup has something to tell apart.
			material.setPartBOM(new PartBOMByRouting());
			routing.addMaterial(material);
		}
		return routing;
	}
}
