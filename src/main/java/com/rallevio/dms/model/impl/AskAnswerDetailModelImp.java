/*
 * Builds parameter maps for question detail requests and sends each one through the inherited get
 * call, passing the caller's HttpCallback straight through. Loading a post or its replies needs
 * only the bbsId. Submitting a comment adds fixed empty fields, and posting a reply adds the
 * quoted reply id only when one is given. No state is kept between calls.
 */
package com.rallevio.dms.model.impl;

import com.rallevio.dms.model.IAskAnswerDetailModel;
import com.galnovex.sh.common.base.BaseModel;
import com.galnovex.sh.common.base.IBaseView;
import com.galnovex.sh.common.constant.Api;
import com.galnovex.sh.common.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public class AskAnswerDetailModelImp extends BaseModel implements IAskAnswerDetailModel {
    public AskAnswerDetailModelImp(IBaseView view) {
        super(view);
    }

    @Override
    public String getBaseUrl() {
        return Api.HTTP_BASE_URL;
    }

    @Override
    public void postDetails(String bbsId, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("bbsId", bbsId);
        get("api/sale/question/postDetails", map, callback);
    }

    @Override
    public void postDetailsReply(String bbsId, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("bbsId", bbsId);
        get("api/sale/question/postDetailsReply", map, callback);
    }

    @Override
    public void submitCommentContent(String bbsId, String commentContent, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("bbsId", bbsId);
        map.put("commentContent", commentContent);
        // answerUser and commentCoverUrl are always sent as empty strings; the caller cannot set
        // them.
        map.put("answerUser", "");
        map.put("commentCoverUrl", "");
        get("api/sale/question/submitCommentContent", map, callback);
    }

    @Override
    public void postReply(String commentId, String quoteReplyId, String replyContent, HttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("commentId", commentId);
        // For null or empty input the quoted reply id is left out, so a reply to the comment
        // itself sends just commentId and replyContent.
        if (quoteReplyId != null && !quoteReplyId.equals("")) {
            map.put("quoteReplyId", quoteReplyId);
        }
        map.put("replyContent", replyContent);
        get("api/sale/question/postReply", map, callback);
    }

}
