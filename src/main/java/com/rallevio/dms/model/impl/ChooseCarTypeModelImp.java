/*
 * Fetches the cars offered for test drives with a get that sends no parameters; the result reaches
 * the caller through the callback.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.IChooseCarTypeModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class ChooseCarTypeModelImp extends BaseModel implements IChooseCarTypeModel {
    public ChooseCarTypeModelImp(IBaseView baseView) {
        super(baseView);
    }

    public void chooseCarType(HttpCallback callback) {
        // An empty map is still passed because get takes a parameter map; no filter is applied.
        Map<String,Object> params = new HashMap<>();
        get("api/sale/testDrive/selectTestCarInfo",params,callback);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }
}
