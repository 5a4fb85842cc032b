/*
 * Loads the clue-tracking list used for cleaning up clues, the totals for the same filter, and the
 * series list that fills the filter. getClearThread and getCleanClueSum build identical maps and
 * differ only in path. Each map holds paging, a text search, series, intent level, tracking
 * window, current date and status, with sort fixed to asc. A filter change must be made in both
 * methods, or the list and its totals stop matching.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.IClearThreadListModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class ClearThreadListModelImp extends BaseModel implements IClearThreadListModel {
    public ClearThreadListModelImp(IBaseView baseView) {
        super(baseView);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }

    public void getClearThread(int current, int size, String queryContent, String inteCarSeries, String intentLevel, String trackStart, String trackEnd, String nowDate, String clueStatue, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        // current and size are autoboxed to Integer in the map. This class neither validates nor
        // offsets them, so whether paging starts at 0 or 1 is up to the caller.
        params.put("current", current);
        params.put("size", size);
        params.put("queryContent", queryContent);
        params.put("clueStatue", clueStatue);
        params.put("inteCarSeries", inteCarSeries);
        params.put("intentLevel", intentLevel);
        params.put("trackStart", trackStart);
        params.put("trackEnd", trackEnd);
        params.put("nowDate", nowDate);
        // The sort order is fixed, and callers cannot change it through this method.
        params.put("sort", "asc");
        get("api/sale/salClueTrack/getRecordByElectricitySales", params, callback);
    }

    public void getAllSeriesData(HttpCallback callback) {
        // Sends no parameters; the series list is not narrowed by any of the filters above.
        Map<String, Object> params = new HashMap<>();
        get("api/basedata/model/allSeries", params, callback);
    }

    public void getCleanClueSum(int current, int size, String queryContent, String inteCarSeries, String intentLevel, String trackStart, String trackEnd, String nowDate, String clueStatue, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        params.put("queryContent", queryContent);
        params.put("clueStatue", clueStatue);
        params.put("inteCarSeries", inteCarSeries);
        params.put("intentLevel", intentLevel);
        params.put("trackStart", trackStart);
        params.put("trackEnd", trackEnd);
        params.put("nowDate", nowDate);
        // Keep this map in step with getClearThread so totals describe the same filter as the
        // list.
        params.put("sort", "asc");
        get("api/sale/salClueTrack/getCleanClueSum", params, callback);
    }
}
