/*
 * Two list and sum request pairs plus a series lookup, all void and reported through success
 * callbacks on the nested view, which declares no failure callbacks. Each sum request takes the
 * same arguments in the same order as its list request, so one set of filter values serves both.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.FollowUpRecordBean;
import com.rallevio.dms.bean.FollowUpSumBean;
import com.rallevio.dms.bean.NetFollowUpRecordBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.bean.NormalListResult;
import com.galnovex.sh.common.bean.SeriesBean;

public interface IFollowUpPlanListPresenter extends BasePresenter {
    void getFollowUpPlanListData(int pageNum, int pageSize, String customerNameOrMobilePhone, String conditionDay, String customerType, String intentLevel, String intentSeries, String planDateStart, String planDateEnd, String clueDateStart, String clueDateEnd);
    void getFollowUpPlanSumData(int pageNum, int pageSize, String customerNameOrMobilePhone, String conditionDay, String customerType, String intentLevel, String intentSeries, String planDateStart, String planDateEnd, String clueDateStart, String clueDateEnd);
    /**
     * This pair orders its filters differently from the first pair: intentLevel and intentSeries
     * come before the track dates and customerType moves after them, so positional arguments must
     * not be copied across pairs.
     */
    void getNetFollowUpPlanListData(int pageNum, int pageSize, String customerNameOrMobilePhone, String conditionDay, String intentLevel, String intentSeries, String trackStart, String trackEnd, String customerType, String clueStart, String clueEnd);
    void getNetFollowUpPlanSumData(int pageNum, int pageSize, String customerNameOrMobilePhone, String conditionDay, String intentLevel, String intentSeries, String trackStart, String trackEnd, String customerType, String clueStart, String clueEnd);
    void getAllSeriesData();

    interface IFollowUpPlanListView extends IBaseView {
        void getFollowUpPlanListSuccess(FollowUpRecordBean list);
        /**
         * Both sum requests answer with FollowUpSumBean, while the two lists return different
         * record beans.
         */
        void getFollowUpPlanSumSuccess(FollowUpSumBean followUpSumBean);
        void getNetFollowUpPlanListSuccess(NetFollowUpRecordBean netRecordBean);
        void getNetFollowUpPlanSumSuccess(FollowUpSumBean followUpSumBean);
        void getListAllCarSeriesSuccess(NormalListResult<SeriesBean> seriesBeans);
    }
}
