package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.ReceptionListBean;
import com.rallevio.dms.bean.RecrptionListValidNumBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;

public interface IReceptionListPresenter extends BasePresenter {
    void getReceptionListData(String startDate, String endDate, int pageIndex, String orderNo, String keyword, int pageCount);
    void getSalPassFlowSum(String startDate, String endDate, int pageIndex, String orderNo, String keyword, int pageCount);

    interface IReceptionListView extends IBaseView {
        void getReceptionListDataSuccess(ReceptionListBean bean);
        void getReceptionListDataFail();
        void getSalPassFlowSumSuccess(RecrptionListValidNumBean bean);
    }
}
