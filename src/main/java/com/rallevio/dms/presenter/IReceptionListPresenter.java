/*
 * Declares two reception-list requests that take the same filter and paging parameters, one for
 * the list page and one for a valid-number summary, with the view callbacks that receive them.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.ReceptionListBean;
import com.rallevio.dms.bean.RecrptionListValidNumBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;

public interface IReceptionListPresenter extends BasePresenter {
    void getReceptionListData(String arriveDate, String conditions, int pageIndex, String cusValid, String isFinish, int pageSize);
    /**
     * It takes the same six arguments as getReceptionListData, so one set of filters can drive
     * both requests; only a success callback is declared for it.
     */
    void getSalPassFlowSum(String arriveDate, String conditions, int pageIndex, String cusValid, String isFinish, int pageSize);

    interface IReceptionListView extends IBaseView {
        void getReceptionListDataSuccess(ReceptionListBean bean);
        void getReceptionListDataFail();
        void getSalPassFlowSumSuccess(RecrptionListValidNumBean bean);
    }
}
