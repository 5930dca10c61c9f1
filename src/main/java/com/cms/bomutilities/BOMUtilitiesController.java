/*
 * Lazily loads the UI text resource bundle named by BUNDLE_NAME on the first call, then returns
 * that same cached instance.
 */
package com.cms.bomutilities;

import java.util.ResourceBundle;

public class BOMUtilitiesController {

	public static final String BUNDLE_NAME = "com.cms.bomutilities.BomUtilitiesText";
	
	private static ResourceBundle uiText = null;
	public static ResourceBundle getBundle(){
		if(uiText == null){
			uiText = ResourceBundle.getBundle(BUNDLE_NAME);
		}
		
		return uiText;
	}
}
