/*
 * Inserts a new sale opportunity and loads the data that form relies on. chanceConversion sends
 * the same keys as EditSaleChanceModelImp.editSaleChance plus bSecond, but to the insert endpoint
 * instead of the update one. getFlowIndexData repeats the passenger-flow lookup that
 * FlowIndexModelImp also makes, and selectTimeLimitByLevel posts an empty map.
 * selectHistoryChanceOrClueByPhone looks up earlier records by mobile phone.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.bean.EditSaleChanceBean;
import com.rallevio.dms.model.IChanceConversionModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class IChanceConversionModelImp extends BaseModel implements IChanceConversionModel {
    public IChanceConversionModelImp(IBaseView view) {
        super(view);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }

    @Override
    public void chanceConversion(EditSaleChanceBean bean,HttpCallback httpCallback) {
        // EditSaleChanceBean is shared with the edit model, so changing its getters affects both
        // requests.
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
        params.put("dPreBuy",bean.getDPreBuy());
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
        // projectId and recordVersion are copied here as in the edit request, so whatever the bean
        // holds for them is sent.
        params.put("projectId",bean.getProjectId());
        params.put("province",bean.getProvince());
        params.put("recordVersion",bean.getRecordVersion());
        params.put("remark",bean.getRemark());
        params.put("vLkMobile",bean.getvLkMobile());
        // bSecond is the only key this request adds over the edit request; its getter is spelled
        // getbSecond while the key is bSecond.
        params.put("bSecond",bean.getbSecond());
        postJson("api/sale/potenCus/insertPotenCus", params, httpCallback);
    }

    @Override
    public void getFlowIndexData(String passengerFlowId, HttpCallback httpCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("passengerFlowId", passengerFlowId);
        get("api/sale/receptionist/getReceptionById", params, httpCallback);
    }

    @Override
    public void selectTimeLimitByLevel(HttpCallback httpCallback) {
        Map<String, Object> params = new HashMap<>();
        // This endpoint differs from the one in EffectiveThreadModelImp.selectTimeLimitByLevel
        // despite the same method name, so the two calls are not interchangeable.
        postJson("api/sale/potenCus/selectTimeLimitProjectLevel", params, httpCallback);
    }

    @Override
    public void selectHistoryChanceOrClueByPhone(String mobilePhone, HttpCallback httpCallback) {
        Map<String, Object> params = new HashMap<>();
        // mobilePhone is the only parameter, under the same key used by
        // FlowIndexModelImp.getPhoneIndexData and IHistoryChanceModelImp.
        params.put("mobilePhone", mobilePhone);
        get("api/sale/potenCus/selectProjectOrClueInfo", params, httpCallback);
    }
}
