/*
 * A filtered paged list request, a series lookup and an employee lookup, each answered by a
 * success callback on the nested view; only the list has a fail callback. registerBus and
 * unregisterBus sit on the view too but carry no result.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.ManagerThreadListData;
import com.rallevio.dms.bean.SaleItemBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.bean.NormalListResult;
import com.galnovex.sh.common.bean.SeriesBean;

public interface IManagerThreadListPresenter extends BasePresenter {
    void getManagerThreadListData(int pageIndex, int pageSize, String searchContent, String seriesId, String clueSourceStatus, String clueStatus, String owner, String filterType);
    void getAllSeriesData();
    void getEmployeeListData(String employeeName, String roleType);

    interface IManagerThreadListView extends IBaseView {
        /**
         * The list success takes a type String beside the data.
         */
        void getManagerThreadListSuccess(ManagerThreadListData data, String type);
        void getManagerThreadListFail();
        void getListAllCarSeriesSuccess(NormalListResult<SeriesBean> data);
        void getSalesListSuccess(NormalListResult<SaleItemBean> data);
        void registerBus();
        void unregisterBus();
    }
}
