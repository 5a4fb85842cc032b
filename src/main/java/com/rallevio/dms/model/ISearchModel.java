/*
 * Declares four text searches, over drivers, tasks, clues and customers, that all take one
 * query-content string. Results arrive asynchronously through the HttpCallback passed in.
 */
package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface ISearchModel extends IModel{
    void getDriverList(String queryContent, HttpCallback callback);
    void getTaskList(String queryContent,HttpCallback callback);
    void getClueList(String queryContent,HttpCallback callback);//线索列表搜索
    void getCustomerList(String queryContent,HttpCallback callback);//客户列表搜索
}
