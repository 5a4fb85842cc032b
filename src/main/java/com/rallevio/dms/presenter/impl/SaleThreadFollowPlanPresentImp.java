/*
 * Drives a sale-thread follow-plan screen through four model requests: thread details, a thread's
 * follow records, time limits by level, and submitting a ThreadFollowBean. Each method passes its
 * arguments to the model unchanged, together with an HttpCallback. Each callback reaches the view
 * only while isAttachedView() returns true. The model is a SaleThreadFollowPlanModelImp built
 * around the view in getModel. This class declares no fields, so the requests run independently.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.FollowRecordBean;
import com.rallevio.dms.bean.ThreadDetailsBean;
import com.rallevio.dms.bean.ThreadFollowBean;
import com.rallevio.dms.bean.ThreadTimeLimitBean;
import com.rallevio.dms.model.ISaleThreadFollowPlanModel;
import com.rallevio.dms.model.impl.SaleThreadFollowPlanModelImp;
import com.rallevio.dms.presenter.ISaleThreadFollowPlanPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.http.HttpCallback;

public class SaleThreadFollowPlanPresentImp extends BasePresenterImp<ISaleThreadFollowPlanPresenter.ISaleThreadFollowPlanView, ISaleThreadFollowPlanModel> implements ISaleThreadFollowPlanPresenter {
    public SaleThreadFollowPlanPresentImp(ISaleThreadFollowPlanView view) {
        super(view);
    }

    @Override
    protected ISaleThreadFollowPlanModel getModel(ISaleThreadFollowPlanView view) {
        return new SaleThreadFollowPlanModelImp(view);
    }

    @Override
    public void getSaleThreadFollowPlan(String trackingPlanId, String clueRecordId) {
        // The details come from the model's getThreadFollowInfo, the same call the follow-info
        // presenter makes, but here both success and failure are reported to the view.
        model.getThreadFollowInfo(trackingPlanId, clueRecordId, new HttpCallback<ThreadDetailsBean>() {
            @Override
            public void onSuccess(ThreadDetailsBean data) {
                if (isAttachedView()) {
                    view.getSaleThreadFollowPlanSuccess(data);
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
                if (isAttachedView()) {
                    view.getSaleThreadFollowPlanFail();
                }
            }
        });
    }

    @Override
    public void getFollowRecord(String threadId) {
        // Same flow as the follow-record request in the follow-info presenter, with an added
        // failure report to the view through getFollowRecordFail.
        model.getFollowRecord(threadId, new HttpCallback<FollowRecordBean>() {
            @Override
            public void onSuccess(FollowRecordBean data) {
                if (isAttachedView()) {
                    view.getFollowRecordSuccess(data);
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
    public void selectTimeLimitByLevel() {
        // No arguments are sent, and the ThreadTimeLimitBean goes to the view as received.
        model.selectTimeLimitByLevel(new HttpCallback<ThreadTimeLimitBean>() {
            @Override
            public void onSuccess(ThreadTimeLimitBean data) {
                if (isAttachedView()) {
                    view.selectTimeLimitByLevelSuccess(data);
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
                if (isAttachedView()) {
                }
            }
        });
    }

    @Override
    public void effectiveThread(ThreadFollowBean data) {
        // Inside the callback, the onSuccess parameter named data hides the ThreadFollowBean
        // argument, so data there is the untyped server response, which is not used.
        model.IEffectiveThread(data, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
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
}
