/*
 * Client and clue lookups for the search screens. Each method puts its single text argument in a
 * new map under one key and hands it to the inherited get. Clients are matched through
 * selectCustomerInfo, and clues by potentialName through qureyClue.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.ISearchClientModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class SearchClientModelImp extends BaseModel implements ISearchClientModel {
    public SearchClientModelImp(IBaseView view) {
        super(view);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }

    /**
     * The screens pass the typed search text (name or phone), sent as "searchCondition" like
     * DistributeThreadListModelImp.getDistributeChanceListData.
     */
    @Override
    public void getClientList(String searchCondition, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("searchCondition", searchCondition);
        get("api/sale/actioned/selectCustomerInfo", map, callback);
    }

    @Override
    public void getSearchClueList(String potentialName, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        // Clue search sends the text as potentialName rather than searchCondition.
        map.put("potentialName", potentialName);
        get("api/sale/salClueTrack/qureyClue", map, callback);
    }
}
