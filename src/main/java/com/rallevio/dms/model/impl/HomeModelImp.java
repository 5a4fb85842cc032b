/*
 * Issues the GET requests behind the home view, covering paged lists, counts, region data and
 * notices. Each method builds its own parameter map, often an empty one, and none of them calls
 * another or keeps state. Every paged method sends its page number and page size under the keys
 * current and size.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.IHomeModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class HomeModelImp extends BaseModel implements IHomeModel {
    public HomeModelImp(IBaseView view) {
        super(view);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }

    @Override
    public void getDistributeThreadListData(int current, int size, String isDistribute,String cusName ,HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("isDistribute", isDistribute);
        params.put("cusName", cusName);
        get("api/sale/clue/clueView", params, callback);
    }

    @Override
    public void getAllListRegion(HttpCallback httpCallback) {
        Map<String, Object> params = new HashMap<>();
        get("api/basedata/region/listAllRegionData", params, httpCallback);
    }

    @Override
    public void getListRetainClueOrProject(int page, int rows, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("current", page);
        params.put("size", rows);
        get("api/sale/actioned/listRetainClueOrProject", params, callback);
    }

    @Override
    public void getHomePageReport(HttpCallback httpCallback) {
        get("api/sale/clue/homePageReport", new HashMap<>(), httpCallback);
    }

    @Override
    public void getSelectOutStockNum(HttpCallback httpCallback) {
        get("api/app/order/outstock/selectOutStockNum", new HashMap<>(), httpCallback);

    }

    /**
     * page and rows become current and size, as in getListRetainClueOrProject.
     */
    @Override
    public void getSelectOutStockPerson(int page, int rows, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("current", page);
        params.put("size", rows);
        get("api/app/order/outstock/selectOutStockPerson", params, callback);
    }

    @Override
    public void getSelectProjectOrOrderNum(HttpCallback httpCallback) {
        get("api/sale/actioned/selectProjectOrOrderNum", new HashMap<>(), httpCallback);

    }

    @Override
    public void getNoticeList(int current, int readStatus, int size, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("readStatus", readStatus);
        params.put("size", size);
        get("api/push/notify/page", params, callback);
    }
}
