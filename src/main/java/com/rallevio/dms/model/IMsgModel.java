package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface IMsgModel extends IModel {

    /**
     * All three arguments are ints, so swapping pageSize and type still compiles.
     */
    void getNoticeList(int pageNum, int type, int pageSize, HttpCallback httpCallback);

    void getNoticeDetail(String noticeId, HttpCallback httpCallback);
}
