/*
 * Fetches one reception record by its passengerFlowId with a single get.
 * CustomerRegisterModelImp.getReceptionDetails sends the identical request, so both must change
 * together.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.ICustomerDetailsModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class CustomerDetailsModelImp extends BaseModel implements ICustomerDetailsModel {
    public CustomerDetailsModelImp(IBaseView baseView) {
        super(baseView);
    }

    public void getReceptionDetails(String passengerFlowId, HttpCallback callback) {
        Map<String,Object> params = new HashMap<>();
        params.put("passengerFlowId",passengerFlowId);
        get("api/sale/salReception/getSalPassengerById",params,callback);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }
}
