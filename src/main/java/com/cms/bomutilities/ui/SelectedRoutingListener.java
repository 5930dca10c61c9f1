package com.cms.bomutilities.ui;

import com.cms.bomutilities.models.Routing;

/**
 * interface any class can use to implement a listener for the
 * selected routing in the routings table
 * @see RoutingTablePanel
 * 
 *
 */
public interface SelectedRoutingListener {
	/**
	 * selectedRouting may be null. The tree panel then clears all highlights.
	 */
	public void selectedRoutingChanged(Routing selectedRouting);
}
