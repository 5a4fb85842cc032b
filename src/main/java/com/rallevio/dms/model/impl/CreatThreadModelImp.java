/*
 * Backs clue creation. creatThread copies every EditThreadBean field into a map under the getter's
 * property name and submits it with postJson. Other methods fetch code lists and per-level time
 * limits for the form, check whether a phone number is already used, and report a converted lead
 * by its imClueRecordId.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.bean.EditThreadBean;
import com.rallevio.dms.model.ICreatThreadModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class CreatThreadModelImp extends BaseModel implements ICreatThreadModel {
    public CreatThreadModelImp(IBaseView baseView) {
        super(baseView);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }

    /**
     * Getters are read once when this runs, and unset fields go in as null values rather than
     * being left out.
     */
    public void creatThread(EditThreadBean bean, HttpCallback callback) {
        Map<String,Object> params = new HashMap<>();
        params.put("buyType",bean.getBuyType());
        params.put("clueRecordId",bean.getClueRecordId());
        params.put("clueSourceOne",bean.getClueSourceOne());
        params.put("clueSourceTwo",bean.getClueSourceTwo());
        params.put("comeDate",bean.getComeDate());
        params.put("competitor1",bean.getCompetitor1());
        params.put("competitor2",bean.getCompetitor2());
        params.put("contactName",bean.getContactName());
        params.put("cusTel",bean.getCusTel());
        params.put("customerName",bean.getCustomerName());
        params.put("customerType",bean.getCustomerType());
        params.put("expectSaleTime",bean.getExpectSaleTime());
        params.put("gender",bean.getGender());
        params.put("headUrl",bean.getHeadUrl());
        params.put("inteBrand",bean.getInteBrand());
        params.put("inteCarSeries",bean.getInteCarSeries());
        params.put("inteCarType",bean.getInteCarType());
        params.put("inteInColour",bean.getInteInColour());
        params.put("inteOutColour",bean.getInteOutColour());
        params.put("intentCarName",bean.getIntentCarName());
        params.put("mobilePhone",bean.getMobilePhone());
        params.put("nextContactDate",bean.getNextContactDate());
        params.put("nextContinueRemark",bean.getNextContinueRemark());
        params.put("nextTrackMode",bean.getNextTrackMode());
        params.put("nextTrackType",bean.getNextTrackType());
        params.put("paymentMethod",bean.getPaymentMethod());
        params.put("recordVersion",bean.getRecordVersion());
        params.put("remark",bean.getRemark());
        // addConvert sends a value under this same key, imClueRecordId.
        params.put("imClueRecordId",bean.getImClueRecordId());
        postJson("api/sale/clue/addClueRecord",params,callback);
    }

    /**
     * selectSex and selectPayType send the same request: both put their argument under type to
     * queryTcCodeByType. What comes back depends only on the code type string the caller passes.
     */
    public void selectSex(String code, HttpCallback callback) {
        Map<String,Object> params = new HashMap<>();
        params.put("type",code);
        get("api/basedata/code/queryTcCodeByType",params,callback);
    }

    public void selectPayType(String payType, HttpCallback callback) {
        Map<String,Object> params = new HashMap<>();
        params.put("type",payType);
        get("api/basedata/code/queryTcCodeByType",params,callback);
    }

    public void selectTimeLimitByLevel(HttpCallback callback) {
        Map<String,Object> params = new HashMap<>();
        // Posts an empty map, so the request carries no fields.
        postJson("api/sale/salClueTrack/selectTimeLimitByLevel",params,callback);
    }

    public void selectPhone(String phone, HttpCallback callback) {
        Map<String,Object> params = new HashMap<>();
        // Only the raw phone string is sent; no formatting or length check happens here.
        params.put("phone",phone);
        get("api/sale/clue/addClueToCheckMobile",params,callback);
    }

    public void addConvert(String imClueRecordId, HttpCallback callback) {
        Map<String,Object> params = new HashMap<>();
        params.put("imClueRecordId",imClueRecordId);
        // The only path in this class starting with im/ rather than api/. getBaseUrl returns the
        // same base for both.
        postJson("im/api/potentialUser/report/addConvert",params,callback);
    }
}
