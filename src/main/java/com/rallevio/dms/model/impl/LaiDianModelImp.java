/*
 * Looks up customer information by phone number for a given salesperson. getLaiDianData puts
 * phoneNum under mobile and sellNum under saleMan, then passes the map to the inherited get with
 * the customerInfo path and the caller's callback.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.ILaiDianModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class LaiDianModelImp extends BaseModel implements ILaiDianModel {
    public LaiDianModelImp(IBaseView baseView) {
        super(baseView);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }

    @Override
    public void getLaiDianData(String phoneNum, String sellNum, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phoneNum);
        map.put("saleMan", sellNum);
        get("api/sale/callCustomer/customerInfo", map, callback);
    }
}
