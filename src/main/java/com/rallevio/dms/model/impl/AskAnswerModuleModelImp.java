/*
 * Sends question-list requests through the inherited get call against Api.HTTP_BASE_URL.
 * Unresolved and resolved questions take the same pageNum and pageSize parameters, while the
 * personal ranking request sends an empty parameter map. Every result is handed to the caller's
 * HttpCallback.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.IAskAnswerModuleModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class AskAnswerModuleModelImp extends BaseModel implements IAskAnswerModuleModel {
    public AskAnswerModuleModelImp(IBaseView view) {
        super(view);
    }

    @Override
    public void unresolved( int pageNum, int pageSize, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        get("api/sale/question/unresolved", map, callback);
    }

    @Override
    public void resolved( int pageNum, int pageSize, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        get("api/sale/question/resolved", map, callback);
    }

    @Override
    public void mypersonalRanking(HttpCallback callback) {
        // The map stays empty, so the ranking request carries no query parameters.
        Map<String, Object> map = new HashMap<>();
        get("api/sale/question/personalRanking", map, callback);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }
}
