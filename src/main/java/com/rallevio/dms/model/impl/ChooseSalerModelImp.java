/*
 * Fetches the sales staff list filtered by a free-text condition. The condition is sent as the
 * condition parameter of a single get, and the result reaches the caller through the callback.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.IChooseSalerModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class ChooseSalerModelImp extends BaseModel implements IChooseSalerModel {
    public ChooseSalerModelImp(IBaseView baseView) {
        super(baseView);
    }

    @Override
    public void getSaleList(String condition, HttpCallback callback) {
        Map<String,Object> params = new HashMap<>();
        // The condition is not trimmed or checked; an empty or null value is forwarded as is.
        params.put("condition",condition);
        get("api/sale/salReception/getSaleList",params,callback);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }
}
