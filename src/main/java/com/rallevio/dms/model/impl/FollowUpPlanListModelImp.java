/*
 * Queries follow-up plans in two request families, each offering a page of rows and a matching
 * summary. getFollowUpPlanListData and getFollowUpPlanSumData build the same parameter map and
 * differ only in endpoint, and the two Net methods do the same for the salClueTrack endpoints. The
 * Net methods send several values under other keys and take their arguments in another order, so
 * switching a caller between families means remapping arguments, not only changing the method
 * name. getAllSeriesData sends no parameters.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.IFollowUpPlanListModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 跟进计划
 */

public class FollowUpPlanListModelImp extends BaseModel implements IFollowUpPlanListModel {
    public FollowUpPlanListModelImp(IBaseView view) {
        super(view);
    }


    /**
     * Every argument is forwarded unchanged: null filters go in as null, and pageNum and pageSize
     * go out as current and size.
     */
    @Override
    public void getFollowUpPlanListData(int pageNum, int pageSize, String customerNameOrMobilePhone, String conditionDay, String customerType, String intentLevel, String intentSeries, String planDateStart, String planDateEnd, String clueDateStart, String clueDateEnd, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("current", pageNum);
        params.put("size", pageSize);
        params.put("customerNameOrMobilePhone", customerNameOrMobilePhone);
        params.put("conditionDay", conditionDay);
        params.put("customerType", customerType);
        params.put("intentLevel", intentLevel);
        params.put("intentSeries", intentSeries);
        params.put("planDateStart", planDateStart);
        params.put("planDateEnd", planDateEnd);
        params.put("clueDateStart", clueDateStart);
        params.put("clueDateEnd", clueDateEnd);
        // Sort order is fixed to ascending; callers cannot change it through this method.
        params.put("sort", "asc");
        get("api/sale/actioned/listFollowUpRecord", params, callback);
    }

    @Override
    public void getFollowUpPlanSumData(int pageNum, int pageSize, String customerNameOrMobilePhone, String conditionDay, String customerType, String intentLevel, String intentSeries, String planDateStart, String planDateEnd, String clueDateStart, String clueDateEnd, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("current", pageNum);
        params.put("size", pageSize);
        params.put("customerNameOrMobilePhone", customerNameOrMobilePhone);
        params.put("conditionDay", conditionDay);
        params.put("customerType", customerType);
        params.put("intentLevel", intentLevel);
        params.put("intentSeries", intentSeries);
        params.put("planDateStart", planDateStart);
        params.put("planDateEnd", planDateEnd);
        params.put("clueDateStart", clueDateStart);
        params.put("clueDateEnd", clueDateEnd);
        params.put("sort", "asc");

        get("api/sale/actioned/getTrackSum", params, callback);
    }

    /**
     * Argument order differs from getFollowUpPlanListData: customerType comes after trackEnd, and
     * clueStart and clueEnd stand where clueDateStart and clueDateEnd were, so passing the other
     * method's arguments positionally misplaces them.
     */
    @Override
    public void getNetFollowUpPlanListData(int pageNum, int pageSize, String customerNameOrMobilePhone, String conditionDay, String intentLevel, String intentSeries, String trackStart, String trackEnd, String customerType, String clueStart, String clueEnd, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("current", pageNum);
        params.put("size", pageSize);
        // Values go out under different keys here: customerNameOrMobilePhone as queryContent,
        // conditionDay as nowDate and intentSeries as inteCarSeries.
        params.put("queryContent", customerNameOrMobilePhone);
        params.put("nowDate", conditionDay);
        params.put("intentLevel", intentLevel);
        params.put("inteCarSeries", intentSeries);
        params.put("trackStart", trackStart);
        params.put("trackEnd", trackEnd);
        // clueStatue is always put in with a fixed empty string and is not taken from any
        // argument.
        params.put("clueStatue", "");
        params.put("customerType", customerType);
        params.put("clueEnd", clueEnd);
        params.put("clueStart", clueStart);
        params.put("sort", "asc");
        get("api/sale/salClueTrack/getRecordByElectricitySales", params, callback);
    }

    @Override
    public void getNetFollowUpPlanSumData(int pageNum, int pageSize, String customerNameOrMobilePhone, String conditionDay, String intentLevel, String intentSeries, String trackStart, String trackEnd, String customerType, String clueStart, String clueEnd, HttpCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("current", pageNum);
        params.put("size", pageSize);
        params.put("queryContent", customerNameOrMobilePhone);
        params.put("nowDate", conditionDay);
        params.put("intentLevel", intentLevel);
        params.put("inteCarSeries", intentSeries);
        params.put("trackStart", trackStart);
        params.put("trackEnd", trackEnd);
        params.put("clueStatue", "");
        params.put("customerType", customerType);
        params.put("clueEnd", clueEnd);
        params.put("clueStart", clueStart);
        params.put("sort", "asc");
        get("api/sale/salClueTrack/getReceptionTaskSum", params, callback);
    }

    @Override
    public void getAllSeriesData(HttpCallback httpCallback) {
        // The empty map still goes to get, so the request has no query parameters.
        Map<String, Object> params = new HashMap<>();
        get("api/basedata/model/allSeries", params, httpCallback);
    }


    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }

}
