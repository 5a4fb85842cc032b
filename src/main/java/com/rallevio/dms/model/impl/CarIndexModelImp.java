/*
 * Issues vehicle base-data lookups through the inherited get call against Api.HTTP_BASE_URL: all
 * car series, models for a series, colors for a series, and code entries by type. Each method
 * builds a fresh parameter map and passes the caller's HttpCallback straight through, so no state
 * is shared between calls.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.ICarIndexModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class CarIndexModelImp extends BaseModel implements ICarIndexModel {

    public CarIndexModelImp(IBaseView view) {
        super(view);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }

    @Override
    public void getAllCarSeries(HttpCallback callback) {
        // No filter is sent, so the request covers every series.
        Map<String, Object> map = new HashMap<>();

        get("api/basedata/model/allSeries", map, callback);
    }

    @Override
    public void getAllCarType(String seriesId, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("seriesId", seriesId);
        get("api/basedata/model/getModelBySeriesId", map, callback);
    }

    @Override
    public void getAllCarColor(String seriesId, String colorFlag, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("seriesId", seriesId);
        map.put("colorFlag", colorFlag);
        get("api/basedata/model/getColorBySeriesId", map, callback);
    }

    @Override
    public void getAllInnerCarColor(String seriesId, String colorFlag, HttpCallback callback) {
        // Sends exactly the same endpoint and parameters as getAllCarColor, so any difference
        // between the two results comes only from the colorFlag the caller passes.
        Map<String, Object> map = new HashMap<>();
        map.put("seriesId", seriesId);
        map.put("colorFlag", colorFlag);
        get("api/basedata/model/getColorBySeriesId", map, callback);
    }

    @Override
    public void getTcCodeType(String type, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        get("api/basedata/code/queryTcCodeByType", map, callback);
    }

    @Override
    public void getTcCodeType1(String type, HttpCallback callback) {
        // Builds the same request as getTcCodeType, so for the same type both return the same
        // data, each through its own callback.
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        get("api/basedata/code/queryTcCodeByType", map, callback);
    }
}
