/*
 * Models a nested result: an envelope with an int result code, an Object error value, an int
 * elapsed time and a success flag wraps one DataBean, which holds two lists, trackList of
 * TrackListBean rows and clueList of ClueListBean rows. The two row types share the same
 * thirty-six field names in the same order but differ in which fields are String and which are
 * Object, so values cannot be copied between them field by field without casts or conversions.
 * Nothing is parsed, validated or copied; each accessor stores or returns the very reference it is
 * given.
 */
package com.rallevio.dms.bean;

import java.util.List;

public class SearchClueBean {

    /**
     * An int here, unlike the String resultCode of RetainClueOrProjectBean, so an unset bean reads
     * 0 and cannot be told apart from a stored 0.
     */
    private int resultCode;
    /**
     * Object-typed, so it holds whatever was set; callers must test its runtime type before
     * casting, or a ClassCastException follows.
     */
    private Object errMsg;
    /**
     * A primitive int that reads 0 when never set, so absence and a real zero look the same.
     */
    private int elapsedMilliseconds;
    /**
     * A single DataBean rather than a list; it is null until setData runs, so
     * getData().getTrackList() throws a NullPointerException on an unset bean.
     */
    private DataBean data;
    /**
     * Defaults to false, so an unset bean reads as unsuccessful.
     */
    private boolean success;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Groups the two result lists; each list stays null until its own setter runs, so callers must
     * null-check before iterating.
     */
    public static class DataBean {
        /**
         * Its element type differs from clueList's, so track rows and clue rows can never be
         * placed in the same list.
         */
        private List<TrackListBean> trackList;
        private List<ClueListBean> clueList;

        /**
         * Returns the stored list itself, not a copy, so adding or removing rows through the
         * result changes this bean.
         */
        public List<TrackListBean> getTrackList() {
            return trackList;
        }

        /**
         * Stores the caller's list reference, so later changes the caller makes to that list show
         * up here too.
         */
        public void setTrackList(List<TrackListBean> trackList) {
            this.trackList = trackList;
        }

        public List<ClueListBean> getClueList() {
            return clueList;
        }

        public void setClueList(List<ClueListBean> clueList) {
            this.clueList = clueList;
        }

        /**
         * Track row with 36 fields, 22 typed String and 14 typed Object; compared with
         * ClueListBean it types trackId, competitor1, competitor2, planExec, planType, trackType
         * and actionType as String, and intentCarName, buyType and toProject as Object.
         */
        public static class TrackListBean {

            private String clueRecordId;
            /**
             * String here but Object in ClueListBean; copying a clue row's trackId into this field
             * needs a cast or String.valueOf, and String.valueOf applied to a null Object yields
             * the four-letter text null rather than null.
             */
            private String trackId;
            /**
             * Object-typed in both row types, so it can hold any value and must be type-checked
             * before being used as a string.
             */
            private Object handUrl;
            private String customerType;
            private String customerName;
            private String contactName;
            private String gender;
            private String mobilePhone;
            private Object clueSourceName;
            private String clueSourceStatus;
            private Object clueTwoSourceName;
            private String clueTwoSourceStatus;
            /**
             * Object here but String in ClueListBean, the reverse of trackId.
             */
            private Object intentCarName;
            private Object inteBrand;
            private String inteCarSeries;
            private String inteCarType;
            private Object inteOutColour;
            private Object inteInColour;
            /**
             * Object here but String in ClueListBean.
             */
            private Object buyType;
            private String paymentMethod;
            /**
             * Kept as an unparsed string; no date format is enforced.
             */
            private String preBuyDate;
            private Object competitorName;
            /**
             * competitor1 and competitor2 are String here but Object in ClueListBean, while
             * competitorName is Object in both.
             */
            private String competitor1;
            private String competitor2;
            private String telemarketingNo;
            private String remark;
            /**
             * Object-typed in both row types, so this class guarantees no particular date or
             * number representation.
             */
            private Object createdAt;
            /**
             * intentLevel is a String while grade and intentLevelName beside it are Object; the
             * three are set independently and nothing keeps them consistent with each other.
             */
            private String intentLevel;
            private Object grade;
            private Object intentLevelName;
            /**
             * planExec, planType, trackType and actionType are String here and Object in
             * ClueListBean.
             */
            private String planExec;
            private String planType;
            private String trackType;
            private String actionType;
            private Object ownerName;
            /**
             * Object here but String in ClueListBean.
             */
            private Object toProject;

            public String getClueRecordId() {
                return clueRecordId;
            }

            public void setClueRecordId(String clueRecordId) {
                this.clueRecordId = clueRecordId;
            }

            /**
             * Returns a String directly, whereas the same getter on ClueListBean returns Object,
             * so code written for one row type does not compile unchanged against the other.
             */
            public String getTrackId() {
                return trackId;
            }

            public void setTrackId(String trackId) {
                this.trackId = trackId;
            }

            /**
             * Returns the stored Object unchanged; a caller expecting a String must check
             * instanceof first.
             */
            public Object getHandUrl() {
                return handUrl;
            }

            public void setHandUrl(Object handUrl) {
                this.handUrl = handUrl;
            }

            public String getCustomerType() {
                return customerType;
            }

            public void setCustomerType(String customerType) {
                this.customerType = customerType;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getContactName() {
                return contactName;
            }

            public void setContactName(String contactName) {
                this.contactName = contactName;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public void setMobilePhone(String mobilePhone) {
                this.mobilePhone = mobilePhone;
            }

            public Object getClueSourceName() {
                return clueSourceName;
            }

            public void setClueSourceName(Object clueSourceName) {
                this.clueSourceName = clueSourceName;
            }

            public String getClueSourceStatus() {
                return clueSourceStatus;
            }

            public void setClueSourceStatus(String clueSourceStatus) {
                this.clueSourceStatus = clueSourceStatus;
            }

            public Object getClueTwoSourceName() {
                return clueTwoSourceName;
            }

            public void setClueTwoSourceName(Object clueTwoSourceName) {
                this.clueTwoSourceName = clueTwoSourceName;
            }

            public String getClueTwoSourceStatus() {
                return clueTwoSourceStatus;
            }

            public void setClueTwoSourceStatus(String clueTwoSourceStatus) {
                this.clueTwoSourceStatus = clueTwoSourceStatus;
            }

            /**
             * Returns Object, so a cast such as (String) getIntentCarName() succeeds for a String
             * or null but throws ClassCastException for any other type.
             */
            public Object getIntentCarName() {
                return intentCarName;
            }

            public void setIntentCarName(Object intentCarName) {
                this.intentCarName = intentCarName;
            }

            public Object getInteBrand() {
                return inteBrand;
            }

            public void setInteBrand(Object inteBrand) {
                this.inteBrand = inteBrand;
            }

            public String getInteCarSeries() {
                return inteCarSeries;
            }

            public void setInteCarSeries(String inteCarSeries) {
                this.inteCarSeries = inteCarSeries;
            }

            public String getInteCarType() {
                return inteCarType;
            }

            public void setInteCarType(String inteCarType) {
                this.inteCarType = inteCarType;
            }

            public Object getInteOutColour() {
                return inteOutColour;
            }

            public void setInteOutColour(Object inteOutColour) {
                this.inteOutColour = inteOutColour;
            }

            public Object getInteInColour() {
                return inteInColour;
            }

            public void setInteInColour(Object inteInColour) {
                this.inteInColour = inteInColour;
            }

            public Object getBuyType() {
                return buyType;
            }

            public void setBuyType(Object buyType) {
                this.buyType = buyType;
            }

            public String getPaymentMethod() {
                return paymentMethod;
            }

            public void setPaymentMethod(String paymentMethod) {
                this.paymentMethod = paymentMethod;
            }

            public String getPreBuyDate() {
                return preBuyDate;
            }

            public void setPreBuyDate(String preBuyDate) {
                this.preBuyDate = preBuyDate;
            }

            public Object getCompetitorName() {
                return competitorName;
            }

            public void setCompetitorName(Object competitorName) {
                this.competitorName = competitorName;
            }

            /**
             * Returns a String that is null until set, so callers must null-check before calling
             * methods on it.
             */
            public String getCompetitor1() {
                return competitor1;
            }

            public void setCompetitor1(String competitor1) {
                this.competitor1 = competitor1;
            }

            public String getCompetitor2() {
                return competitor2;
            }

            public void setCompetitor2(String competitor2) {
                this.competitor2 = competitor2;
            }

            public String getTelemarketingNo() {
                return telemarketingNo;
            }

            public void setTelemarketingNo(String telemarketingNo) {
                this.telemarketingNo = telemarketingNo;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public Object getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(Object createdAt) {
                this.createdAt = createdAt;
            }

            public String getIntentLevel() {
                return intentLevel;
            }

            public void setIntentLevel(String intentLevel) {
                this.intentLevel = intentLevel;
            }

            public Object getGrade() {
                return grade;
            }

            public void setGrade(Object grade) {
                this.grade = grade;
            }

            public Object getIntentLevelName() {
                return intentLevelName;
            }

            public void setIntentLevelName(Object intentLevelName) {
                this.intentLevelName = intentLevelName;
            }

            public String getPlanExec() {
                return planExec;
            }

            public void setPlanExec(String planExec) {
                this.planExec = planExec;
            }

            public String getPlanType() {
                return planType;
            }

            public void setPlanType(String planType) {
                this.planType = planType;
            }

            public String getTrackType() {
                return trackType;
            }

            public void setTrackType(String trackType) {
                this.trackType = trackType;
            }

            public String getActionType() {
                return actionType;
            }

            public void setActionType(String actionType) {
                this.actionType = actionType;
            }

            public Object getOwnerName() {
                return ownerName;
            }

            public void setOwnerName(Object ownerName) {
                this.ownerName = ownerName;
            }

            /**
             * Returns Object here; ClueListBean's getToProject returns String.
             */
            public Object getToProject() {
                return toProject;
            }

            public void setToProject(Object toProject) {
                this.toProject = toProject;
            }
        }

        /**
         * Clue row with the same 36 field names in the same order as TrackListBean, 18 typed
         * String and 18 typed Object; the eleven fields whose types differ are marked where they
         * are declared.
         */
        public static class ClueListBean {

            private String clueRecordId;
            /**
             * Object here, String in TrackListBean.
             */
            private Object trackId;
            private Object handUrl;
            private String customerType;
            private String customerName;
            private String contactName;
            private String gender;
            private String mobilePhone;
            private Object clueSourceName;
            private String clueSourceStatus;
            private Object clueTwoSourceName;
            private String clueTwoSourceStatus;
            /**
             * String here, Object in TrackListBean.
             */
            private String intentCarName;
            private Object inteBrand;
            private String inteCarSeries;
            private String inteCarType;
            private Object inteOutColour;
            private Object inteInColour;
            /**
             * String here, Object in TrackListBean.
             */
            private String buyType;
            private String paymentMethod;
            private String preBuyDate;
            private Object competitorName;
            /**
             * Object here, String in TrackListBean; competitor2 below is the same.
             */
            private Object competitor1;
            private Object competitor2;
            private String telemarketingNo;
            private String remark;
            private Object createdAt;
            private String intentLevel;
            private Object grade;
            private Object intentLevelName;
            /**
             * planExec, planType, trackType and actionType are Object here but String in
             * TrackListBean, so turning a clue row into a track row needs a conversion for each of
             * the four.
             */
            private Object planExec;
            private Object planType;
            private Object trackType;
            private Object actionType;
            private Object ownerName;
            /**
             * String here, Object in TrackListBean; the last of the eleven fields whose types
             * differ between the two row types.
             */
            private String toProject;

            public String getClueRecordId() {
                return clueRecordId;
            }

            public void setClueRecordId(String clueRecordId) {
                this.clueRecordId = clueRecordId;
            }

            /**
             * Returns Object; code written against TrackListBean.getTrackId, which returns String,
             * needs a cast to compile against this.
             */
            public Object getTrackId() {
                return trackId;
            }

            public void setTrackId(Object trackId) {
                this.trackId = trackId;
            }

            public Object getHandUrl() {
                return handUrl;
            }

            public void setHandUrl(Object handUrl) {
                this.handUrl = handUrl;
            }

            public String getCustomerType() {
                return customerType;
            }

            public void setCustomerType(String customerType) {
                this.customerType = customerType;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getContactName() {
                return contactName;
            }

            public void setContactName(String contactName) {
                this.contactName = contactName;
            }

            public String getGender() {
                return gender;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public void setMobilePhone(String mobilePhone) {
                this.mobilePhone = mobilePhone;
            }

            public Object getClueSourceName() {
                return clueSourceName;
            }

            public void setClueSourceName(Object clueSourceName) {
                this.clueSourceName = clueSourceName;
            }

            public String getClueSourceStatus() {
                return clueSourceStatus;
            }

            public void setClueSourceStatus(String clueSourceStatus) {
                this.clueSourceStatus = clueSourceStatus;
            }

            public Object getClueTwoSourceName() {
                return clueTwoSourceName;
            }

            public void setClueTwoSourceName(Object clueTwoSourceName) {
                this.clueTwoSourceName = clueTwoSourceName;
            }

            public String getClueTwoSourceStatus() {
                return clueTwoSourceStatus;
            }

            public void setClueTwoSourceStatus(String clueTwoSourceStatus) {
                this.clueTwoSourceStatus = clueTwoSourceStatus;
            }

            /**
             * Returns String here, while the same getter on TrackListBean returns Object, so the
             * two cannot be swapped where a String is expected.
             */
            public String getIntentCarName() {
                return intentCarName;
            }

            public void setIntentCarName(String intentCarName) {
                this.intentCarName = intentCarName;
            }

            public Object getInteBrand() {
                return inteBrand;
            }

            public void setInteBrand(Object inteBrand) {
                this.inteBrand = inteBrand;
            }

            public String getInteCarSeries() {
                return inteCarSeries;
            }

            public void setInteCarSeries(String inteCarSeries) {
                this.inteCarSeries = inteCarSeries;
            }

            public String getInteCarType() {
                return inteCarType;
            }

            public void setInteCarType(String inteCarType) {
                this.inteCarType = inteCarType;
            }

            public Object getInteOutColour() {
                return inteOutColour;
            }

            public void setInteOutColour(Object inteOutColour) {
                this.inteOutColour = inteOutColour;
            }

            public Object getInteInColour() {
                return inteInColour;
            }

            public void setInteInColour(Object inteInColour) {
                this.inteInColour = inteInColour;
            }

            public String getBuyType() {
                return buyType;
            }

            public void setBuyType(String buyType) {
                this.buyType = buyType;
            }

            public String getPaymentMethod() {
                return paymentMethod;
            }

            public void setPaymentMethod(String paymentMethod) {
                this.paymentMethod = paymentMethod;
            }

            public String getPreBuyDate() {
                return preBuyDate;
            }

            public void setPreBuyDate(String preBuyDate) {
                this.preBuyDate = preBuyDate;
            }

            public Object getCompetitorName() {
                return competitorName;
            }

            public void setCompetitorName(Object competitorName) {
                this.competitorName = competitorName;
            }

            /**
             * Returns Object, so when comparing with a known string, call equals on that string,
             * which gives false for null instead of a NullPointerException.
             */
            public Object getCompetitor1() {
                return competitor1;
            }

            public void setCompetitor1(Object competitor1) {
                this.competitor1 = competitor1;
            }

            public Object getCompetitor2() {
                return competitor2;
            }

            public void setCompetitor2(Object competitor2) {
                this.competitor2 = competitor2;
            }

            public String getTelemarketingNo() {
                return telemarketingNo;
            }

            public void setTelemarketingNo(String telemarketingNo) {
                this.telemarketingNo = telemarketingNo;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public Object getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(Object createdAt) {
                this.createdAt = createdAt;
            }

            public String getIntentLevel() {
                return intentLevel;
            }

            public void setIntentLevel(String intentLevel) {
                this.intentLevel = intentLevel;
            }

            public Object getGrade() {
                return grade;
            }

            public void setGrade(Object grade) {
                this.grade = grade;
            }

            public Object getIntentLevelName() {
                return intentLevelName;
            }

            public void setIntentLevelName(Object intentLevelName) {
                this.intentLevelName = intentLevelName;
            }

            /**
             * Returns Object; a cast such as (String) getPlanExec() succeeds for a String or null
             * but throws ClassCastException for any other type.
             */
            public Object getPlanExec() {
                return planExec;
            }

            public void setPlanExec(Object planExec) {
                this.planExec = planExec;
            }

            public Object getPlanType() {
                return planType;
            }

            public void setPlanType(Object planType) {
                this.planType = planType;
            }

            public Object getTrackType() {
                return trackType;
            }

            public void setTrackType(Object trackType) {
                this.trackType = trackType;
            }

            public Object getActionType() {
                return actionType;
            }

            public void setActionType(Object actionType) {
                this.actionType = actionType;
            }

            public Object getOwnerName() {
                return ownerName;
            }

            public void setOwnerName(Object ownerName) {
                this.ownerName = ownerName;
            }

            /**
             * Returns a String that is null until set, so callers must null-check before calling
             * methods on it.
             */
            public String getToProject() {
                return toProject;
            }

            /**
             * Stores the value as given, null included, with no check.
             */
            public void setToProject(String toProject) {
                this.toProject = toProject;
            }
        }
    }
}
