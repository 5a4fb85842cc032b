/*
 * Serves the follow-up view of an opportunity: two gets read one follow-up entry and the project's
 * contact record, and one postJson call submits the outcome of a follow-up. The submit copies each
 * ChanceFollowBean field into a map under a key equal to the getter's property name. Renaming a
 * bean property therefore leaves the wire key alone, but renaming a key here changes what is sent.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.bean.ChanceFollowBean;
import com.rallevio.dms.model.IChanceFollowDetailsModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class ChanceFollowDetailsModelImp extends BaseModel implements IChanceFollowDetailsModel {
    public ChanceFollowDetailsModelImp(IBaseView baseView) {
        super(baseView);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }


    public void getChanceFollowDetails(String projectFollowUpId, HttpCallback callback) {
        Map<String,Object> params = new HashMap<>();
        params.put("projectFollowUpId",projectFollowUpId);
        get("api/sale/potenCus/selectProjectFollowUpById",params,callback);
    }

    /**
     * Duplicates ChanceDetailsModelImp.getChanceFollowRecord: same path, same key.
     */
    public void getChanceFollowRecord(String projectId, HttpCallback callback) {
        Map<String,Object> params = new HashMap<>();
        params.put("projectId",projectId);
        get("api/sale/potenCus/contactRecord",params,callback);
    }

    /**
     * Each getter is read once, when this method runs, so later edits to the bean do not reach
     * this request. HashMap accepts null values, so unset bean fields still appear as keys holding
     * null.
     */
    public void chanceContinueFollow(ChanceFollowBean bean, HttpCallback callback) {
        Map<String,Object> params = new HashMap<>();
        params.put("carBuyingTime",bean.getCarBuyingTime());
        params.put("continueRemark",bean.getContinueRemark());
        params.put("defeatReason",bean.getDefeatReason());
        // followUpDTO is put in as the whole object the bean holds and is not flattened into
        // separate keys.
        params.put("followUpDTO",bean.getFollowUpDTO());
        params.put("inColor",bean.getInColor());
        params.put("intentModel",bean.getIntentModel());
        params.put("intentSeries",bean.getIntentSeries());
        params.put("operateType",bean.getOperateType());
        params.put("outColor",bean.getOutColor());
        params.put("projectId",bean.getProjectId());
        params.put("recordVersion",bean.getRecordVersion());
        params.put("trackWay",bean.getTrackWay());
        params.put("trackingPlanId",bean.getTrackingPlanId());
        params.put("customerId",bean.getCustomerId());
        params.put("isNextPlan",bean.getIsNextPlan());
        // Uses postJson, where the two lookups above use get.
        postJson("api/sale/potenCus/updatePotenInfoStatus",params,callback);
    }
}
