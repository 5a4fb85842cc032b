/*
 * Edits clue records and loads the code lists their form needs. editThread flattens an
 * EditThreadBean into a map and posts it as JSON, and getThreadDetails reads one record by
 * clueRecordId. selectSex and selectPayType both query the same code-by-type endpoint, so which
 * list comes back depends only on the type string the caller passes. Results arrive through the
 * supplied HttpCallback; no method returns anything.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.bean.EditThreadBean;
import com.rallevio.dms.model.IEditThreadModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class EditThreadModelImp extends BaseModel implements IEditThreadModel {
    public EditThreadModelImp(IBaseView view) {
        super(view);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }

    @Override
    public void editThread(EditThreadBean bean, HttpCallback httpCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("buyType", bean.getBuyType());
        params.put("clueRecordId", bean.getClueRecordId());
        params.put("clueSourceOne", bean.getClueSourceOne());
        params.put("clueSourceTwo", bean.getClueSourceTwo());
        params.put("comeDate", bean.getComeDate());
        params.put("competitor1", bean.getCompetitor1());
        params.put("competitor2", bean.getCompetitor2());
        params.put("contactName", bean.getContactName());
        // Both cusTel and mobilePhone are sent, each from its own getter; filling one in the bean
        // does not fill the other.
        params.put("cusTel", bean.getCusTel());
        params.put("customerName", bean.getCustomerName());
        params.put("customerType", bean.getCustomerType());
        params.put("expectSaleTime", bean.getExpectSaleTime());
        params.put("gender", bean.getGender());
        params.put("headUrl", bean.getHeadUrl());
        params.put("inteBrand", bean.getInteBrand());
        params.put("inteCarSeries", bean.getInteCarSeries());
        params.put("inteCarType", bean.getInteCarType());
        // Colour keys here use the inteInColour and inteOutColour spelling, unlike the inColor and
        // outColor keys of the sale-chance requests, so the two beans cannot be swapped for each
        // other.
        params.put("inteInColour", bean.getInteInColour());
        params.put("inteOutColour", bean.getInteOutColour());
        params.put("intentCarName", bean.getIntentCarName());
        params.put("mobilePhone", bean.getMobilePhone());
        params.put("nextContactDate", bean.getNextContactDate());
        params.put("nextContinueRemark", bean.getNextContinueRemark());
        params.put("nextTrackMode", bean.getNextTrackMode());
        params.put("nextTrackType", bean.getNextTrackType());
        params.put("paymentMethod", bean.getPaymentMethod());
        params.put("recordVersion", bean.getRecordVersion());
        params.put("remark", bean.getRemark());


        // Every key is posted even when its bean value is null, since HashMap holds null values.
        postJson("api/sale/clue/editClueRecord", params, httpCallback);
    }

    @Override
    public void selectSex(String type, HttpCallback httpCallback) {
        Map<String, Object> params = new HashMap<>();
        // This builds the same request as selectPayType; only the type argument decides which code
        // list the server returns.
        params.put("type", type);


        get("api/basedata/code/queryTcCodeByType", params, httpCallback);
    }

    @Override
    public void selectPayType(String type, HttpCallback httpCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);


        get("api/basedata/code/queryTcCodeByType", params, httpCallback);
    }

    @Override
    public void getThreadDetails(String clueRecordId, HttpCallback httpCallback) {
        Map<String, Object> params = new HashMap<>();
        // clueRecordId is the sole query parameter for the detail read.
        params.put("clueRecordId", clueRecordId);
        get("api/sale/clue/clueDetail", params, httpCallback);
    }
}
