/*
 * Loads series and sales lists for filtering, and a paged manager thread list.
 */
package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface IManagerThreadListModel extends IModel {
    void getAllSeriesData(HttpCallback httpCallback);

    /**
     * The order here is employeeName then roleType, as in IManagerChanceListModel.
     */
    void getSalesListData(String employeeName,String roleType, HttpCallback httpCallback);

    /**
     * Five String filters follow pageNum and pageSize, in this order: searchContent, seriesId,
     * clueSourceStatus, clueStatus, owner.
     */
    void getManagerThreadListData(int pageNum, int pageSize, String searchContent, String seriesId, String clueSourceStatus, String clueStatus, String owner, HttpCallback httpCallback);
}
