/*
 * Holds one response: a result code, an error value, an elapsed time, a success flag and a list of
 * DataBean records, each of which may carry its own list of contentOutDTO records. AnswerBean is
 * the outer holder, DataBean the per-item record and contentOutDTO the nested child record, linked
 * only through DataBean's list field. All three are plain mutable holders: every value goes in and
 * out through its own accessor pair, and no method checks, converts or derives anything. Nothing
 * keeps the counters of a DataBean in step with the size of its child list.
 */
package com.rallevio.dms.bean;

import java.util.List;

/**
 * Has no declared constructor, so a fresh instance starts with resultCode 0, elapsedMilliseconds
 * 0, success false, and errMsg and data null until the setters run; readers of getData must handle
 * null.
 */
public class AnswerBean {

    /**
     * Set independently of success, so any pairing such as resultCode 0 with success false can
     * occur; no code here derives one from the other.
     */
    private int resultCode;
    /**
     * Typed as Object, so it can hold a String, a map, a list or null; a caller must check the
     * runtime type before treating it as text.
     */
    private Object errMsg;
    /**
     * An int of milliseconds tops out at 2,147,483,647, about 24.8 days, so larger durations
     * cannot be stored here.
     */
    private int elapsedMilliseconds;
    private boolean success;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getData, and changes made through getData reach the caller's list.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created on its own without an AnswerBean instance. It mixes int
     * counters with String counters, and a caller must read each with the matching type.
     */
    public static class DataBean {

        private String bbsId;
        private String bbsAuthorId;
        private String bbsContent;
        /**
         * Kept separately from status below and from bbsStatusMsg; no code here keeps the three
         * consistent, so each must be set on its own.
         */
        private int bbsStatus;
        private int status;
        private String bbsStatusMsg;
        private String approvalTime;
        private String releaseTime;
        /**
         * The four int counters default to 0, so a record whose counter was never set cannot be
         * told apart from one that counts zero.
         */
        private int answerNumber;
        private int readNumber;
        private int praiseNumber;
        private int collectNumber;
        private String theme;
        private String bbtTheme;
        /**
         * An int flag that defaults to 0 when no setter runs.
         */
        private int del;
        private String createBy;
        private String createdTime;
        private String updatedBy;
        private String updatedTime;
        private int counselorTop;
        private int counselorIndex;
        private int recommendHome;
        private String officialAccount;
        private int officialPromtion;
        private String homePageLocation;
        private int isAnswered;
        /**
         * An int here but a String in contentOutDTO, so moving the value between the two records
         * needs an explicit conversion such as String.valueOf or Integer.parseInt.
         */
        private int isreward;//是否追加悬赏
        /**
         * Unlike the int counters, this field and commcount are Strings: null means unset, and
         * numeric use needs parsing. For example, Integer.parseInt("12") gives 12, while null or
         * an empty string throws NumberFormatException.
         */
        private String replyCount; // 回复数
        private String commcount; // 回复数
        /**
         * A list of address strings, null until set; compare the single String commentCoverUrl on
         * contentOutDTO.
         */
        private List<String> bbsCoverUrl;
        /**
         * The field shares its name with the nested class contentOutDTO. Java allows this because
         * field names and type names are looked up separately.
         */
        private List<contentOutDTO> contentOutDTO;

        public String getReplyCount() {
            return replyCount;
        }

        public void setReplyCount(String replyCount) {
            this.replyCount = replyCount;
        }

        public String getCommcount() {
            return commcount;
        }

        public void setCommcount(String commcount) {
            this.commcount = commcount;
        }

        public String getBbsId() {
            return bbsId;
        }

        public void setBbsId(String bbsId) {
            this.bbsId = bbsId;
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

        public List<String> getBbsCoverUrl() {
            return bbsCoverUrl;
        }

        public void setBbsCoverUrl(List<String> bbsCoverUrl) {
            this.bbsCoverUrl = bbsCoverUrl;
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

        public String getApprovalTime() {
            return approvalTime;
        }

        public void setApprovalTime(String approvalTime) {
            this.approvalTime = approvalTime;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public int getAnswerNumber() {
            return answerNumber;
        }

        public void setAnswerNumber(int answerNumber) {
            this.answerNumber = answerNumber;
        }

        public int getReadNumber() {
            return readNumber;
        }

        public void setReadNumber(int readNumber) {
            this.readNumber = readNumber;
        }

        public int getPraiseNumber() {
            return praiseNumber;
        }

        public void setPraiseNumber(int praiseNumber) {
            this.praiseNumber = praiseNumber;
        }

        public int getCollectNumber() {
            return collectNumber;
        }

        public void setCollectNumber(int collectNumber) {
            this.collectNumber = collectNumber;
        }

        public String getTheme() {
            return theme;
        }

        public void setTheme(String theme) {
            this.theme = theme;
        }

        public String getBbtTheme() {
            return bbtTheme;
        }

        public void setBbtTheme(String bbtTheme) {
            this.bbtTheme = bbtTheme;
        }

        public int getDel() {
            return del;
        }

        public void setDel(int del) {
            this.del = del;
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

        public int getCounselorTop() {
            return counselorTop;
        }

        public void setCounselorTop(int counselorTop) {
            this.counselorTop = counselorTop;
        }

        public int getCounselorIndex() {
            return counselorIndex;
        }

        public void setCounselorIndex(int counselorIndex) {
            this.counselorIndex = counselorIndex;
        }

        public int getRecommendHome() {
            return recommendHome;
        }

        public void setRecommendHome(int recommendHome) {
            this.recommendHome = recommendHome;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getOfficialAccount() {
            return officialAccount;
        }

        public void setOfficialAccount(String officialAccount) {
            this.officialAccount = officialAccount;
        }

        public String getHomePageLocation() {
            return homePageLocation;
        }

        public void setHomePageLocation(String homePageLocation) {
            this.homePageLocation = homePageLocation;
        }

        public int getOfficialPromtion() {
            return officialPromtion;
        }

        public void setOfficialPromtion(int officialPromtion) {
            this.officialPromtion = officialPromtion;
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

        /**
         * Because the accessors are named getContentOutDTOList and setContentOutDTOList, JavaBeans
         * introspection reports the property as contentOutDTOList, not as the field name
         * contentOutDTO.
         */
        public List<contentOutDTO> getContentOutDTOList() {
            return contentOutDTO;
        }

        /**
         * Keeps the given list reference without copying it. Each child carries its own bbsId, but
         * nothing here checks that it equals this record's bbsId.
         */
        public void setContentOutDTOList(List<contentOutDTO> contentOutDTO) {
            this.contentOutDTO = contentOutDTO;
        }
    }

    /**
     * Has a lowercase class name and is used as the element type of DataBean's list. Every field
     * starts at 0 or null, because there is no constructor.
     */
    public static class contentOutDTO {

        private String commentId;
        private String bbsId;
        private String commentAuthorId;
        private String commentContent;
        private String commentTime;
        private int commentStatus;
        private String commentStatusMsg;
        private String approvalTime;
        /**
         * An int count held apart from the list structure, so it is not derived from how many
         * records exist anywhere.
         */
        private int replyNumber;
        private int praiseNumber;
        private int del;
        private String createdTime;
        private String createdBy;
        private String updatedTime;
        private String updatedBy;
        /**
         * An int flag stored independently of the String prohibitionList declared further down; no
         * code here ties the two together.
         */
        private int existProhibition;
        private int commentType;
        private String answerUser;
        /**
         * Typed String here, whereas DataBean.isreward is an int.
         */
        private String isreward;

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

        /**
         * Declared after the accessors that precede it; field placement in the source has no
         * effect on behavior, and the field starts as null.
         */
        private String prohibitionList;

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

        //**评论中带图地址
        private String commentCoverUrl;

        /**
         * Holds at most one address string, unlike DataBean.bbsCoverUrl, which is a list.
         */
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
    }
}
