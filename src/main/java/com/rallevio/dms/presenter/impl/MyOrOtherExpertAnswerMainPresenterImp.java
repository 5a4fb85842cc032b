/*
 * Fetches an answer record and a ranking for one id, each through its own model request. The typed
 * result or a failure notice is routed to the matching view method. Both callbacks deliver only
 * while isAttachedView() is true, and neither passes failure details from httpResponse to the
 * view. The two methods are independent, and either may be called without the other.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.AnswerBean;
import com.rallevio.dms.bean.ClueBean;
import com.rallevio.dms.model.IMyOrOtherExpertAnswerMainModel;
import com.rallevio.dms.model.impl.MyOrOtherExpertAnswerMainModelImp;
import com.rallevio.dms.presenter.IMyOrOtherExpertAnswerMainPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.http.HttpCallback;

/**
 * Presenter for the expert answer screen. Both requests are keyed by the same id string,
 * which is forwarded unchanged.
 */
public class MyOrOtherExpertAnswerMainPresenterImp extends BasePresenterImp<IMyOrOtherExpertAnswerMainPresenter.IMyOrOtherExpertAnswerMainView, IMyOrOtherExpertAnswerMainModel>
        implements IMyOrOtherExpertAnswerMainPresenter {
    public MyOrOtherExpertAnswerMainPresenterImp(IMyOrOtherExpertAnswerMainPresenter.IMyOrOtherExpertAnswerMainView view) {
        super(view);
    }


    /**
     * The model is created from the same view instance.
     */
    @Override
    protected IMyOrOtherExpertAnswerMainModel getModel(IMyOrOtherExpertAnswerMainPresenter.IMyOrOtherExpertAnswerMainView view) {
        return new MyOrOtherExpertAnswerMainModelImp(view);
    }


    @Override
    public void myAnswer(String id) {
        model.myAnswer(id,new HttpCallback<AnswerBean>() {
            @Override
            public void onSuccess(AnswerBean answerBean) {
                if(isAttachedView()){
                    view.myAnswerSuccess(answerBean);
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
                // The failure callback takes no arguments, so the view cannot tell one cause from
                // another.
                if(isAttachedView()){
                    view.myAnswerFail();
                }
            }
        });
    }

    /**
     * Here the names differ between layers: the model method is mypersonalRanking, and the view
     * receives mypersonalRankingSuccess or mypersonalRankingFail. The ranking arrives as a
     * ClueBean.
     */
    @Override
    public void personalRanking(String id) {
        model.mypersonalRanking(id,new HttpCallback<ClueBean>(){
            @Override
            public void onSuccess(ClueBean clueBean) {
                if(isAttachedView()){
                    view.mypersonalRankingSuccess(clueBean);
                }
            }

            @Override
            public void onFailure(HttpResponse httpResponse) {
                // Failure reaches the view with no details, the same way as in myAnswer.
                if(isAttachedView()){
                    view.mypersonalRankingFail();
                }
            }
        });
    }

}
