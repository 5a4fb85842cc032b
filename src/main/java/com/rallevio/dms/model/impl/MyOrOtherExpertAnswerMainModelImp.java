/*
 * Fetches answers and a personal ranking for the given id. Both methods put that id under the key
 * pid and differ only in their path, myAnswer or personalRanking. Results come back only through
 * the caller's callback.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.IMyOrOtherExpertAnswerMainModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class MyOrOtherExpertAnswerMainModelImp extends BaseModel implements IMyOrOtherExpertAnswerMainModel {
    public MyOrOtherExpertAnswerMainModelImp(IBaseView baseView) {
        super(baseView);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }

    @Override
    public void myAnswer(String id, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("pid", id);
        get("api/sale/question/myAnswer", map, callback);
    }

    @Override
    public void mypersonalRanking(String id, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("pid", id);
        get("api/sale/question/personalRanking", map, callback);
    }
}
