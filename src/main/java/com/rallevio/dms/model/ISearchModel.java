package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

/**
 * Each search takes a single keyword string and answers through the callback.
 */
public interface ISearchModel extends IModel{
    void getDriverList(String s, HttpCallback callback);
    void getTaskList(String s,HttpCallback callback);
    void getClueList(String s,HttpCallback callback);//线索列表搜索
    void getCustomerList(String s,HttpCallback callback);//客户列表搜索
}
