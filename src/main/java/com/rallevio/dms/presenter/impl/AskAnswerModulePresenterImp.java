/*
 * Drives the home page of the product technical Q&A with two paged list loads, unresolved and
 * resolved, and a personal ranking query. Each list load shows the view's progress indicator
 * before calling the model and dismisses it in both callbacks. While the view stays attached, this
 * pairs one showProgress with one dismissProgress per request. The lists come back as
 * AskAnswerModuleBean and the ranking as ClueBean. The model is an AskAnswerModuleModelImp made
 * from the view in getModel.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.AskAnswerModuleBean;
import com.rallevio.dms.bean.ClueBean;
import com.rallevio.dms.model.IAskAnswerModuleModel;
import com.rallevio.dms.model.impl.AskAnswerModuleModelImp;
import com.rallevio.dms.presenter.IAskAnswerModulePresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.http.HttpCallback;

/**
 * 产品技术问答首页
 */

public class AskAnswerModulePresenterImp extends BasePresenterImp<IAskAnswerModulePresenter.IAskAnswerModuleView,IAskAnswerModuleModel> implements IAskAnswerModulePresenter {

    public AskAnswerModulePresenterImp(IAskAnswerModuleView view) {
        super(view);
    }

    @Override
    public void unresolved(int pageNum, int pageSize) {
        // Progress is shown only for an attached view and before the request starts, so the
        // indicator is visible while waiting.
        if(isAttachedView()){
            view.showProgress();
        }
        // pageNum and pageSize are forwarded unchanged; no range check is done here.
        model.unresolved(pageNum, pageSize, new HttpCallback<AskAnswerModuleBean>() {
            @Override
            public void onSuccess(AskAnswerModuleBean askAnswerModuleBean) {
                if(isAttachedView()){
                    view.dismissProgress();
                    view.unresolvedSuccess(askAnswerModuleBean);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                // The indicator is dismissed on failure as well as on success, so an error does
                // not leave it showing on an attached view.
                if(isAttachedView())view.dismissProgress();
                view.unresolvedFail();
            }
        });

    }

    @Override
    public void resolved(int pageNum, int pageSize) {
        // Same flow as unresolved, for the resolved list, ending in resolvedSuccess or
        // resolvedFail.
        if(isAttachedView())view.showProgress();
        model.resolved(pageNum, pageSize, new HttpCallback<AskAnswerModuleBean>() {
            @Override
            public void onSuccess(AskAnswerModuleBean askAnswerModuleBean) {
                if(isAttachedView()){
                    view.dismissProgress();
                    view.resolvedSuccess(askAnswerModuleBean);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                if(isAttachedView())view.dismissProgress();
                view.resolvedFail();
            }
        });

    }

    @Override
    public void personalRanking() {
        // The presenter method personalRanking calls the model's mypersonalRanking. It shows no
        // progress indicator and passes the ClueBean straight to the view.
        model.mypersonalRanking(new HttpCallback<ClueBean>() {
            @Override
            public void onSuccess(ClueBean clueBean) {
                view.mypersonalRankingSuccess(clueBean);
            }

            @Override
            public void onFailure(HttpResponse response) {
                view.mypersonalRankingFail();
            }
        });
    }

    @Override
    protected IAskAnswerModuleModel getModel(IAskAnswerModuleView view) {
        return new AskAnswerModuleModelImp(view);
    }
}
