/*
 * Pages through passenger-flow records and posts a reduced update for one of them. getFlowListData
 * sends paging and filter values as a GET. postFlowAddIndexData posts only three keys to the same
 * update endpoint that FlowIndexModelImp uses with its full form.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.IFlowListModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 流量管理
 */
public class FlowListModelImp extends BaseModel implements IFlowListModel {
    public FlowListModelImp(IBaseView view) {
        super(view);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }

    @Override
    public void getFlowListData(int page, int rows, String isFinish, String arriveDate, HttpCallback httpCallback) {
        Map<String, Object> params = new HashMap<>();
        // page and rows go out as current and size; for example, page 2 with rows 20 becomes
        // current=2, size=20.
        params.put("current", page);
        params.put("size", rows);
        params.put("isFinish", isFinish);
        params.put("arriveDate", arriveDate);
        get("api/sale/receptionist/queryReceptionistInfo", params, httpCallback);
    }

    @Override
    public void postFlowAddIndexData(Map<Object, Object> data, HttpCallback httpCallback) {
        Map<String, Object> params = new HashMap<>();
        // listFollowConvert is always 1 here, whatever data holds; only operationType and
        // passengerFlowId come from the caller's map.
        params.put("listFollowConvert", 1);
        params.put("operationType", data.get("operationType"));
        params.put("passengerFlowId", data.get("passengerFlowId"));
        postJson("api/sale/receptionist/updateReceptionById", params, httpCallback);
    }
}
