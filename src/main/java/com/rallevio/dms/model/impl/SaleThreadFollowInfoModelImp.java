package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.ISaleThreadFollowInfoModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class SaleThreadFollowInfoModelImp extends BaseModel implements ISaleThreadFollowInfoModel {
    public SaleThreadFollowInfoModelImp(IBaseView view) {
        super(view);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }

    /**
     * Same request as SaleThreadFollowPlanModelImp.getThreadFollowInfo.
     */
    @Override
    public void getThreadFollowInfo(String trackingPlanId, String customerId, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("trackingPlanId", trackingPlanId);
        map.put("clueRecordId", customerId);
        get("api/sale/salClueTrack/selectClueActionedInfoById", map, callback);
    }

    @Override
    public void getFollowRecord(String projectId, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("clueRecordId", projectId);
        get("api/sale/salClueTrack/getTrackRecord", map, callback);
    }
}
