/*
 * Backs a sales visit details screen with three requests: loading one visit by visitId, loading
 * the follow records of a chance by chanceId, and saving a SaveVisitBean. Each method hands the
 * model, a SaleVisitDetailsModelImp built around the view in getModel, an HttpCallback. The
 * callback's success and failure branches call matching view methods while isAttachedView()
 * returns true. The requests share no fields of this class, so any ordering between loading and
 * saving is left to the view.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.FollowRecordBean;
import com.rallevio.dms.bean.SaleVisitDetailsBean;
import com.rallevio.dms.bean.SaveVisitBean;
import com.rallevio.dms.model.ISaleVisitDetailsModel;
import com.rallevio.dms.model.impl.SaleVisitDetailsModelImp;
import com.rallevio.dms.presenter.ISaleVisitDetailsPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.http.HttpCallback;

public class SaleVisitDetailsPresentImp extends BasePresenterImp<ISaleVisitDetailsPresenter.ISaleVisitDetailsView, ISaleVisitDetailsModel> implements ISaleVisitDetailsPresenter {
    public SaleVisitDetailsPresentImp(ISaleVisitDetailsPresenter.ISaleVisitDetailsView view) {
        super(view);
    }

    @Override
    protected ISaleVisitDetailsModel getModel(ISaleVisitDetailsPresenter.ISaleVisitDetailsView view) {
        return new SaleVisitDetailsModelImp(view);
    }

    @Override
    public void getVisitDetails(String visitId) {
        // visitId is forwarded unchanged, and the SaleVisitDetailsBean reaches the view as the
        // model returned it.
        model.getVisitDetails(visitId, new HttpCallback<SaleVisitDetailsBean>() {
            @Override
            public void onSuccess(SaleVisitDetailsBean data) {
                if (isAttachedView()) {
                    view.getVisitDetailsSuccess(data);
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
                if (isAttachedView()) {
                    view.getVisitDetailsFail();
                }
            }
        });
    }

    @Override
    public void getChanceFollowRecord(String chanceId) {
        // chanceId goes to the model unchanged, and the view gets a FollowRecordBean or a failure
        // notice.
        model.getChanceFollowRecord(chanceId, new HttpCallback<FollowRecordBean>() {
            @Override
            public void onSuccess(FollowRecordBean data) {
                if (isAttachedView()) {
                    view.getChanceFollowRecordSuccess(data);
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
                if (isAttachedView()) {
                    view.getChanceFollowRecordFail();
                }
            }
        });
    }

    @Override
    public void saveSaleVisit(SaveVisitBean data) {
        // The callback's onSuccess parameter named data hides the SaveVisitBean argument, so
        // inside it data is the untyped response. The view never receives that response; it is
        // told only of success or failure.
        model.saveSaleVisit(data, new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                if (isAttachedView()) {
                    view.saveSaleVisitSuccess();
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
                if (isAttachedView()) {
                    view.saveSaleVisitFail();
                }
            }
        });
    }
}
