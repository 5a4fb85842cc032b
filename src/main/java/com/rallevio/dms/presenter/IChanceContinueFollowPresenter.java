/*
 * Two void requests, one submitting a ChanceFollowBean and one fetching time limits with no
 * argument, each answered by a success or fail callback on the nested view; only the fetch success
 * carries data.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.ChanceFollowBean;
import com.rallevio.dms.bean.ThreadTimeLimitBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;

public interface IChanceContinueFollowPresenter extends BasePresenter {
    void chanceContinueFollow(ChanceFollowBean followBean);
    void selectTimeLimitByLevel();

    interface IChanceContinueFollowView extends IBaseView {
        void chanceContinueFollowSuccess();
        void chanceContinueFollowFail();
        void selectTimeLimitByLevelSuccess(ThreadTimeLimitBean timeLimitBean);
        void selectTimeLimitByLevelFail();
    }
}
