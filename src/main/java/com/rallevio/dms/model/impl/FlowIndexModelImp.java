/*
 * Reads and updates passenger-flow records through the receptionist endpoints. getFlowIndexData
 * looks a record up by passengerFlowId and getPhoneIndexData looks one up by mobilePhone.
 * postFlowAddIndexData copies chosen keys from a loosely typed map into a fresh one before posting
 * it as JSON to the update endpoint.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.IFlowIndexModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 流量管理
 */
public class FlowIndexModelImp extends BaseModel implements IFlowIndexModel {
    public FlowIndexModelImp(IBaseView view) {
        super(view);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }

    @Override
    public void getFlowIndexData(String passengerFlowId, HttpCallback httpCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("passengerFlowId", passengerFlowId);

        get("api/sale/receptionist/getReceptionById", params, httpCallback);
    }

    @Override
    public void getPhoneIndexData(String mobilePhone, HttpCallback httpCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobilePhone", mobilePhone);

        get("api/sale/receptionist/getProjectByMobile", params, httpCallback);
    }

    @Override
    public void postFlowAddIndexData(Map<Object, Object> data, HttpCallback httpCallback) {
        // Only the fifteen keys listed below are forwarded: any other entries in data are dropped,
        // and a key missing from data yields null from data.get and goes in as null.
        Map<String, Object> params = new HashMap<>();
        params.put("customerName", data.get("customerName"));
        params.put("gender", data.get("gender"));
        params.put("inColor", data.get("inColor"));
        params.put("intentModel", data.get("intentModel"));
        params.put("intentSeries", data.get("intentSeries"));
        params.put("leaveTime", data.get("leaveTime"));
        params.put("mobilePhone", data.get("mobilePhone"));
        params.put("operationType", data.get("operationType"));
        params.put("outColor", data.get("outColor"));
        params.put("passengerFlowId", data.get("passengerFlowId"));
        params.put("remark", data.get("remark"));
        params.put("bSecond", data.get("bSecond"));
        params.put("customerFromFirst", data.get("customerFromFirst"));
        params.put("customerFromSecond", data.get("customerFromSecond"));
        // customerFrom is copied alongside customerFromFirst and customerFromSecond; each is read
        // separately from data and none is derived from the others.
        params.put("customerFrom",data.get("customerFrom"));
        // FlowListModelImp posts to this same update path with a much smaller map.
        postJson("api/sale/receptionist/updateReceptionById", params, httpCallback);
    }
}
