/*
 * Declares one request that sends a thread's defeat reason as a ThreadFollowBean, answered by a
 * success or a fail callback on the view.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.ThreadFollowBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;

public interface IThreadDefeatReasonPresenter extends BasePresenter {
    void threadDefeatReason(ThreadFollowBean threadFollowBean);

    interface IThreadDefeatReasonView extends IBaseView {
        void threadDefeatReasonSuccess();
        void threadDefeatReasonFail();
    }
}
