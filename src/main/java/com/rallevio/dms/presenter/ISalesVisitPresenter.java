package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.SaleVisitListBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;

public interface ISalesVisitPresenter extends BasePresenter {
    void getSalesVisitListData(int maxRows, int startRow, String dict, String startDate, String endDate, String visitSource, String visitToShopCount, String toAppointShopCount, String sortType);

    interface ISalesVisitView extends IBaseView {
        void getSalesVisitListSuccess(SaleVisitListBean bean);
    }
}
