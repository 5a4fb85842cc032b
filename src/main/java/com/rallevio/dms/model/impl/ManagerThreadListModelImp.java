/*
 * Supplies a manager's paged clue list plus two lookups, all car series and employees by name and
 * role type. The lookups repeat the paths and keys of ManagerChanceListModelImp. Each request
 * builds a fresh map, and its result comes back only through the caller's callback via the
 * inherited get.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.IManagerThreadListModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class ManagerThreadListModelImp extends BaseModel implements IManagerThreadListModel {
    public ManagerThreadListModelImp(IBaseView baseView) {
        super(baseView);
    }

    @Override
    public void getManagerThreadListData(int pageNum, int pageSize, String searchContent, String seriesId, String clueSourceStatus, String clueStatus, String owner, HttpCallback callback) {
        // sort is fixed here, so callers cannot choose the order. searchContent goes out as
        // queryContent and seriesId as inteCarSeries; for example, page 3 of 15 sends current=3,
        // size=15.
        Map<String, Object> map = new HashMap<>();
        map.put("current", pageNum);
        map.put("size", pageSize);
        map.put("queryContent", searchContent);
        map.put("inteCarSeries", seriesId);
        map.put("clueSourceStatus", clueSourceStatus);
        map.put("clueStatus", clueStatus);
        map.put("owner", owner);
        map.put("sort", "desc");//降序
        get("api/sale/clue/clueManagerView", map, callback);
    }

    @Override
    public void getAllSeriesData(HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        get("api/basedata/model/allSeries", map, callback);
    }

    @Override
    public void getSalesListData(String employeeName, String roleType, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("roleType", roleType);
        map.put("employeeName", employeeName);
        get("api/sale/clue/employeeList", map, callback);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }
}
