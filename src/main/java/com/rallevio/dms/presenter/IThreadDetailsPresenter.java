/*
 * Declares the thread-details requests: follow records and details by thread id, time limits by
 * level, marking the thread effective from a ThreadFollowBean, and examining its defeat reason.
 * Each request has both callbacks except the time-limit lookup, which has only success.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.FollowRecordBean;
import com.rallevio.dms.bean.ThreadDetailsBean;
import com.rallevio.dms.bean.ThreadFollowBean;
import com.rallevio.dms.bean.ThreadTimeLimitBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;

public interface IThreadDetailsPresenter extends BasePresenter {
    void getFollowRecord(String threadId);
    void getThreadDetails(String threadId);
    void selectTimeLimitByLevel();
    void effectiveThread(ThreadFollowBean threadFollowBean);
    /**
     * It takes only the thread id, unlike IThreadDefeatReasonPresenter's request, which sends a
     * whole ThreadFollowBean.
     */
    void threadExamineDefeatReason(String threadId);

    interface IThreadDetailsView extends IBaseView {
        void getFollowRecordSuccess(FollowRecordBean bean);
        void getFollowRecordFail();
        void getThreadDetailsSuccess(ThreadDetailsBean followBean);
        void getThreadDetailsFail();
        void selectTimeLimitByLevelSuccess(ThreadTimeLimitBean bean);
        void effectiveThreadSuccess();
        void effectiveThreadFail();
        void threadExamineDefeatReasonSuccess();
        void threadExamineDefeatReasonFail();
    }
}
