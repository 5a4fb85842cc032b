/*
 * Holds a list of question-style post summaries under the same result code, error value, timing
 * and success envelope used by the detail bean, as mutable fields with no logic. DataBean wraps a
 * total count and a list of DataInfo entries, each a flat record of one post. Unlike the detail
 * form, DataInfo keeps contentOutDTO as a single String rather than a list of answer objects, so
 * no answers or replies nest here. Setters store what they are given and getters return it
 * unchanged, so no call order is needed and unset fields keep Java defaults.
 */
package com.rallevio.dms.bean;

import java.util.List;

public class AskAnswerModuleBean {

    private int resultCode;
    /**
     * Declared as Object, so it may hold any type; test its type before casting, and expect null
     * when unset.
     */
    private Object errMsg;
    private int elapsedMilliseconds;
    private boolean success;
    /**
     * Null until setData is called; a caller must check it before reading the total or the list.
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
     * A different class from AskAnswerDetailBean.DataBean despite the same simple name; refer to
     * it as AskAnswerModuleBean.DataBean where both are in scope.
     */
    public static class DataBean {

        /**
         * Stored apart from data, and nothing keeps it equal to data.size(), so total 40 alongside
         * a list of 10 entries is representable; iterate by the list, not by this number.
         */
        private int total;
        /**
         * Null until set, which differs from an empty list; iterating a null list throws
         * NullPointerException.
         */
        private List<DataInfo> data;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<DataInfo> getData() {
            return data;
        }

        public void setData(List<DataInfo> data) {
            this.data = data;
        }

    }
    /**
     * Declared beside DataBean rather than inside it, so it is referenced as
     * AskAnswerModuleBean.DataInfo. It repeats most fields of the detail DataBean but has no
     * answer list.
     */
    public static class DataInfo {

        private String bbsId;
        private String bbsAuthorId;
        private String bbsContent;
        private int bbsStatus;
        private String bbsStatusMsg;
        private String approvalTime;
        private String releaseTime;
        private int answerNumber;
        private int readNumber;
        private int praiseNumber;
        private int collectNumber;
        private String theme;
        private String bbtTheme;
        private int del;
        private String createBy;
        private String createdTime;
        private String updatedBy;
        private String updatedTime;
        private int counselorTop;
        private int counselorIndex;
        private int recommendHome;
        private int status;
        private String officialAccount;
        private String homePageLocation;
        private int officialPromtion;
        private int isAnswered;
        /**
         * An int, matching the detail DataBean and differing from the String used in the detail
         * answer type.
         */
        private int isreward;
        private String userName;
        private String headUrl;
        /**
         * Plain text rather than a list of answer objects; whatever is set here is kept as a
         * String and never parsed.
         */
        private String contentOutDTO;
        /**
         * Null until set; the stored reference is the caller's list, so later changes through that
         * reference show up here.
         */
        private List<String> bbsCoverUrl;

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
        * Returns the stored text unchanged; a caller expecting structured answers must parse it
        * itself.
        */
       public String getContentOutDTO() {
           return contentOutDTO;
       }

        public void setContentOutDTO(String contentOutDTO) {
            this.contentOutDTO = contentOutDTO;
        }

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

        public List<String> getBbsCoverUrl() {
            return bbsCoverUrl;
        }

        public void setBbsCoverUrl(List<String> bbsCoverUrl) {
            this.bbsCoverUrl = bbsCoverUrl;
        }
    }

}
