/*
 * Models one part's bill of materials as plant, part, description, type, quantity and unit, plus
 * an ordered list of routings. Each routing carries its own materials and toolings. The part also
 * keeps a flat list of toolings copied from its routings, filled as routings are added and emptied
 * as they are removed. The tree model walks the materials of all routings to find child part BOMs,
 * and the tooling-by-part table shows the flat list.
 */
package com.cms.bomutilities.models;

import com.cms.common.data.CmsDataModel;

import java.util.ArrayList;

public class PartBOMByRouting extends CmsDataModel {

	private String plant;
	private String part;
	private String description;
	private String type;
	private double quantityPerPiece;
	private String uom;
	private RoutingList routingList;
	private ToolingListByPart toolingListByPart;
	
	public final static String XML_ELEMENT_PART_BOM = "PartBOM";
	public final static String XML_ELEMENT_PLANT = "Plant";
	public final static String XML_ELEMENT_PART = "Part";
	public final static String XML_ELEMENT_DESCRIPTION = "Description";
	public final static String XML_ELEMENT_TYPE = "Type";
	public final static String XML_ELEMENT_QUANTITY_PER_PIECE = "QuantityPerPiece";
	public final static String XML_ELEMENT_UOM = "UOM";
	public final static String XML_ELEMENT_FAMILY_COMPONENT = "FamilyComponent";
	public final static String XML_ELEMENT_METHOD_TYPE = "MethodType";
	public final static String XML_ELEMENT_ALTERNATE_METHOD_NUMBER =
		"AlternateMethodNumber";
	
	/**
	 * Both lists exist from construction, so add, remove and clearData work before any data is
	 * loaded.
	 */
	public PartBOMByRouting() {
		routingList = new RoutingList();
		toolingListByPart = new ToolingListByPart();
	}
	
	public String getPlant() {
		return plant;
	}

	public void setPlant(String plant) {
		this.plant = plant;
	}

	public String getPart() {
		return part;
	}

	public void setPart(String part) {
		this.part = part;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPartAndDescription() {
		// There is no null check, so an unset description shows as "P100: null".
		return part + ": " + description;
	}
	
	public String toString() {
		return getPartAndDescription();
	}
	
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public double getQuantityPerPiece() {
		return quantityPerPiece;
	}

	public void setQuantityPerPiece(double quantityPerPiece) {
		this.quantityPerPiece = quantityPerPiece;
	}

	public String getUom() {
		return uom;
	}

	public void setUom(String uom) {
		this.uom = uom;
	}

	public int getNumberOfMaterialChildren() {
		// Sums material counts over all routings; routings with 2 and 3 materials give 5 children.
		int materialChildCount = 0;
		for (int i = 0; i < routingList.getDataCount(); i++) {
			materialChildCount += routingList.get(i).getMaterialListSize();
		}
		return materialChildCount;
	}
	
	public int getNumberOfRoutings() {
		return routingList.getDataCount();
	}
	
	public Routing getRouting(int index) {
		return routingList.get(index);
	}
	
	public void setRoutingList(RoutingList routingList) {
		// Only the routing list is replaced; the flat tooling list keeps whatever it already held.
		this.routingList = routingList;
	}
	
	public void addRouting(Routing routing) {
		routingList.add(routing);
		// Copies the routing's current toolings into the flat list; toolings added to the routing
		// later are not copied here.
		toolingListByPart.add(routing.getToolingList());
	}
	
	public void removeRouting(Routing routing) {
		routingList.remove(routing);
		// Removes each of the routing's toolings from the flat list by first equal match.
		toolingListByPart.remove(routing.getToolingList());
	}
	
	public RoutingList getRoutingList() {
		return routingList;
	}
	
	public ToolingListByPart getToolingListByPart() {
		return toolingListByPart;
	}
	
	public int getDataCount() {
		return 1;
	}
	
	public void clearData() {
		// Strings reset to empty rather than null, and both lists are emptied in place, so holders
		// of them keep the same objects.
		plant = "";
		part = "";
		description = "";
		type = "";
		quantityPerPiece = 0.0;
		uom="";
		routingList.clearData();
		toolingListByPart.clearData();
	}
	
	/**
	 * Non-static inner class holding the flat tooling list of its enclosing part, shown by the
	 * tooling-by-part table.
	 */
	public class ToolingListByPart extends CmsDataModel {

		private ArrayList<Tooling> toolingListByPart;

		public ToolingListByPart() {
			toolingListByPart = new ArrayList<Tooling>();
		}

		public int getDataCount() {
			return toolingListByPart.size();
		}
		
		public void add(Tooling tooling) {
			toolingListByPart.add(tooling);
		}
		
		public void add(ToolingList toolingList) {
			int toolingCount = toolingList.getDataCount();
			for (int i = 0; i < toolingCount; i++) {
				add(toolingList.get(i));
			}
		}
		
		public void remove(Tooling tooling) {
			toolingListByPart.remove(tooling);
		}
		
		public void remove(ToolingList toolingList) {
			int toolingCount = toolingList.getDataCount();
			for (int i = 0; i < toolingCount; i++) {
				remove(toolingList.get(i));
			}
		}

		public Tooling get(int index) {
			return toolingListByPart.get(index);
		}

		public void clearData() {
			toolingListByPart.clear();
		}
	}
}
