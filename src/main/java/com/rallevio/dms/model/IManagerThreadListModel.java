package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface IManagerThreadListModel extends IModel {
    void getAllSeriesData(HttpCallback httpCallback);

    /**
     * The order here is userType then salesId, unlike IManagerChanceListModel, which takes
     * seriesId then dealerId.
     */
    void getSalesListData(String userType,String salesId, HttpCallback httpCallback);

    void getManagerThreadListData(int pageNum, int pageSize, String seriesId, String salesId, String startDate, String endDate, String sortField, HttpCallback httpCallback);
}
