/*
 * Submits a defeat reason for a thread by sending the ThreadFollowBean through the model. The
 * outcome becomes one of two argument-free view calls, each made only while isAttachedView()
 * reports a view.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.ThreadFollowBean;
import com.rallevio.dms.model.IThreadDefeatReasonModel;
import com.rallevio.dms.model.impl.ThreadDefeatReasonModelImp;
import com.rallevio.dms.presenter.IThreadDefeatReasonPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.http.HttpCallback;

public class ThreadDefeatReasonPresentImp extends BasePresenterImp<IThreadDefeatReasonPresenter.IThreadDefeatReasonView, IThreadDefeatReasonModel> implements IThreadDefeatReasonPresenter {

    public ThreadDefeatReasonPresentImp(IThreadDefeatReasonView view) {
        super(view);
    }

    @Override
    protected IThreadDefeatReasonModel getModel(IThreadDefeatReasonView view) {
        // The model is built from the same view that was passed to the constructor.
        return new ThreadDefeatReasonModelImp(view);
    }

    @Override
    public void threadDefeatReason(ThreadFollowBean threadFollowBean) {
        // The success payload is discarded and the HttpResponse is not read, so the view gets only
        // a success or failure signal.
        model.threadDefeatReason(threadFollowBean, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                if (isAttachedView()) {
                    view.threadDefeatReasonSuccess();
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
                if (isAttachedView()) {
                    view.threadDefeatReasonFail();
                }
            }
        });
    }
}
