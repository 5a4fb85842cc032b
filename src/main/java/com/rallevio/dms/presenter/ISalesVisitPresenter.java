/*
 * Declares the paged sales-visit list request, filtered by condition day, search text, visit type
 * and two start/end string pairs. It has one success callback and none for failure.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.SaleVisitListBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;

public interface ISalesVisitPresenter extends BasePresenter {
    void getSalesVisitListData(int pageNum, int pageSize, String conditionDay, String searchContent, String visitType, String planStart, String planEnd, String buyStart, String buyEnd);

    interface ISalesVisitView extends IBaseView {
        void getSalesVisitListSuccess(SaleVisitListBean bean);
    }
}
