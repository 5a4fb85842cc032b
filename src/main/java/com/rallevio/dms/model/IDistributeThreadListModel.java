/*
 * Fetches distribution lists for threads and for chances.
 */
package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface IDistributeThreadListModel extends IModel{
    /**
     * This variant has no page arguments; getDistributeThreadListData adds pageNum and pageSize
     * before the same three filters.
     */
    void getThreadDistributeListData(String isDistribute, String cusName, String employeeNo,HttpCallback callback);

    void getDistributeThreadListData(int pageNum, int pageSize, String isDistribute, String cusName, String employeeNo, HttpCallback callback);

    void getDistributeChanceListData(String userId, String searchCondition, HttpCallback callback);
}
