/* Stand-in for the host client framework's CmsDataModelWrapper, which can't be had. */
package com.cms.common.data;

/**
 * Something that shows or holds a data model.
 */
public interface CmsDataModelWrapper {

	void setDataModel(CmsDataModel dataModel);

	void dataModelUpdated();
}
