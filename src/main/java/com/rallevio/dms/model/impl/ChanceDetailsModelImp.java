/*
 * Issues the read-only lookups behind an opportunity detail view: the project details, its contact
 * record, whether the customer already has a price, its quote history, test drives for a role, and
 * a check on a defeated project. Each method builds a fresh map from its one argument. It hands
 * that map, a relative path and the caller's callback to the inherited get. No method returns a
 * value, so results reach the caller only through the callback.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.IChanceDetailsModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class ChanceDetailsModelImp extends BaseModel implements IChanceDetailsModel {
    public ChanceDetailsModelImp(IBaseView baseView) {
        super(baseView);
    }

    @Override
    public String getBaseUrl() {
        // Supplies BaseModel with the shared Api.HTTP_BASE_URL constant, which every model in this
        // package returns; the paths passed to get below carry no host of their own.
        return Api.HTTP_BASE_URL;
    }

    @Override
    public void getChanceDetails(String projectId, HttpCallback callback) {
        Map<String,Object> params = new HashMap<>();
        params.put("projectId",projectId);
        get("api/sale/potenCus/selectProjectDetailById",params,callback);
    }

    /**
     * Same path and key as ChanceFollowDetailsModelImp.getChanceFollowRecord, so a change to that
     * request must be made in both classes.
     */
    public void getChanceFollowRecord(String projectId, HttpCallback callback) {
        Map<String,Object> params = new HashMap<>();
        params.put("projectId",projectId);
        get("api/sale/potenCus/contactRecord",params,callback);
    }

    public void getIsAddPrice(String customerId, HttpCallback callback) {
        Map<String,Object> params = new HashMap<>();
        // The customer id goes out under the short key cusId, not customerId.
        params.put("cusId",customerId);
        get("api/sale/priceHistory/selectIsHasPrice",params,callback);
    }

    public void getOfferHistory(String projectID, HttpCallback callback) {
        Map<String,Object> params = new HashMap<>();
        // The key is projectID with a capital D, unlike the projectId sent by the other methods in
        // this class.
        params.put("projectID",projectID);
        get("api/sale/priceHistory/selectPriceHistoryInfo",params,callback);
    }

    public void getHomeDriverTesting(String appRoleCode, HttpCallback callback) {
        Map<String,Object> params = new HashMap<>();
        params.put("appRoleCode",appRoleCode);
        get("api/sale/testDrive/selectTesting",params,callback);
    }

    /**
     * The project id is sent under the key "projectId".
     */
    public void examineDefeateProjectReason(String projectId, HttpCallback callback) {
        Map<String,Object> params = new HashMap<>();
        params.put("projectId",projectId);
        get("api/sale/potenCus/examineDefeateProject",params,callback);
    }
}
