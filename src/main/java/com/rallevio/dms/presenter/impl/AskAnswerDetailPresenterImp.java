/*
 * Presents the detail page of a product technical Q&A entry. Each public method hands its
 * arguments to the model together with an anonymous HttpCallback. That callback turns the model's
 * result into exactly one success or failure method on the view. The view and model fields are
 * inherited from BasePresenterImp, and getModel builds the model from the same view. A successful
 * response reaches the view only while isAttachedView() reports it attached, so a response that
 * arrives after the screen is gone is dropped.
 */
package com.rallevio.dms.presenter.impl;

import com.rallevio.dms.bean.AskAnswerDetailBean;
import com.rallevio.dms.bean.ClueBean;
import com.rallevio.dms.model.IAskAnswerDetailModel;
import com.rallevio.dms.model.impl.AskAnswerDetailModelImp;
import com.rallevio.dms.presenter.IAskAnswerDetailPresenter;
import com.galnovex.sh.common.base.BasePresenterImp;
import com.galnovex.sh.common.bean.HttpResponse;
import com.galnovex.sh.common.http.HttpCallback;

/**
 * 产品技术问答详情
 */

public class AskAnswerDetailPresenterImp extends BasePresenterImp<IAskAnswerDetailPresenter.IAskAnswerDetailView,IAskAnswerDetailModel> implements IAskAnswerDetailPresenter {

    /**
     * Hands the view to the base class; the callbacks below reach it through the inherited view
     * field.
     */
    public AskAnswerDetailPresenterImp(IAskAnswerDetailView view) {
        super(view);
    }

    @Override
    protected IAskAnswerDetailModel getModel(IAskAnswerDetailView view) {
        // Builds the model for this presenter, giving it the same view instance the presenter was
        // created with.
        return new AskAnswerDetailModelImp(view);
    }

    @Override
    public void postDetails(String id) {
        // Requests the entry's details by id; the result type is AskAnswerDetailBean, the same
        // bean type postDetailsReply uses.
        model.postDetails(id, new HttpCallback<AskAnswerDetailBean>() {
            @Override
            public void onSuccess(AskAnswerDetailBean askAnswerDetailBean) {
                // Success reaches the view only while it is attached; otherwise the bean is
                // discarded.
                if(isAttachedView()) {
                    view.postDetailsSuccess(askAnswerDetailBean);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                view.postDetailsFail();
            }
        });
    }

    @Override
    public void postDetailsReply(String id) {
        // Loads the replies for the same kind of id, again as an AskAnswerDetailBean, but reports
        // through the separate Reply view methods so the view can tell the two loads apart.
        model.postDetailsReply(id, new HttpCallback<AskAnswerDetailBean>() {

            @Override
            public void onSuccess(AskAnswerDetailBean askAnswerDetailBean) {
                if(isAttachedView()) {
                    view.postDetailsReplySuccess(askAnswerDetailBean);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                view.postDetailsReplyFail();

            }
        });
    }

    @Override
    public void submitCommentContent(String id, String commentContent) {
        // Posts a comment on the entry; the server's answer arrives as a ClueBean, which the view
        // receives unchanged on success.
        model.submitCommentContent(id, commentContent, new HttpCallback<ClueBean>() {
            @Override
            public void onSuccess(ClueBean clueBean) {
                if(isAttachedView()){
                    view.submitCommentContentSuccess(clueBean);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                view.submitCommentContentFail();
            }
        });
    }

    @Override
    public void postReply(String id, String quoteReplyId, String replyContent) {
        // quoteReplyId is forwarded with id and replyContent exactly as given, in that order.
        model.postReply(id, quoteReplyId, replyContent, new HttpCallback<ClueBean>() {
            @Override
            public void onSuccess(ClueBean clueBean) {
                if(isAttachedView()) {
                    view.postReplySuccess(clueBean);
                }
            }

            @Override
            public void onFailure(HttpResponse response) {
                view.postReplyFail();
            }
        });
    }
}
