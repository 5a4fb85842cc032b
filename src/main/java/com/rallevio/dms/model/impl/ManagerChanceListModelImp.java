/*
 * Supplies a manager's project list: a paged, filtered project query plus two lookups, one for all
 * car series and one for employees by name and role type. Each method builds a new map and passes
 * it, with the caller's callback, to the inherited get. The two lookups use the same paths and
 * keys as those in ManagerThreadListModelImp.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.IManagerChanceListModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class ManagerChanceListModelImp extends BaseModel implements IManagerChanceListModel {
    public ManagerChanceListModelImp(IBaseView baseView) {
        super(baseView);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }

    /**
     * Paged project list: pageNum and pageSize go out as current and size.
     */
    @Override
    public void getManagerChanceListData(int pageNum, int pageSize, String searchContent, String intentLevel, String projectStatus, String intentSeries, String consultants, HttpCallback callback) {
        // For example, pageNum 2, pageSize 20 and searchContent "abc" send current=2, size=20 and
        // customerNameOrMobilePhone=abc. The other four filters go out under their own names.
        Map<String, Object> map = new HashMap<>();
        map.put("current", pageNum);
        map.put("size", pageSize);
        map.put("customerNameOrMobilePhone", searchContent);
        map.put("intentLevel", intentLevel);
        map.put("projectStatus", projectStatus);
        map.put("intentSeries", intentSeries);
        map.put("consultants", consultants);
        get("api/sale/potenCus/projectManage", map, callback);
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
}
