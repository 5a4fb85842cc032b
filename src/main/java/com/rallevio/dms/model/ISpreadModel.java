package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface ISpreadModel extends IModel {

    void getAllListRegion(HttpCallback callback);

    /**
     * These list calls take a page number and a page size.
     */
    void getNetFollowUpPlanListData(int current, int pageSize, HttpCallback callback);

    void getFollowUpPlanListData(int current, int pageSize, HttpCallback callback);

    void getClearThread(int current, int pageSize, HttpCallback callback);

    void getHomeDriverTesting(String appRoleCode,HttpCallback callback);

    void getHomeSaleVisit(HttpCallback callback);

    void getSpreadData(int current, int pageSize, HttpCallback callback);

    /**
     * The readStatus value filters the notice list and is passed through as given.
     */
    void getNoticeList(int pageNum, int readStatus, int pageSize, HttpCallback callback);

}
