package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface ICallRecordListModel extends IModel {
    /**
     * The business type and id are passed as Strings, and this interface fixes no format for them.
     */
    void getCallRecordList(int pageNum, int pageSize, String businessType, String businessId, HttpCallback callback);
}
