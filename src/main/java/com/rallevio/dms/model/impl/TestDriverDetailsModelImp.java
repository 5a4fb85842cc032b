/*
 * Reads one test drive's details and cancels it, both keyed by the same vId. The read goes through
 * the inherited get, and the cancel through postJson with a one-entry body.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.ITestDriverDetailsModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class TestDriverDetailsModelImp extends BaseModel implements ITestDriverDetailsModel {
    public TestDriverDetailsModelImp(IBaseView view) {
        super(view);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }

    /**
     * The id is the test drive's vId, the key InputTestDriverInfoModelImp sends it under.
     */
    @Override
    public void getTestDriveDetails(String id, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        // For id "17" the request carries vId "17" and nothing else.
        map.put("vId", id);
        get("api/sale/testDrive/selectTestDriveInfo", map, callback);
    }

    /**
     * Only the endpoint and the send method set this apart from the detail read.
     */
    @Override
    public void cancelTestDriver(String id, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("vId", id);
        postJson("api/sale/testDrive/cancelTest", map, callback);
    }
}
