/*
 * Presenter contract for a detail screen that loads an item and its replies, submits a comment,
 * and posts a reply quoting another reply. Each request has a success and a failure callback on
 * the view. Details and replies arrive as AskAnswerDetailBean, and comment and reply results as
 * ClueBean.
 */
package com.rallevio.dms.presenter;

import com.rallevio.dms.bean.AskAnswerDetailBean;
import com.rallevio.dms.bean.ClueBean;
import com.galnovex.sh.common.base.BasePresenter;
import com.galnovex.sh.common.base.IBaseView;

public interface IAskAnswerDetailPresenter extends BasePresenter {
    void postDetails(String id);
    void postDetailsReply(String id);
    void submitCommentContent(String id, String commentContent);
    void postReply(String id, String quoteReplyId, String replyContent);

    interface IAskAnswerDetailView extends IBaseView {
        void postDetailsSuccess(AskAnswerDetailBean askAnswerDetailBean);
        void postDetailsFail();
        void postDetailsReplySuccess(AskAnswerDetailBean askAnswerDetailReplyBean);
        void postDetailsReplyFail();
        void submitCommentContentSuccess(ClueBean clueBean);
        void submitCommentContentFail();
        void postReplySuccess(ClueBean clueBean);
        void postReplyFail();
    }
}
