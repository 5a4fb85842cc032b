/*
 * Five void requests keyed by project id, customer id or role code, each paired with a success and
 * fail callback on the nested view. The view also declares an examineDefeateProjectReason success
 * and fail pair that matches none of the five requests.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.ChanceDetailsBean;
import com.rallevio.dms.bean.CustomerHistoryOfferBean;
import com.rallevio.dms.bean.FollowRecordBean;
import com.rallevio.dms.bean.HomeTestDriverBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;

public interface IChanceDetailsPresenter extends BasePresenter {
    void getChanceDetails(String projectId);
    void getChanceFollowRecord(String projectId);
    void getOfferHistory(String projectID);
    void getIsAddPrice(String customerId);
    void getHomeDriverTesting(String appRoleCode);

    interface IChanceDetailsView extends IBaseView {
        void getChanceDetailsSuccess(ChanceDetailsBean detailsBean);
        void getChanceDetailsFail();
        void getChanceFollowRecordSuccess(FollowRecordBean bean);
        void getChanceFollowRecordFail();
        void getOfferHistorySuccess(CustomerHistoryOfferBean bean);
        void getOfferHistoryFail();
        /**
         * This success callback takes no argument, so success or fail is the whole answer to
         * getIsAddPrice.
         */
        void getIsAddPriceSuccess();
        void getIsAddPriceFail();
        void getHomeDriverTestingSuccess(HomeTestDriverBean bean);
        void getHomeDriverTestingFail();
        void examineDefeateProjectReasonSuccess();
        void examineDefeateProjectReasonFail();
    }
}
