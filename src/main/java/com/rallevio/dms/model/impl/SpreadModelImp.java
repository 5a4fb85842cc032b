/*
 * Fetches the home-page data: the region list, follow-up plan lists, clues to clear, test-drive
 * and visit summaries, reception data and notices. Each call fills a new map with its paging or
 * filter values and hands it to the inherited get. The three follow-up style lists add sort "asc"
 * to the page number and size, and the clear list also fixes clueStatue to "1".
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.ISpreadModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class SpreadModelImp extends BaseModel implements ISpreadModel {
    public SpreadModelImp(IBaseView view) {
        super(view);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }

    /**
     * Takes no parameters, so an empty map goes to the region list endpoint.
     */
    @Override
    public void getAllListRegion(HttpCallback callback) {
        get("api/basedata/region/listAllRegionData", new HashMap<String, Object>(), callback);
    }

    /**
     * The home page lists take the page number and size from the presenter.
     */
    @Override
    public void getNetFollowUpPlanListData(int current, int size, HttpCallback callback) {
        // For current 2 and size 20 the map is {current: 2, size: 20, sort: "asc"}.
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", size);
        map.put("sort", "asc");
        get("api/sale/salClueTrack/getRecordByElectricitySalesIndex", map, callback);
    }

    @Override
    public void getFollowUpPlanListData(int current, int size, HttpCallback callback) {
        // Uses the same paging and sort as the net follow-up list, sent to listFollowUpRecord
        // instead.
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", size);
        map.put("sort", "asc");
        get("api/sale/actioned/listFollowUpRecord", map, callback);
    }

    /**
     * Clues to clean up, as ClearThreadListModelImp.getClearThread asks for them with no filter.
     */
    @Override
    public void getClearThread(int current, int size, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", size);
        // The clue status filter is fixed here, so callers cannot ask for other statuses through
        // this method.
        map.put("clueStatue", "1");
        map.put("sort", "asc");
        get("api/sale/salClueTrack/getRecordByElectricitySales", map, callback);
    }

    /**
     * The screen passes the role, sent as in ChanceDetailsModelImp.getHomeDriverTesting.
     */
    @Override
    public void getHomeDriverTesting(String appRoleCode, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        // The role string is sent unchanged as appRoleCode.
        map.put("appRoleCode", appRoleCode);
        get("api/sale/testDrive/selectTesting", map, callback);
    }

    @Override
    public void getHomeSaleVisit(HttpCallback callback) {
        get("api/sale/salClueTrack/selectIndexVisit", new HashMap<String, Object>(), callback);
    }

    @Override
    public void getSpreadData(int current, int size, HttpCallback callback) {
        // Reception data is paged without a sort key, unlike the lists above.
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", size);
        get("api/sale/receptionist/getHomeReception", map, callback);
    }

    /**
     * The screen passes (1, 0, 50) like ReceptionistFragment, so the keys follow
     * ReceptionistModelImp.getNoticeList: current, readStatus, size.
     */
    @Override
    public void getNoticeList(int current, int readStatus, int size, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("readStatus", readStatus);
        map.put("size", size);
        get("api/push/notify/page", map, callback);
    }
}
