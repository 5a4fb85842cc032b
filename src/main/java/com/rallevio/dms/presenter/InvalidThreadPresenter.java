/*
 * Declares fetching the invalid-thread list and invalidating a thread from a ThreadFollowBean. The
 * list callbacks take no arguments, so no list data reaches the view through them.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.ThreadFollowBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;

public interface InvalidThreadPresenter extends BasePresenter {
    void getInvalidThreadList();
    void invalidThread(ThreadFollowBean bean);

    interface IinvalidThreadView extends IBaseView {
        void getInvalidThreadListSuccess();
        void invalidThreadSuccess();
        void invalidThreadFail();
        void getInvalidThreadListFail();
    }
}
