package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface ISalesVisitModel extends IModel {

    /**
     * Paged list query; every filter besides the page numbers is passed as a string.
     */
    void getSaleVisitListInfo( int pageNum, int pageSize,String saleName ,String startTime, String endTime,String ownerName,String visitStatus,String isNewCar,String planVisitMethod,HttpCallback callback);
}
