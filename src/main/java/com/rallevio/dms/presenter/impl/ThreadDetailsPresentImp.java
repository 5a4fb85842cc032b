/*
 * Backs a thread details screen with five independent requests: follow records and details looked
 * up by thread id, time limits looked up by level, and two submissions that change a thread's
 * status. Each request wraps its model call in an HttpCallback, and each success forwards to a
 * matching view method only when isAttachedView() is true. The class declares no fields and the
 * requests never read each other's results, so this class imposes no order on them.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.FollowRecordBean;
import com.rallevio.dms.bean.ThreadDetailsBean;
import com.rallevio.dms.bean.ThreadFollowBean;
import com.rallevio.dms.bean.ThreadTimeLimitBean;
import com.rallevio.dms.model.IThreadDetailsModel;
import com.rallevio.dms.model.impl.ThreadDetailsModelImp;
import com.rallevio.dms.presenter.IThreadDetailsPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.http.HttpCallback;

public class ThreadDetailsPresentImp extends BasePresenterImp<IThreadDetailsPresenter.IThreadDetailsView, IThreadDetailsModel> implements IThreadDetailsPresenter {

    public ThreadDetailsPresentImp(IThreadDetailsView view) {
        super(view);
    }

    @Override
    protected IThreadDetailsModel getModel(IThreadDetailsView view) {
        // The model is built from the same view that was passed to the constructor.
        return new ThreadDetailsModelImp(view);
    }

    @Override
    public void getFollowRecord(String threadId) {
        // The FollowRecordBean is handed to the view as delivered. On failure the view receives no
        // details from the HttpResponse.
        model.getFollowRecord(threadId, new HttpCallback<FollowRecordBean>() {
            @Override
            public void onSuccess(FollowRecordBean followRecordBeanNormalListResult) {
                if (isAttachedView()) {
                    view.getFollowRecordSuccess(followRecordBeanNormalListResult);
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
                if (isAttachedView()) {
                    view.getFollowRecordFail();
                }
            }
        });
    }

    @Override
    public void getThreadDetails(String threadId) {
        // The details bean goes to the view unchanged, and both branches use the same attach
        // check.
        model.getThreadDetails(threadId, new HttpCallback<ThreadDetailsBean>() {
            @Override
            public void onSuccess(ThreadDetailsBean threadDetailsBean) {
                if (isAttachedView()) {
                    view.getThreadDetailsSuccess(threadDetailsBean);
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
                if (isAttachedView()) {
                    view.getThreadDetailsFail();
                }
            }
        });
    }

    @Override
    public void selectTimeLimitByLevel() {
        // No thread id is sent with this request. When a view is attached, the returned
        // ThreadTimeLimitBean goes to selectTimeLimitByLevelSuccess.
        model.selectTimeLimitByLevel(new HttpCallback<ThreadTimeLimitBean>() {
            @Override
            public void onSuccess(ThreadTimeLimitBean bean) {
                if(isAttachedView()){
                    view.selectTimeLimitByLevelSuccess(bean);
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
                isAttachedView();
            }
        });
    }

    @Override
    public void effectiveThread(ThreadFollowBean threadFollowBean) {
        // The ThreadFollowBean is sent through the model's IEffectiveThread call. The success
        // payload is ignored, so only a success or fail signal reaches the view.
        model.IEffectiveThread(threadFollowBean, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                if (isAttachedView()) {
                    view.effectiveThreadSuccess();
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
                if (isAttachedView()) {
                    view.effectiveThreadFail();
                }
            }
        });
    }

    @Override
    public void threadExamineDefeatReason(String threadId) {
        // Only the thread id is sent here, whereas threadDefeatReason elsewhere takes a whole
        // ThreadFollowBean. The reply payload is discarded.
        model.threadExamineDefeatReason(threadId, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                if (isAttachedView()) {
                    view.threadExamineDefeatReasonSuccess();
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
                if (isAttachedView()) {
                    view.threadExamineDefeatReasonFail();
                }
            }
        });
    }
}
