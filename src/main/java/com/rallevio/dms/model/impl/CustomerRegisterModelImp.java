/*
 * Adds and edits reception records and supports the form with a phone lookup and a record fetch.
 * registerCustomer and updateCustomer map the same CustomerRegisterAddBean getters to the keys
 * sent. updateCustomer also adds passengerFlowId to name the record and posts to a different path.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.bean.CustomerRegisterAddBean;
import com.rallevio.dms.model.ICustomerRegisterModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class CustomerRegisterModelImp extends BaseModel implements ICustomerRegisterModel {
    public CustomerRegisterModelImp(IBaseView baseView) {
        super(baseView);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }

    public void registerCustomer(CustomerRegisterAddBean bean, HttpCallback callback) {
        Map<String,Object> params = new HashMap<>();
        // Bean names and keys differ: DBegin goes out as arriveDate, DEnd as leaveTime, VCusMobile
        // as customerMobile, VCusName as customerName, VPeerNum as arrivePeopleNum and Valid as
        // cusValid. vMemo and vSaleman keep their names.
        params.put("arriveDate",bean.getDBegin());
        params.put("leaveTime",bean.getDEnd());
        params.put("customerMobile",bean.getVCusMobile());
        params.put("customerName",bean.getVCusName());
        params.put("vMemo",bean.getVMemo());
        params.put("arrivePeopleNum",bean.getVPeerNum());
        params.put("vSaleman",bean.getVSaleman());
        params.put("cusValid",bean.getValid());
        postJson("api/sale/salReception/addPassengerRecord",params,callback);
    }

    public void updateCustomer(CustomerRegisterAddBean bean, HttpCallback callback) {
        Map<String,Object> params = new HashMap<>();
        // Keep this mapping identical to registerCustomer's; only passengerFlowId is extra.
        params.put("arriveDate",bean.getDBegin());
        params.put("leaveTime",bean.getDEnd());
        params.put("customerMobile",bean.getVCusMobile());
        params.put("customerName",bean.getVCusName());
        params.put("vMemo",bean.getVMemo());
        params.put("arrivePeopleNum",bean.getVPeerNum());
        params.put("vSaleman",bean.getVSaleman());
        params.put("cusValid",bean.getValid());
        // Names the record to update. If the bean holds none, the map still contains this key with
        // a null value.
        params.put("passengerFlowId",bean.getPassengerFlowId());
        postJson("api/sale/salReception/updatePassengerRecord",params,callback);
    }

    public void checkPoneNum(String custMobile, HttpCallback callback) {
        Map<String,Object> params = new HashMap<>();
        // Sends the mobile number under the key phone to a clue lookup by phone.
        params.put("phone",custMobile);
        get("api/sale/salReception/selectClueByPhone",params,callback);
    }

    public void getReceptionDetails(String passengerFlowId, HttpCallback callback) {
        Map<String,Object> params = new HashMap<>();
        // Same request as CustomerDetailsModelImp.getReceptionDetails.
        params.put("passengerFlowId",passengerFlowId);
        get("api/sale/salReception/getSalPassengerById",params,callback);
    }
}
