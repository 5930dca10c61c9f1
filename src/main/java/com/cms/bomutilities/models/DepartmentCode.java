/*
 * Splits one stored code into a three-character plant prefix and the department remainder.
 */
package com.cms.bomutilities.models;

public class DepartmentCode {
	private String code;

	public DepartmentCode(String code) {
		this.code = code;
	}
	
	public String getCode() {
		return code;
	}
	
	public String getPlant() {
		// Needs four or more characters: "ABC123" gives plant "ABC", while a null or
		// three-character code gives "" for both parts.
		if (code != null && code.length() > 3) {
			return code.substring(0, 3);
		} else {
			return "";
		}
	}
	
	public String getDepartmentCode() {
		if (code != null && code.length() > 3) {
			return code.substring(3);
		} else {
			return "";
		}
	}
}
