/*
 * A filtered paged list request, a series lookup and an employee lookup, each answered by a view
 * success callback; only the list also has a fail callback. The view also declares registerBus and
 * unregisterBus, which carry no request result.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.ManagerChanceListBean;
import com.rallevio.dms.bean.SaleItemBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.bean.NormalListResult;
import com.galnovex.sh.common.bean.SeriesBean;

public interface IManagerChanceListPresenter extends BasePresenter {
    void getManagerChanceListData(int pageIndex, int pageSize, String searchContent, String intentLevel, String projectStatus, String intentSeries, String consultants, String filterType);
    void getAllSeriesData();
    void getEmployeeListData(String employeeName, String roleType);

    interface IManagerChanceListView extends IBaseView {
        /**
         * The list success takes a filterType String beside the result.
         */
        void getManagerChanceListSuccess(ManagerChanceListBean info, String filterType);
        void getManagerChanceListFail();
        void getListAllCarSeriesSuccess(NormalListResult<SeriesBean> info);
        void getSalesListSuccess(NormalListResult<SaleItemBean> info);
        void registerBus();
        void unregisterBus();
    }
}
