/*
 * Declares the follow-plan requests: thread details by tracking plan and clue record, its follow
 * records, the time limits by level, and marking a thread effective from a ThreadFollowBean.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.FollowRecordBean;
import com.rallevio.dms.bean.ThreadDetailsBean;
import com.rallevio.dms.bean.ThreadFollowBean;
import com.rallevio.dms.bean.ThreadTimeLimitBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;

public interface ISaleThreadFollowPlanPresenter extends BasePresenter {
    void getSaleThreadFollowPlan(String trackingPlanId, String clueRecordId);
    void getFollowRecord(String threadId);
    void selectTimeLimitByLevel();
    void effectiveThread(ThreadFollowBean data);

    interface ISaleThreadFollowPlanView extends IBaseView {
        void getSaleThreadFollowPlanSuccess(ThreadDetailsBean bean);
        void getSaleThreadFollowPlanFail();
        void getFollowRecordSuccess(FollowRecordBean bean);
        void getFollowRecordFail();
        /**
         * Unlike the other three requests, the time-limit lookup declares no fail callback.
         */
        void selectTimeLimitByLevelSuccess(ThreadTimeLimitBean bean);
        void effectiveThreadSuccess();
        void effectiveThreadFail();
    }
}
