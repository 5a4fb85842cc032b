/*
 * Holds the result of one question-style post together with its answers and replies, as mutable
 * fields with no logic beyond reading and writing them. The outer object carries a result code, an
 * error value, a timing figure and a success flag, and points to one DataBean for the post itself.
 * DataBean holds a list of contentOutDTO answers, and each answer holds a list of replyOutDTOBean
 * replies. Each reply can hold further replies of the same type, so the graph can nest to any
 * depth. Every setter stores the given value or reference as is and every getter returns it
 * unchanged, so no call order is needed and unset fields keep Java defaults.
 */
package com.rallevio.dms.bean;

import java.util.List;

public class AskAnswerDetailBean {

    /**
     * resultCode and success are stored separately, and nothing here ties a particular code to
     * success being true, so a caller that checks one should not assume the other.
     */
    private int resultCode;
    /**
     * Declared as Object, so it can hold a string, a map or any other value; a caller must test
     * its type before casting, and it reads back null until set.
     */
    private Object errMsg;
    /**
     * An int of whole milliseconds; 0 is both the default and a valid reading, so an unset value
     * cannot be told apart from a zero one.
     */
    private int elapsedMilliseconds;
    private boolean success;
    /**
     * Null until setData is called; callers must check it before reaching into the post fields.
     */
    private DataBean data;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public Object getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(Object errMsg) {
        this.errMsg = errMsg;
    }

    public int getElapsedMilliseconds() {
        return elapsedMilliseconds;
    }

    public void setElapsedMilliseconds(int elapsedMilliseconds) {
        this.elapsedMilliseconds = elapsedMilliseconds;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built as new AskAnswerDetailBean.DataBean() without an outer
     * instance; the same simple name is also used in AskAnswerModuleBean for a different shape, so
     * code that imports both must qualify it.
     */
    public static class DataBean {

        private int answerNumber;
        /**
         * The time fields are plain Strings stored without parsing, so no format is enforced, and
         * comparing them as text orders them correctly only if every value uses the same
         * fixed-width layout.
         */
        private String approvalTime;
        private String bbsAuthorId;
        private String bbsContent;
        private String bbsId;
        /**
         * bbsStatus is a number and bbsStatusMsg a separate text, each set on its own; nothing
         * here keeps the two consistent.
         */
        private int bbsStatus;
        private String bbsStatusMsg;
        private String bbtTheme;
        /**
         * The counters are ints defaulting to 0 with no range check, so a negative count is
         * accepted as given.
         */
        private int collectNumber;
        private int counselorIndex;
        private int counselorTop;
        private String createBy;
        private String createdTime;
        /**
         * Flag-like ints such as del, isAnswered, isreward and recommendHome accept any int value;
         * an unset flag reads back as 0.
         */
        private int del;
        private String headUrl;
        private String homePageLocation;
        private int isAnswered;
        /**
         * An int here but a String in contentOutDTO, so copying it between the post and an answer
         * needs a conversion.
         */
        private int isreward;
        private String officialAccount;
        private int officialPromtion;
        private int praiseNumber;
        private int readNumber;
        private int recommendHome;
        private String releaseTime;
        private int status;
        private String theme;
        private String updatedBy;
        private String updatedTime;
        private String userName;
        /**
         * Null until set, which is distinct from an empty list; a loop over cover URLs must guard
         * against null.
         */
        private List<String> bbsCoverUrl;
        /**
         * The field shares its name with the contentOutDTO type, which Java allows because type
         * and variable names are kept apart. Both accessor pairs below read and write this one
         * field.
         */
        private List<contentOutDTO> contentOutDTO;

        public int getAnswerNumber() {
            return answerNumber;
        }

        public void setAnswerNumber(int answerNumber) {
            this.answerNumber = answerNumber;
        }

        public String getApprovalTime() {
            return approvalTime;
        }

        public void setApprovalTime(String approvalTime) {
            this.approvalTime = approvalTime;
        }

        public String getBbsAuthorId() {
            return bbsAuthorId;
        }

        public void setBbsAuthorId(String bbsAuthorId) {
            this.bbsAuthorId = bbsAuthorId;
        }

        public String getBbsContent() {
            return bbsContent;
        }

        public void setBbsContent(String bbsContent) {
            this.bbsContent = bbsContent;
        }

        public String getBbsId() {
            return bbsId;
        }

        public void setBbsId(String bbsId) {
            this.bbsId = bbsId;
        }

        public int getBbsStatus() {
            return bbsStatus;
        }

        public void setBbsStatus(int bbsStatus) {
            this.bbsStatus = bbsStatus;
        }

        public String getBbsStatusMsg() {
            return bbsStatusMsg;
        }

        public void setBbsStatusMsg(String bbsStatusMsg) {
            this.bbsStatusMsg = bbsStatusMsg;
        }

        public String getBbtTheme() {
            return bbtTheme;
        }

        public void setBbtTheme(String bbtTheme) {
            this.bbtTheme = bbtTheme;
        }

        public int getCollectNumber() {
            return collectNumber;
        }

        public void setCollectNumber(int collectNumber) {
            this.collectNumber = collectNumber;
        }

        public int getCounselorIndex() {
            return counselorIndex;
        }

        public void setCounselorIndex(int counselorIndex) {
            this.counselorIndex = counselorIndex;
        }

        public int getCounselorTop() {
            return counselorTop;
        }

        public void setCounselorTop(int counselorTop) {
            this.counselorTop = counselorTop;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public int getDel() {
            return del;
        }

        public void setDel(int del) {
            this.del = del;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getHomePageLocation() {
            return homePageLocation;
        }

        public void setHomePageLocation(String homePageLocation) {
            this.homePageLocation = homePageLocation;
        }

        public int getIsAnswered() {
            return isAnswered;
        }

        public void setIsAnswered(int isAnswered) {
            this.isAnswered = isAnswered;
        }

        public int getIsreward() {
            return isreward;
        }

        public void setIsreward(int isreward) {
            this.isreward = isreward;
        }

        public String getOfficialAccount() {
            return officialAccount;
        }

        public void setOfficialAccount(String officialAccount) {
            this.officialAccount = officialAccount;
        }

        public int getOfficialPromtion() {
            return officialPromtion;
        }

        public void setOfficialPromtion(int officialPromtion) {
            this.officialPromtion = officialPromtion;
        }

        public int getPraiseNumber() {
            return praiseNumber;
        }

        public void setPraiseNumber(int praiseNumber) {
            this.praiseNumber = praiseNumber;
        }

        public int getReadNumber() {
            return readNumber;
        }

        public void setReadNumber(int readNumber) {
            this.readNumber = readNumber;
        }

        public int getRecommendHome() {
            return recommendHome;
        }

        public void setRecommendHome(int recommendHome) {
            this.recommendHome = recommendHome;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTheme() {
            return theme;
        }

        public void setTheme(String theme) {
            this.theme = theme;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public String getUpdatedTime() {
            return updatedTime;
        }

        public void setUpdatedTime(String updatedTime) {
            this.updatedTime = updatedTime;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public List<String> getBbsCoverUrl() {
            return bbsCoverUrl;
        }

        public void setBbsCoverUrl(List<String> bbsCoverUrl) {
            this.bbsCoverUrl = bbsCoverUrl;
        }

        /**
         * Returns the same list as getContentOutDTO; the two getters are aliases for one field.
         */
        public List<contentOutDTO> getContentOutDTOList() {
            return contentOutDTO;
        }

        /**
         * Replaces the list that getContentOutDTO also returns, so whichever of the two setters
         * runs last decides the value.
         */
        public void setContentOutDTOList(List<contentOutDTO> contentOutDTOList) {
            this.contentOutDTO = contentOutDTOList;
        }

        public List<contentOutDTO> getContentOutDTO() {
            return contentOutDTO;
        }

        /**
         * Writes the same field as setContentOutDTOList; the stored reference is the caller's
         * list, so later changes to that list show up here.
         */
        public void setContentOutDTO(List<contentOutDTO> contentOutDTOList) {
            this.contentOutDTO = contentOutDTOList;
        }
    }

    /**
     * One answer under the post, carrying its own author, text, status and counts, plus the
     * replies beneath it in replyOutDTO.
     */
    public static class contentOutDTO{
        private String userName;
        private String headUrl;
        private String commentId;
        /**
         * A separate copy of the post id; nothing links it to DataBean.bbsId, so the two can
         * differ if filled in inconsistently.
         */
        private String bbsId;
        private String commentAuthorId;
        private String commentContent;
        private String commentTime;
        private int commentStatus;
        private String commentStatusMsg;
        private String approvalTime;
        /**
         * A stored count, not computed from replyOutDTO, so it can disagree with that list's size,
         * for example replyNumber 5 with a list of 2 entries.
         */
        private int replyNumber;
        private int praiseNumber;
        private int del;
        private String createdTime;
        private String createdBy;
        private String updatedTime;
        private String updatedBy;
        private int existProhibition;
        /**
         * A single String rather than a list, so any splitting into separate items is left to the
         * caller.
         */
        private String prohibitionList;
        private int commentType;
        private String answerUser;
        private String commentCoverUrl;
        /**
         * A String here but an int in DataBean, so the two cannot be compared without converting
         * one side.
         */
        private String isreward;
        /**
         * Null until set; code walking answers and their replies must treat null and empty alike
         * or it will throw NullPointerException on a null list.
         */
        private List<replyOutDTOBean> replyOutDTO;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public String getBbsId() {
            return bbsId;
        }

        public void setBbsId(String bbsId) {
            this.bbsId = bbsId;
        }

        public String getCommentAuthorId() {
            return commentAuthorId;
        }

        public void setCommentAuthorId(String commentAuthorId) {
            this.commentAuthorId = commentAuthorId;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public String getCommentTime() {
            return commentTime;
        }

        public void setCommentTime(String commentTime) {
            this.commentTime = commentTime;
        }

        public int getCommentStatus() {
            return commentStatus;
        }

        public void setCommentStatus(int commentStatus) {
            this.commentStatus = commentStatus;
        }

        public String getCommentStatusMsg() {
            return commentStatusMsg;
        }

        public void setCommentStatusMsg(String commentStatusMsg) {
            this.commentStatusMsg = commentStatusMsg;
        }

        public String getApprovalTime() {
            return approvalTime;
        }

        public void setApprovalTime(String approvalTime) {
            this.approvalTime = approvalTime;
        }

        public int getReplyNumber() {
            return replyNumber;
        }

        public void setReplyNumber(int replyNumber) {
            this.replyNumber = replyNumber;
        }

        public int getPraiseNumber() {
            return praiseNumber;
        }

        public void setPraiseNumber(int praiseNumber) {
            this.praiseNumber = praiseNumber;
        }

        public int getDel() {
            return del;
        }

        public void setDel(int del) {
            this.del = del;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getUpdatedTime() {
            return updatedTime;
        }

        public void setUpdatedTime(String updatedTime) {
            this.updatedTime = updatedTime;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public int getExistProhibition() {
            return existProhibition;
        }

        public void setExistProhibition(int existProhibition) {
            this.existProhibition = existProhibition;
        }

        public String getProhibitionList() {
            return prohibitionList;
        }

        public void setProhibitionList(String prohibitionList) {
            this.prohibitionList = prohibitionList;
        }

        public int getCommentType() {
            return commentType;
        }

        public void setCommentType(int commentType) {
            this.commentType = commentType;
        }

        public String getAnswerUser() {
            return answerUser;
        }

        public void setAnswerUser(String answerUser) {
            this.answerUser = answerUser;
        }

        public String getCommentCoverUrl() {
            return commentCoverUrl;
        }

        public void setCommentCoverUrl(String commentCoverUrl) {
            this.commentCoverUrl = commentCoverUrl;
        }

        public String getIsreward() {
            return isreward;
        }

        public void setIsreward(String isreward) {
            this.isreward = isreward;
        }

        public List<replyOutDTOBean> getReplyOutDTO() {
            return replyOutDTO;
        }

        public void setReplyOutDTO(List<replyOutDTOBean> replyOutDTO) {
            this.replyOutDTO = replyOutDTO;
        }
    }

    /**
     * A reply whose quoteReplyChildren list holds more replies of this same type, making each
     * reply the root of a subtree.
     */
    public static class replyOutDTOBean{
        private String userName;
        private String headUrl;
        private String replyId;
        /**
         * Links the reply to its answer only by id value; the object keeps no reference back to
         * its contentOutDTO.
         */
        private String commentId;
        private String replyAuthorId;
        private String replyContent;
        /**
         * Stored beside quoteReplyChildren but never checked against the authors of those
         * children.
         */
        private String quoteReplyAuthorId;
        /**
         * Recursive: a walk over replies must stop at null or empty lists. Because setters store
         * references as given, adding a reply to its own children list forms a cycle that an
         * unguarded recursive walk never leaves.
         */
        private List<replyOutDTOBean> quoteReplyChildren;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public String getReplyId() {
            return replyId;
        }

        public void setReplyId(String replyId) {
            this.replyId = replyId;
        }

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public String getReplyAuthorId() {
            return replyAuthorId;
        }

        public void setReplyAuthorId(String replyAuthorId) {
            this.replyAuthorId = replyAuthorId;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public String getQuoteReplyAuthorId() {
            return quoteReplyAuthorId;
        }

        public void setQuoteReplyAuthorId(String quoteReplyAuthorId) {
            this.quoteReplyAuthorId = quoteReplyAuthorId;
        }

        public List<replyOutDTOBean> getQuoteReplyChildren() {
            return quoteReplyChildren;
        }

        /**
         * Keeps the caller's list reference, so later changes made through that reference are seen
         * here as well.
         */
        public void setQuoteReplyChildren(List<replyOutDTOBean> quoteReplyChildren) {
            this.quoteReplyChildren = quoteReplyChildren;
        }
    }
}
