package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface ICarIndexModel extends IModel {
    void getTcCodeType(String type, HttpCallback callback);

    void getTcCodeType1(String type, HttpCallback callback);

    void getAllCarSeries(HttpCallback callback);
    /**
     * Each lookup narrows by series: type by series, then colours by series and colour flag.
     */
    void getAllCarType(String seriesId, HttpCallback callback);
    void getAllCarColor(String seriesId, String colorFlag,HttpCallback callback);
    void getAllInnerCarColor(String seriesId, String colorFlag,HttpCallback callback);
}
