/* Stand-in for the host client framework's CmsDataModel, which can't be had. */
package com.cms.common.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A data model that keeps the wrappers listening to it.
 */
public abstract class CmsDataModel {

	private final List<CmsDataModelWrapper> listeners = new ArrayList<CmsDataModelWrapper>();

	public void addDataModelListener(CmsDataModelWrapper listener) {
		listeners.add(listener);
	}

	public void removeDataModelListener(CmsDataModelWrapper listener) {
		listeners.remove(listener);
	}

	public abstract int getDataCount();

	public abstract void clearData();
}
