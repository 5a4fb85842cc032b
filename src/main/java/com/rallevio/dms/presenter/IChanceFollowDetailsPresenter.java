/*
 * Three void requests: a detail lookup by projectFollowUpId, a record list by projectId and a
 * submission of a ChanceFollowBean, each reported through a success and fail callback on the
 * nested view.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.ChanceFollowBean;
import com.rallevio.dms.bean.ChanceFollowDetailsBean;
import com.rallevio.dms.bean.FollowRecordBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;

public interface IChanceFollowDetailsPresenter extends BasePresenter {
    void getChanceFollowDetails(String projectFollowUpId);
    void getChanceFollowRecord(String projectId);
    void chanceContinueFollow(ChanceFollowBean bean);

    interface IChanceFollowDetailsView extends IBaseView {
        void getChanceFollowDetailsSuccess(ChanceFollowDetailsBean chanceFollowDetailsBean);
        void getChanceFollowDetailsFail();
        void getChanceFollowRecordSuccess(FollowRecordBean followRecordBean);
        void getChanceFollowRecordFail();
        /**
         * The submission callbacks carry no data, unlike the two lookup successes.
         */
        void chanceContinueFollowSuccess();
        void chanceContinueFollowFail();
    }
}
