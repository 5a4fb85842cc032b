/*
 * Fetches a manager's paged sales-order list and the choices for its filters. The list request
 * adds the current role from AccountUtils as appRoleCode, read anew on each call, and renames the
 * filters to the server's keys. The filter request sends an empty map.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.IManagerOrderListModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;
import com.galnovex.sh.common.utils.AccountUtils;

import java.util.HashMap;
import java.util.Map;

public class ManagerOrderListModelImp extends BaseModel implements IManagerOrderListModel {
    public ManagerOrderListModelImp(IBaseView baseView) {
        super(baseView);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }


    @Override
    public void getManagerOrderListData(int pageNum, int pageSize, String searchContent, String seriesId, String sellor, String createOrder, String createTimeStart, String createTimeEnd, HttpCallback callback) {
        // For example, searchContent "abc" with seriesId "s1" sends likeQuery=abc and series=s1.
        // sellor goes out as employeeId, createOrder as pcMatch, and the two creation times as
        // beginTime and endTime.
        Map<String, Object> map = new HashMap<>();
        map.put("appRoleCode", AccountUtils.getRole());
        map.put("current", pageNum);
        map.put("size", pageSize);
        map.put("series", seriesId);
        map.put("employeeId", sellor);
        map.put("likeQuery", searchContent);
        map.put("pcMatch", createOrder);
        map.put("beginTime", createTimeStart);
        map.put("endTime", createTimeEnd);
        get("api/app/order/salesorder/selectOrder", map, callback);
    }

    @Override
    public void getManagerOrderFilterData(HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        get("api/app/order/salesorder/selectConditions", map, callback);
    }


}
