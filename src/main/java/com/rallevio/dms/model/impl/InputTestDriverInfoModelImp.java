/*
 * Wraps two test-drive requests. One fetches the test-drive limits with no parameters. The other
 * posts a test-drive record built from an InputTestDriverInfoBean. Both hand a map and the
 * caller's HttpCallback to the inherited BaseModel methods, and results come back only through
 * that callback.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.bean.InputTestDriverInfoBean;
import com.rallevio.dms.model.InputTestDriverInfoModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 录入试驾信息
 */
public class InputTestDriverInfoModelImp extends BaseModel implements InputTestDriverInfoModel {
    public InputTestDriverInfoModelImp(IBaseView baseView) {
        super(baseView);
    }

    @Override
    public void getTestDriverLimit(HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        get("api/sale/testDrive/selectTestDriveLimit", map, callback);
    }

    @Override
    public void updateDriverInfo(InputTestDriverInfoBean bean, HttpCallback callback) {
        // Six bean values are copied through their getters when the call is made. A null bean
        // throws NullPointerException here, and a null field is still put, as a null value.
        Map<String, Object> map = new HashMap<>();
        map.put("beginMile", bean.getBeginMile());
        map.put("endMile", bean.getEndMile());
        map.put("recordVersion", bean.getRecordVersion());
        map.put("tryBegin", bean.getTryBegin());
        map.put("tryEnd", bean.getTryEnd());
        map.put("vId", bean.getVId());
        postJson("api/sale/testDrive/updateDriveInfo", map, callback);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }
}
