/*
 * Fetches follow-up plan lists and their sums in two families with different filter orders, plus
 * all series for filtering.
 */
package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface IFollowUpPlanListModel extends IModel {
    void getFollowUpPlanListData(int pageNum, int pageSize, String customerNameOrMobilePhone, String conditionDay, String customerType, String intentLevel, String intentSeries, String planDateStart, String planDateEnd, String clueDateStart, String clueDateEnd, HttpCallback httpCallback);

    /**
     * Takes the list call's parameters in the same order, so one set of filters can drive both
     * calls.
     */
    void getFollowUpPlanSumData(int pageNum, int pageSize, String customerNameOrMobilePhone, String conditionDay, String customerType, String intentLevel, String intentSeries, String planDateStart, String planDateEnd, String clueDateStart, String clueDateEnd, HttpCallback httpCallback);

    void getAllSeriesData(HttpCallback httpCallback);
    /**
     * The Net variants take their own eleven filters plus the callback.
     */
    void getNetFollowUpPlanListData(int pageNum, int pageSize, String customerNameOrMobilePhone, String conditionDay, String intentLevel, String intentSeries, String trackStart, String trackEnd, String customerType, String clueStart, String clueEnd, HttpCallback httpCallback);

    /**
     * Its parameters match getNetFollowUpPlanListData. Compared with the non-Net pair, intentLevel
     * and intentSeries come before the date range and customerType comes after it. All of them are
     * Strings, so passing arguments in the other family's order still compiles.
     */
    void getNetFollowUpPlanSumData(int pageNum, int pageSize, String customerNameOrMobilePhone, String conditionDay, String intentLevel, String intentSeries, String trackStart, String trackEnd, String customerType, String clueStart, String clueEnd, HttpCallback httpCallback);

}
