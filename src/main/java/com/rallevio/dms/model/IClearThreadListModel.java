/*
 * Loads all series for filtering, plus a paged list and its sum.
 */
package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface IClearThreadListModel extends IModel {
    void getAllSeriesData(HttpCallback httpCallback);

    void getClearThread(int pageNum, int pageSize, String queryContent,String inteCarSeries,String intentLevel, String trackStart, String trackEnd, String nowDate, String clueStatue, HttpCallback httpCallback);

    /**
     * Takes the parameters of getClearThread in the same order, so one set of filter values can
     * feed both calls.
     */
    void getCleanClueSum(int pageNum, int pageSize, String queryContent,String inteCarSeries,String intentLevel, String trackStart, String trackEnd, String nowDate, String clueStatue, HttpCallback httpCallback);

}
