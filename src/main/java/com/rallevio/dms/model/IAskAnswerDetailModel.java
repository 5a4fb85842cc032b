package com.rallevio.dms.model;

import com.galnovex.sh.common.base.IModel;
import com.galnovex.sh.common.http.HttpCallback;

public interface IAskAnswerDetailModel extends IModel {
    void postDetails(String bbsId, HttpCallback callback);

    void postDetailsReply(String bbsId, HttpCallback httpCallback);

    /**
     * The reply takes the target id, the quoted reply id and the text, all as Strings. The result
     * arrives only through the callback.
     */
    void postReply(String commentId, String quoteReplyId,String replyContent, HttpCallback httpCallback);

    void submitCommentContent(String bbsId, String commentContent, HttpCallback httpCallback);

}
