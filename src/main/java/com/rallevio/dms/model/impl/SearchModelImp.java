/*
 * Runs four text searches that differ only in endpoint. Each public method passes an Api constant
 * and the query to search, which wraps the text under queryContent and calls the inherited get.
 */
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
    public void getDriverList(String queryContent, HttpCallback callback) {
        search(Api.SEARCH_CLIENT, queryContent, callback);
    }

    @Override
    public void getTaskList(String queryContent, HttpCallback callback) {
        search(Api.FOLLOW_UP_LIST, queryContent, callback);
    }

    @Override
    public void getClueList(String queryContent, HttpCallback callback) {
        search(Api.SEARCH_CLUE, queryContent, callback);
    }

    @Override
    public void getCustomerList(String queryContent, HttpCallback callback) {
        // Uses the same endpoint and key as getDriverList, so both send identical requests for the
        // same text.
        search(Api.SEARCH_CLIENT, queryContent, callback);
    }

    /**
     * Every search sends a one-entry map; an empty or null query is passed through unchanged.
     */
    private void search(String url, String queryContent, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("queryContent", queryContent);
        get(url, map, callback);
    }
}
