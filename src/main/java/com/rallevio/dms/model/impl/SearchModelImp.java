package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.ISearchModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Searches by the typed text.
 */
public class SearchModelImp extends BaseModel implements ISearchModel {
    public SearchModelImp(IBaseView view) {
        super(view);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }

    @Override
    public void getDriverList(String s, HttpCallback callback) {
        search(Api.SEARCH_CLIENT, s, callback);
    }

    @Override
    public void getTaskList(String s, HttpCallback callback) {
        search(Api.FOLLOW_UP_LIST, s, callback);
    }

    @Override
    public void getClueList(String s, HttpCallback callback) {
        search(Api.SEARCH_CLUE, s, callback);
    }

    @Override
    public void getCustomerList(String s, HttpCallback callback) {
        search(Api.SEARCH_CLIENT, s, callback);
    }

    private void search(String url, String s, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("queryContent", s);
        get(url, map, callback);
    }
}
