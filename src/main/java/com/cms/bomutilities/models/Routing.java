/*
 * Holds one operation step of a part's routing: sequence, department code, resource, operation,
 * times, standard type, efficiency and an alternate-routings flag, plus the materials consumed and
 * the toolings used at that step. The sequence is pushed down to the tooling list and its
 * toolings. Materials can be looked up by the part BOM they link to, which the tree model uses to
 * number children.
 */
package com.cms.bomutilities.models;

import com.cms.common.data.CmsDataModel;

public class Routing extends CmsDataModel {

	private int sequence;
	private DepartmentCode departmentCode;
	private String resource;
	private String operationCode;
	private String operationDescription;
	/**
	 * Boxed so table models can return them directly as cell values; clearData sets them to 0.0,
	 * not null.
	 */
	private Double setupTime;
	private Double scheduledRunStandard;
	private String standardType;
	private Double efficiency;
	private boolean hasAlternateRoutings;
	private MaterialList materialList;
	private ToolingList toolingList;
	
	public final static String XML_ELEMENT_ROUTING = "Routing";
	public final static String XML_ELEMENT_SEQUENCE = "Sequence";
	public final static String XML_ELEMENT_DEPARTMENT = "Department";
	public final static String XML_ELEMENT_RESOURCE = "Resource";
	public final static String XML_ELEMENT_OPERATION_CODE = "OperationCode";
	public final static String XML_ELEMENT_OPERATION_DESCRIPTION =
		"OperationDescription";
	public final static String XML_ELEMENT_SETUPTIME	= "SetupTime";
	public final static String XML_ELEMENT_SCHEDULED_RUN_STANDARD =
		"ScheduledRunStandard";
	public final static String XML_ELEMENT_STANDARD_TYPE = "StandardType";
	public final static String XML_ELEMENT_EFFICIENCY = "Efficiency";
	public final static String XML_ELEMENT_ALTERNATE_ROUTINGS =
		"AlternateRoutings";
	public final static String XML_ELEMENT_MATERIAL_RECORDS = "MaterialRecords"; 
	public final static String XML_ELEMENT_TOOLING_RECORDS = "ToolingRecords";

	public Routing() {
		materialList = new MaterialList();
		toolingList = new ToolingList();
		
		// The lists must exist before this call, since clearData empties them; it also gives every
		// field a non-null default.
		clearData();
	}
	
	public int getSequence() {
		return sequence;
	}
	
	public void setSequence(int sequence) {
		this.sequence = sequence;
		// Updates only toolings already in the list; a tooling added later keeps its own sequence
		// until the next call.
		toolingList.setSequence(sequence);
	}

	public DepartmentCode getDepartmentCode() {
		return departmentCode;
	}

	public void setDepartmentCode(DepartmentCode departmentCode) {
		this.departmentCode = departmentCode;
	}

	public String getResource() {
		return resource;
	}

	public void setResource(String resource) {
		this.resource = resource;
	}

	public String getOperationCode() {
		return operationCode;
	}

	public void setOperationCode(String operationCode) {
		this.operationCode = operationCode;
	}

	public String getOperationDescription() {
		return operationDescription;
	}

	public void setOperationDescription(String operationDescription) {
		this.operationDescription = operationDescription;
	}

	public Double getSetupTime() {
		return setupTime;
	}

	public void setSetupTime(Double setupTime) {
		this.setupTime = setupTime;
	}

	public Double getScheduledRunStandard() {
		return scheduledRunStandard;
	}

	public void setScheduledRunStandard(Double scheduledRunStandard) {
		this.scheduledRunStandard = scheduledRunStandard;
	}

	public String getStandardType() {
		return standardType;
	}

	public void setStandardType(String standardType) {
		this.standardType = standardType;
	}

	public Double getEfficiency() {
		return efficiency;
	}

	public void setEfficiency(Double efficiency) {
		this.efficiency = efficiency;
	}

	public boolean hasAlternateRoutings() {
		return hasAlternateRoutings;
	}

	public void setHasAlternateRoutings(boolean hasAlternateRoutings) {
		this.hasAlternateRoutings = hasAlternateRoutings;
	}

	public MaterialList getMaterialList() {
		return materialList;
	}
	
	public void addMaterial(Material material) {
		materialList.add(material);	
	}
	
	public void removeMaterial(Material material) {
		materialList.remove(material);	
	}
	
	public Material getMaterial(int index) {
		return materialList.get(index);
	}
	
	public int getMaterialListSize() {
		return materialList.getDataCount();
	}
	
	public int getIndexOf(Material material) {
		// Equals-based lookup that returns -1 when the material is absent.
		return materialList.getIndexOf(material);
	}
	
	public int getIndexOf(PartBOMByRouting partBOM) {
		int materialListSize = materialList.getDataCount();
		for (int i = 0; i < materialListSize; i++) {
			// Compares by reference, so an equal but separate part BOM is not found; the first
			// material linking it wins.
			if (materialList.get(i).getPartBOM() == partBOM) {
				return i;
			}
		}
		
		return -1;
	}
	
	public ToolingList getToolingList() {
		return toolingList;
	}
	
	public void addTooling(Tooling tooling) {
		// Toolings added here do not reach the owning part's flat tooling list, which copies only
		// when the routing itself is added.
		toolingList.add(tooling);
	}
	
	public void removeTooling(Tooling tooling) {
		toolingList.remove(tooling);
	}
	
	public Tooling getTooling(int index) {
		return toolingList.get(index);
	}
	
	public int getToolingListSize() {
		return toolingList.getDataCount();
	}
	
	public int getDataCount() {
		return 1;
	}
	
	public void clearData() {
		sequence = 0;
		// A department code of "" makes both getPlant and getDepartmentCode return "".
		departmentCode = new DepartmentCode("");
		resource = "";
		operationCode = "";
		operationDescription = "";
		setupTime = 0.0;
		scheduledRunStandard = 0.0;
		standardType = "";
		efficiency = 0.0;
		hasAlternateRoutings = false;
		// Emptied in place, so table models wrapping these lists keep the same objects.
		materialList.clearData();
		toolingList.clearData();
	}
}
