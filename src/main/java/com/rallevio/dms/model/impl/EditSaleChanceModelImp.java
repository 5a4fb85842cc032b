/*
 * Sends sale-opportunity edits and detail lookups for one project. editSaleChance copies the
 * fields of an EditSaleChanceBean into a flat map and posts it as JSON to the update endpoint,
 * while getChanceDetails reads a single record by projectId with a GET. Both paths go through the
 * get and postJson helpers inherited from BaseModel, using endpoint paths written relative to the
 * base URL this class returns.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.bean.EditSaleChanceBean;
import com.rallevio.dms.model.IEditSaleChanceModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class EditSaleChanceModelImp extends BaseModel implements IEditSaleChanceModel {
    public EditSaleChanceModelImp(IBaseView view) {
        super(view);
    }

    @Override
    public String getBaseUrl() {
        // Returns the shared Api.HTTP_BASE_URL constant, the same value every model in this
        // package returns.
        return Api.HTTP_BASE_URL;
    }




    @Override
    public void editSaleChance(EditSaleChanceBean bean,HttpCallback httpCallback) {
        // HashMap accepts null values, so a bean getter that returns null still puts its key into
        // the map with a null value; whether postJson drops such entries is up to its own
        // serialization.
        Map<String, Object> params = new HashMap<>();
        params.put("address", bean.getAddress());
        params.put("area",bean.getArea());
        params.put("buyType",bean.getBuyType());
        params.put("city",bean.getCity());
        params.put("competitor1",bean.getCompetitor1());
        params.put("competitor2",bean.getCompetitor2());
        params.put("contactName",bean.getContactName());
        params.put("contactSex",bean.getContactSex());
        params.put("customerFrom1",bean.getCustomerFrom1());
        params.put("customerFrom2",bean.getCustomerFrom2());
        params.put("customerName",bean.getCustomerName());
        params.put("customerType",bean.getCustomerType());
        // The map key, not the getter name, is what goes into the request: getDPreBuy feeds
        // "dPreBuy" and getvLkMobile below feeds "vLkMobile", so renaming a getter leaves these
        // keys unchanged.
        params.put("dPreBuy",bean.getDPreBuy());
        // followUpDTO goes in as the whole object the bean returns, not split into separate keys,
        // so it stays nested in the posted parameters.
        params.put("followUpDTO",bean.getFollowUpDTO());
        params.put("gender",bean.getGender());
        params.put("inColor",bean.getInColor());
        params.put("intentModel",bean.getIntentModel());
        params.put("intentSeries",bean.getIntentSeries());
        params.put("landlineNumber",bean.getLandlineNumber());
        params.put("mobilePhone",bean.getMobilePhone());
        params.put("outColor",bean.getOutColor());
        params.put("passengerFlowId",bean.getPassengerFlowId());
        params.put("paymentMethod",bean.getPaymentMethod());
        params.put("projectId",bean.getProjectId());
        params.put("province",bean.getProvince());
        params.put("recordVersion",bean.getRecordVersion());
        params.put("remark",bean.getRemark());
        params.put("vLkMobile",bean.getvLkMobile());

        postJson("api/sale/potenCus/updatePotenInfo", params, httpCallback);
    }

    @Override
    public void getChanceDetails(String projectId,HttpCallback httpCallback) {
        Map<String, Object> params = new HashMap<>();
        // projectId is the only query parameter; a null id is put in as null rather than rejected
        // here.
        params.put("projectId", projectId);
        get("api/sale/potenCus/selectProjectDetailById", params, httpCallback);
    }
}
