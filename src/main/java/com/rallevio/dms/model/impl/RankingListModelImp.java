/*
 * Fetches the question ranking list for a period. rankingList puts the time string under
 * monthSearch exactly as given, with no format check, and sends it with the caller's callback
 * through the inherited get.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.IRankingListModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class RankingListModelImp extends BaseModel implements IRankingListModel {
    public RankingListModelImp(IBaseView baseView) {
        super(baseView);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }

    @Override
    public void rankingList(String time, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("monthSearch", time);
        get("api/sale/question/rankingList", map, callback);
    }
}
