/*
 * Submits a chance follow-up update and queries level-based time limits, both as JSON posts under
 * Api.HTTP_BASE_URL. chanceContinueFollow copies fifteen fields from a ChanceFollowBean into a map
 * and posts them to the potential-customer status update endpoint. selectTimeLimitByLevel posts an
 * empty map. Results go to the caller's HttpCallback unchanged.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.bean.ChanceFollowBean;
import com.rallevio.dms.model.IChanceContinueFollowModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class ChanceContinueFolloeModelImp extends BaseModel implements IChanceContinueFollowModel {
    public ChanceContinueFolloeModelImp(IBaseView view) {
        super(view);
    }

    @Override
    public void chanceContinueFollow(ChanceFollowBean bean, HttpCallback callback) {
        // Keys match the bean's getter names. A null getter result is still put, since HashMap
        // accepts null values.
        Map<String, Object> map = new HashMap<>();
        map.put("carBuyingTime",bean.getCarBuyingTime());
        map.put("continueRemark",bean.getContinueRemark());
        map.put("defeatReason",bean.getDefeatReason());
        map.put("followUpDTO",bean.getFollowUpDTO());
        map.put("inColor",bean.getInColor());
        map.put("intentModel",bean.getIntentModel());
        map.put("intentSeries",bean.getIntentSeries());
        map.put("operateType",bean.getOperateType());
        map.put("outColor",bean.getOutColor());
        map.put("projectId",bean.getProjectId());
        map.put("recordVersion",bean.getRecordVersion());
        map.put("trackWay",bean.getTrackWay());
        map.put("trackingPlanId",bean.getTrackingPlanId());
        map.put("customerId",bean.getCustomerId());
        // isNextPlan is the one key that the defeat-reason model does not send; that model posts
        // to the same endpoint with defeateRemark instead.
        map.put("isNextPlan",bean.getIsNextPlan());
        postJson("api/sale/potenCus/updatePotenInfoStatus", map, callback);
    }

    @Override
    public void selectTimeLimitByLevel(HttpCallback callback) {
        // The empty map becomes the JSON body, so the request carries no filter.
        Map<String, Object> map = new HashMap<>();
        postJson("api/sale/potenCus/selectTimeLimitProjectLevel", map, callback);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }
}
