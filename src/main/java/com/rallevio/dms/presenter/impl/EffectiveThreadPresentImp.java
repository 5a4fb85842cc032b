/*
 * Drives the lead follow-up screen. It submits a follow-up record and loads the lists that screen
 * needs: follow-up modes, follow-up types and the time limit by level. Each public method passes
 * its input straight to the model with an anonymous HttpCallback and maps success and failure onto
 * one pair of view methods. A reply reaches the view only when isAttachedView() returns true at
 * that moment. The class keeps no state of its own, so nothing here ties one request's answer to
 * another's, and no call order is enforced.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.ThreadFollowBean;
import com.rallevio.dms.bean.ThreadTimeLimitBean;
import com.rallevio.dms.model.IEffectiveThreadmodel;
import com.rallevio.dms.model.impl.EffectiveThreadModelImp;
import com.rallevio.dms.presenter.IEffectiveThreadPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.bean.NormalListResult;
import com.galnovex.sh.common.database.Dict_data_TCCodeBean;
import com.galnovex.sh.common.http.HttpCallback;

public class EffectiveThreadPresentImp extends BasePresenterImp<IEffectiveThreadPresenter.IEffectiveThreadView, IEffectiveThreadmodel> implements IEffectiveThreadPresenter {

    public EffectiveThreadPresentImp(IEffectiveThreadPresenter.IEffectiveThreadView view) {
        super(view);
    }

    /**
     * Each call returns a new EffectiveThreadModelImp wrapping the given view.
     */
    @Override
    protected IEffectiveThreadmodel getModel(IEffectiveThreadView view) {
        return new EffectiveThreadModelImp(view);
    }

    @Override
    public void effectiveThread(ThreadFollowBean threadFollowBean) {
        // The presenter method effectiveThread calls the model method IEffectiveThread. Its raw
        // callback means onSuccess sees only an Object, which is discarded.
        model.IEffectiveThread(threadFollowBean, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                if (isAttachedView()){
                    view.effectiveThreadSuccess();
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                // The HttpResponse is not passed on, so the view gets no error text for a failed
                // submit.
                if (isAttachedView()){
                    view.effectiveThreadFail();
                }

            }
        });
    }

    @Override
    public void selectFollowMode(String type) {
        // type is passed through unchanged, so a null or empty value reaches the model as
        // given. The follow-up type request below does the same.
        model.selectFollowMode(type, new HttpCallback<NormalListResult<Dict_data_TCCodeBean>>() {
            @Override
            public void onSuccess(NormalListResult<Dict_data_TCCodeBean> result) {
                if (isAttachedView()){
                    view.selectFollowModeSuccess(result);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                if (isAttachedView()){
                    view.selectFollowModeFail();

                }
            }
        });
    }

    @Override
    public void selectFollowType(String type) {
        // The follow-up types arrive as the same dictionary list type as the modes above and are
        // forwarded whole to selectFollowTypeSuccess.
        model.selectFollowType(type, new HttpCallback<NormalListResult<Dict_data_TCCodeBean>>() {
            @Override
            public void onSuccess(NormalListResult<Dict_data_TCCodeBean> result) {
                if (isAttachedView()){
                    view.selectFollowTypeSuccess(result);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                if (isAttachedView()){
                    view.selectFollowTypeFail();
                }
            }
        });
    }

    @Override
    public void selectTimeLimitByLevel() {
        // No argument is sent to the model. The ThreadTimeLimitBean that comes back is handed to
        // the view as received, and a failure reaches selectTimeLimitByLevelFail without details.
        model.selectTimeLimitByLevel(new HttpCallback<ThreadTimeLimitBean>() {
            @Override
            public void onSuccess(ThreadTimeLimitBean bean) {
                if (isAttachedView()){
                    view.selectTimeLimitByLevelSuccess(bean);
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
}
