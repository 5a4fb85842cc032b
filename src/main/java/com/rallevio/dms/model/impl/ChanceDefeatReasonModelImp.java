/*
 * Posts a chance defeat-reason update as JSON to the same potential-customer status endpoint used
 * for continued follow-up, under Api.HTTP_BASE_URL. It copies fifteen fields from the
 * ChanceFollowBean, including defeatReason and defeateRemark, and passes the caller's HttpCallback
 * through unchanged.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.bean.ChanceFollowBean;
import com.rallevio.dms.model.IChanceDefeatReasonModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class ChanceDefeatReasonModelImp extends BaseModel implements IChanceDefeatReasonModel {
    public ChanceDefeatReasonModelImp(IBaseView view) {
        super(view);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }

    @Override
    public void chanceDefeatReason(ChanceFollowBean bean, HttpCallback callback) {
        // The map is filled from the bean without any checks, so a null bean throws at the first
        // getter before any request is made.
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
        // defeateRemark takes the place of the isNextPlan key that the continue-follow post sends.
        // The other fourteen keys are the same in both.
        map.put("defeateRemark",bean.getDefeateRemark());
        postJson("api/sale/potenCus/updatePotenInfoStatus", map, callback);
    }
}
