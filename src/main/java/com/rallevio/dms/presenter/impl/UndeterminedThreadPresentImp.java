/*
 * Marks a thread as undetermined by sending the ThreadFollowBean to the model. The reply becomes
 * undeterminedThreadSuccess or undeterminedThreadFail on the view, each called only while
 * isAttachedView() is true.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.ThreadFollowBean;
import com.rallevio.dms.model.IUndeterminedThreadModel;
import com.rallevio.dms.model.impl.UndeterminedThreadModelImp;
import com.rallevio.dms.presenter.IUndeterminedThreadPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.http.HttpCallback;

public class UndeterminedThreadPresentImp extends BasePresenterImp<IUndeterminedThreadPresenter.IUndeterminedThreadView, IUndeterminedThreadModel> implements IUndeterminedThreadPresenter {

    public UndeterminedThreadPresentImp(IUndeterminedThreadView view) {
        super(view);
    }

    @Override
    protected IUndeterminedThreadModel getModel(IUndeterminedThreadView view) {
        // The model is built from the same view that was passed to the constructor.
        return new UndeterminedThreadModelImp(view);
    }

    @Override
    public void undeterminedThread(ThreadFollowBean threadFollowBean) {
        // The success payload is ignored and the HttpResponse on failure is not read, so the view
        // gets only a bare success or failure signal.
        model.undeterminedThread(threadFollowBean, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                if (isAttachedView()) {
                    view.undeterminedThreadSuccess();
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
                if (isAttachedView()) {
                    view.undeterminedThreadFail();
                }
            }
        });
    }
}
