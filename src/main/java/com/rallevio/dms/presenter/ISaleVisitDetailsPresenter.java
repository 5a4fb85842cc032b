/*
 * Declares a sale visit's detail request, the follow records of its chance, and saving a visit
 * from a SaveVisitBean. Each of the three has a success and a fail callback on the view.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.FollowRecordBean;
import com.rallevio.dms.bean.SaleVisitDetailsBean;
import com.rallevio.dms.bean.SaveVisitBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;

public interface ISaleVisitDetailsPresenter extends BasePresenter {
    void getVisitDetails(String visitId);
    void getChanceFollowRecord(String chanceId);
    void saveSaleVisit(SaveVisitBean data);

    interface ISaleVisitDetailsView extends IBaseView {
        void getVisitDetailsSuccess(SaleVisitDetailsBean bean);
        void getVisitDetailsFail();
        void getChanceFollowRecordSuccess(FollowRecordBean bean);
        void getChanceFollowRecordFail();
        void saveSaleVisitSuccess();
        void saveSaleVisitFail();
    }
}
