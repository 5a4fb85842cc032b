package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface IMsgModel extends IModel {

    /**
     * All three arguments are ints, so swapping pageSize and types still compiles.
     */
    void getNoticeList(int pageNo, int pageSize, int types, HttpCallback httpCallback);

    void getNoticeDetail(String noticeId, HttpCallback httpCallback);
}
