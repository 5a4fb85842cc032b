package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface IReceptionistModel extends IModel {
    void getReceptionistHomeData(int currentPage, int pageSize, HttpCallback callback);
    /**
     * Paged notice query; readStatus goes to the server as a plain int.
     */
    void getNoticeList(int currentPageNum,int readStatus,int pageSize,HttpCallback callback);
}
