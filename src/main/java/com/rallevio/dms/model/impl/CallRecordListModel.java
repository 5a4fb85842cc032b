/*
 * Fetches one page of call records for a business item with the inherited get call. businessType
 * and businessId select the records, and currentPage and pageSize pick the page. The base URL is
 * Api.HTTP_BASE_URL, and the result goes to the caller's HttpCallback.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.ICallRecordListModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class CallRecordListModel extends BaseModel implements ICallRecordListModel {
    public CallRecordListModel(IBaseView view) {
        super(view);
    }

    @Override
    public void getCallRecordList(int currentPage, int pageSize, String businessType, String businessId, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("businessType", businessType);
        map.put("currentPage", currentPage);
        map.put("pageSize", pageSize);
        map.put("businessId", businessId);
        get("api/sale/callRecord", map, callback);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }
}
