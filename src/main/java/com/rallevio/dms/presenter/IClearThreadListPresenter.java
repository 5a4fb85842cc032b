/*
 * A filtered list request and a count request that take identical paging and filter arguments,
 * plus a series lookup. Each reports only through a success callback on the nested view, since no
 * failure callbacks are declared.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.CleanClueSumData;
import com.rallevio.dms.bean.NetFollowUpRecordBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.bean.NormalListResult;
import com.galnovex.sh.common.bean.SeriesBean;

public interface IClearThreadListPresenter extends BasePresenter {
    void getClearThreadList(int pageNumber, int pageSize, String queryContent, String inteCarSeries, String intentLevel, String trackStart, String trackEnd, String nowDate, String clueStatue);
    void getAllSeriesData();
    /**
     * Takes the same nine arguments in the same order as getClearThreadList, so both can be called
     * with one set of filter values.
     */
    void getCleanClueSum(int pageNumber, int pageSize, String queryContent, String inteCarSeries, String intentLevel, String trackStart, String trackEnd, String nowDate, String clueStatue);

    interface IClearThreadView extends IBaseView {
        void getClearThreadListSuccess(NetFollowUpRecordBean netFollowUpRecordBean);
        void getListAllCarSeriesSuccess(NormalListResult<SeriesBean> dataBeanNormalListResult);
        void getCleanClueSumSuccess(CleanClueSumData cleanClueSumData);
    }
}
