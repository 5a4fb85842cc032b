/*
 * Declares one request that marks a thread undetermined from a ThreadFollowBean, answered by a
 * success or a fail callback on the view.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.ThreadFollowBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;

public interface IUndeterminedThreadPresenter extends BasePresenter {
    void undeterminedThread(ThreadFollowBean threadFollowBean);

    interface IUndeterminedThreadView extends IBaseView {
        void undeterminedThreadSuccess();
        void undeterminedThreadFail();
    }
}
