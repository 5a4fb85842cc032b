/*
 * Fetches the history of sale opportunities for one mobile phone number with a single GET and
 * hands the result to the given HttpCallback.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.IHistoryChanceModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class IHistoryChanceModelImp extends BaseModel implements IHistoryChanceModel {
    public IHistoryChanceModelImp(IBaseView view) {
        super(view);
    }

    @Override
    public void gethistoryChanceList(String mobilePhone, HttpCallback httpCallback) {
        Map<String, Object> params = new HashMap<>();
        // A null or empty phone number is sent as is, with no check before the request.
        params.put("mobilePhone", mobilePhone);
        get("api/sale/potenCus/selectProjectHistory", params, httpCallback);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }
}
