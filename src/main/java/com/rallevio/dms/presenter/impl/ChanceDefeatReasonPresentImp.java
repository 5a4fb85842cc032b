/*
 * Records the defeat reason for a sales chance. chanceDefeatReason sends a ChanceFollowBean
 * through a ChanceDefeatReasonModelImp and tells the attached view whether the request succeeded
 * or failed. It uses the same ChanceFollowBean type as ChanceContinueFollowPresentImp.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.ChanceFollowBean;
import com.rallevio.dms.model.IChanceDefeatReasonModel;
import com.rallevio.dms.model.impl.ChanceDefeatReasonModelImp;
import com.rallevio.dms.presenter.IChanceDefeatReasonPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.http.HttpCallback;

public class ChanceDefeatReasonPresentImp extends BasePresenterImp<IChanceDefeatReasonPresenter.IChanceDefeatReasonView,IChanceDefeatReasonModel> implements IChanceDefeatReasonPresenter {
    public ChanceDefeatReasonPresentImp(IChanceDefeatReasonView view) {
        super(view);
    }

    @Override
    protected IChanceDefeatReasonModel getModel(IChanceDefeatReasonView view) {
        return new ChanceDefeatReasonModelImp(view);
    }

    @Override
    public void chanceDefeatReason(ChanceFollowBean followBean) {
        // The untyped HttpCallback discards the success payload, so only the outcome reaches the
        // view.
        model.chanceDefeatReason(followBean, new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                if (isAttachedView()){
                    view.chanceDefeatReasonSuccess();
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                // Failure is reported only to an attached view, matching the success branch.
                if (isAttachedView()){
                    view.chanceDefeatReasonFail();
                }
            }
        });
    }
}
