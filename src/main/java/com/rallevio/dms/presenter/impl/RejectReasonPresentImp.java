/*
 * Sends rejection reasons to the model for two kinds of record, a clue record and a project. Each
 * kind reports its outcome to the view through its own success and failure methods. Each callback
 * is a raw HttpCallback whose response object is ignored, and each view call is guarded by
 * isAttachedView(). The model is a RejectReasonModelImp that getModel builds around the view.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.model.IRejectReasonModel;
import com.rallevio.dms.model.impl.RejectReasonModelImp;
import com.rallevio.dms.presenter.IRejectReasonPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.http.HttpCallback;

public class RejectReasonPresentImp extends BasePresenterImp<IRejectReasonPresenter.IRejectReasonView, IRejectReasonModel> implements IRejectReasonPresenter {
    public RejectReasonPresentImp(IRejectReasonPresenter.IRejectReasonView view) {
        super(view);
    }

    @Override
    protected IRejectReasonModel getModel(IRejectReasonPresenter.IRejectReasonView view) {
        return new RejectReasonModelImp(view);
    }

    @Override
    public void rejecteTrackReason(String clueRecordId, String reason) {
        // clueRecordId and reason are forwarded unchanged, so empty or null values are not caught
        // here.
        model.rejecteTrackReason(clueRecordId, reason, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                if (isAttachedView()) {
                    view.rejecteTrackReasonSuccess();
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
                if (isAttachedView()) {
                    view.rejecteTrackReasonFail();
                }
            }
        });
    }

    @Override
    public void rejecteProjectReason(String projectId, String reason) {
        // Same flow as rejecteTrackReason, but keyed by projectId and reporting through the
        // project-specific view methods.
        model.rejecteProjectReason(projectId, reason, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                if (isAttachedView()) {
                    view.rejecteProjectReasonSuccess();
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
                if (isAttachedView()) {
                    view.rejecteProjectReasonFail();
                }
            }
        });
    }
}
