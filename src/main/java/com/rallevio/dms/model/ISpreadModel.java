package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface ISpreadModel extends IModel {

    void getAllListRegion(HttpCallback callback);

    /**
     * These list calls take a state value and a page size but no page number.
     */
    void getNetFollowUpPlanListData(int state, int pageSize, HttpCallback callback);

    void getFollowUpPlanListData(int state, int pageSize, HttpCallback callback);

    void getClearThread(int state, int pageSize, HttpCallback callback);

    void getHomeDriverTesting(String dateType,HttpCallback callback);

    void getHomeSaleVisit(HttpCallback callback);

    void getSpreadData(int state, int pageSize, HttpCallback callback);

    /**
     * The type value filters the notice list and is passed through as given.
     */
    void getNoticeList(int pageNum, int pageSize, int type, HttpCallback callback);

}
