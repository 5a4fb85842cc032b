package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface ITransferListModel extends IModel {
    /**
     * Both transfer lists are filtered by employee name.
     */
    void getTransferThreadListData(String employeeName,HttpCallback callback);
    void getTransferChanceListData(String employeeName,HttpCallback callback);
}
