package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface IManagerChanceListModel extends IModel {
    void getAllSeriesData(HttpCallback httpCallback);

    /**
     * The salespeople list is fetched by series and dealer, separately from the paged chance list.
     */
    void getSalesListData(String seriesId, String dealerId, HttpCallback httpCallback);

    void getManagerChanceListData(int pageNum, int pageSize, String seriesId, String salesId, String startDate, String endDate, String keyword, HttpCallback callback);
}
