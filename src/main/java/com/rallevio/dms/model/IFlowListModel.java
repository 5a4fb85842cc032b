/*
 * Reads a paged flow list filtered by finish state and arrival date, and posts new entries as a
 * Map<Object, Object>.
 */
package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.Map;

public interface IFlowListModel extends IModel {
    void getFlowListData(int pageNum, int pageSize, String isFinish, String arriveDate, HttpCallback httpCallback);
    void postFlowAddIndexData(Map<Object, Object> map, HttpCallback httpCallback);
}
