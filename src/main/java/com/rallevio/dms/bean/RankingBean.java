/*
 * Carries one ranking response: a result code, an error value, an elapsed time and a success flag
 * wrap a data object. That object holds an author id, a comment type, a ranking number and three
 * lists. All three lists hold the same row type, RankingListBean, so one row class serves every
 * list. Readers go from getData to one of getGeneralList, getRewardList or getAnswerList, then to
 * each row's getters. Nothing here computes a score or rank; each class only stores what its
 * setters receive.
 */
package com.rallevio.dms.bean;

import java.util.List;

public class RankingBean {

    /**
     * resultCode, elapsedMilliseconds and success are primitives, so when never set they read as 0
     * and false rather than null.
     */
    private int resultCode;
    /**
     * errMsg is typed Object and returned uncast; check its runtime type before casting.
     */
    private Object errMsg;
    private int elapsedMilliseconds;
    private boolean success;
    /**
     * data is null until setData is called, so check it before reaching the lists.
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
     * Declared before DataBean but used by all three of its lists; as a static nested class, it
     * needs no RankingBean instance to be created.
     */
    public static class RankingListBean {

        private String id;
        /**
         * questionsAnsweredNum, questionsFromcarOwners and questionsFromnonOwners are set
         * independently; nothing here derives one from the others or keeps them consistent.
         */
        private int questionsAnsweredNum;
        private int questionsFromcarOwners;
        private int questionsFromnonOwners;
        /**
         * The four weight fields are stored values only. Changing one does not update
         * rankingScore, rewardScore or replyScore, which are themselves set directly.
         */
        private int replyWeight;
        private int bestReplyWeight;
        private int vehicleOwnerWeight;
        private int nonCarOwnership;
        private int rankingScore;
        private int rewardScore;
        private int replyScore;
        private String remarks;
        /**
         * parameterA and parameterB are ints held as given, reading 0 when unset.
         */
        private int parameterA;
        private int parameterB;
        /**
         * recordDate is a String with no date parsing, so ordering rows by it compares text.
         */
        private String recordDate;
        private String authorId;
        /**
         * rowNo is stored as supplied and is not checked against a row's position in its list; a
         * list's order is whatever the setter received.
         */
        private int rowNo;
        private String userName;
        /**
         * userName and headUrl are null until set.
         */
        private String headUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getQuestionsAnsweredNum() {
            return questionsAnsweredNum;
        }

        public void setQuestionsAnsweredNum(int questionsAnsweredNum) {
            this.questionsAnsweredNum = questionsAnsweredNum;
        }

        public int getQuestionsFromcarOwners() {
            return questionsFromcarOwners;
        }

        public void setQuestionsFromcarOwners(int questionsFromcarOwners) {
            this.questionsFromcarOwners = questionsFromcarOwners;
        }

        public int getQuestionsFromnonOwners() {
            return questionsFromnonOwners;
        }

        public void setQuestionsFromnonOwners(int questionsFromnonOwners) {
            this.questionsFromnonOwners = questionsFromnonOwners;
        }

        public int getReplyWeight() {
            return replyWeight;
        }

        public void setReplyWeight(int replyWeight) {
            this.replyWeight = replyWeight;
        }

        public int getBestReplyWeight() {
            return bestReplyWeight;
        }

        public void setBestReplyWeight(int bestReplyWeight) {
            this.bestReplyWeight = bestReplyWeight;
        }

        public int getVehicleOwnerWeight() {
            return vehicleOwnerWeight;
        }

        public void setVehicleOwnerWeight(int vehicleOwnerWeight) {
            this.vehicleOwnerWeight = vehicleOwnerWeight;
        }

        public int getNonCarOwnership() {
            return nonCarOwnership;
        }

        public void setNonCarOwnership(int nonCarOwnership) {
            this.nonCarOwnership = nonCarOwnership;
        }

        public int getRankingScore() {
            return rankingScore;
        }

        public void setRankingScore(int rankingScore) {
            this.rankingScore = rankingScore;
        }

        public int getRewardScore() {
            return rewardScore;
        }

        public void setRewardScore(int rewardScore) {
            this.rewardScore = rewardScore;
        }

        public int getReplyScore() {
            return replyScore;
        }

        public void setReplyScore(int replyScore) {
            this.replyScore = replyScore;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public int getParameterA() {
            return parameterA;
        }

        public void setParameterA(int parameterA) {
            this.parameterA = parameterA;
        }

        public int getParameterB() {
            return parameterB;
        }

        public void setParameterB(int parameterB) {
            this.parameterB = parameterB;
        }

        public String getRecordDate() {
            return recordDate;
        }

        public void setRecordDate(String recordDate) {
            this.recordDate = recordDate;
        }

        public String getAuthorId() {
            return authorId;
        }

        public void setAuthorId(String authorId) {
            this.authorId = authorId;
        }

        public int getRowNo() {
            return rowNo;
        }

        public void setRowNo(int rowNo) {
            this.rowNo = rowNo;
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
    }

    /**
     * The three lists are independent. Each is null until set, and the same row object may appear
     * in more than one, since nothing here copies or checks them.
     */
    public static class DataBean {

        /**
         * This authorId is separate from each row's authorId; nothing here matches the two or
         * checks that a matching row exists.
         */
        private String authorId;
        /**
         * commentType is an int with no range check; 0 is both its unset value and a valid int.
         */
        private int commentType;
        /**
         * ranking reads 0 until set, so an unset ranking and a ranking of 0 look the same; it is
         * not checked against any row's rowNo.
         */
        private int ranking;
        private List<RankingListBean> generalList;
        private List<RankingListBean> rewardList;
        private List<RankingListBean> answerList;

        public List<RankingListBean> getGeneralList() {
            return generalList;
        }

        public void setGeneralList(List<RankingListBean> generalList) {
            this.generalList = generalList;
        }

        public List<RankingListBean> getRewardList() {
            return rewardList;
        }

        public void setRewardList(List<RankingListBean> rewardList) {
            this.rewardList = rewardList;
        }

        public List<RankingListBean> getAnswerList() {
            return answerList;
        }

        public void setAnswerList(List<RankingListBean> answerList) {
            this.answerList = answerList;
        }

        public String getAuthorId() {
            return authorId;
        }

        public void setAuthorId(String authorId) {
            this.authorId = authorId;
        }

        public int getCommentType() {
            return commentType;
        }

        public void setCommentType(int commentType) {
            this.commentType = commentType;
        }

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }
    }
}
