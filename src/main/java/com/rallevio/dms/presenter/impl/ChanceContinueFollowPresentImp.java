/*
 * Handles continued follow-up of a sales chance. chanceContinueFollow submits a ChanceFollowBean,
 * and selectTimeLimitByLevel fetches the follow-up time limits as a ThreadTimeLimitBean. Both
 * requests go through a ChanceContinueFolloeModelImp built in getModel. Each callback reports
 * success or failure to the view only while it is attached.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.ChanceFollowBean;
import com.rallevio.dms.bean.ThreadTimeLimitBean;
import com.rallevio.dms.model.IChanceContinueFollowModel;
import com.rallevio.dms.model.impl.ChanceContinueFolloeModelImp;
import com.rallevio.dms.presenter.IChanceContinueFollowPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.http.HttpCallback;

public class ChanceContinueFollowPresentImp extends BasePresenterImp<IChanceContinueFollowPresenter.IChanceContinueFollowView,IChanceContinueFollowModel> implements IChanceContinueFollowPresenter {
    public ChanceContinueFollowPresentImp(IChanceContinueFollowView view) {
        super(view);
    }

    @Override
    public void chanceContinueFollow(ChanceFollowBean followBean) {
        // With the raw HttpCallback, the success payload is an Object that is ignored; the view
        // only learns that the submit succeeded.
        model.chanceContinueFollow(followBean, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                if (isAttachedView()){
                    view.chanceContinueFollowSuccess();
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                if (isAttachedView()){
                    view.chanceContinueFollowFail();
                }
            }
        });
    }

    @Override
    public void selectTimeLimitByLevel() {
        // Takes no arguments; the time limits come back as one ThreadTimeLimitBean handed to the
        // view unchanged.
        model.selectTimeLimitByLevel(new HttpCallback<ThreadTimeLimitBean>() {
            @Override
            public void onSuccess(ThreadTimeLimitBean threadTimeLimitBean) {
                if (isAttachedView()){
                    view.selectTimeLimitByLevelSuccess(threadTimeLimitBean);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                if (isAttachedView()){
                    view.selectTimeLimitByLevelFail();
                }
            }
        });
    }

    @Override
    protected IChanceContinueFollowModel getModel(IChanceContinueFollowView view) {
        // ChanceContinueFolloeModelImp is the model type this presenter works with, created from
        // the view.
        return new ChanceContinueFolloeModelImp(view);
    }
}
