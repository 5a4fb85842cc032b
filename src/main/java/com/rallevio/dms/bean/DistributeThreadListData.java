/*
 * Holds a list of clue records together with a total count and status fields around it. The outer
 * class carries a result code, an error value and an elapsed time, and wraps a DataBean with a
 * total and a list of RecordsBean entries. Each RecordsBean holds one clue's customer, contact,
 * intent, competitor and planning fields. All accessors only read or write their field, so nothing
 * validates, converts or links values across the three levels. Fields that are never set keep null
 * or 0.
 */
package com.rallevio.dms.bean;

import java.util.List;

public class DistributeThreadListData {

    /**
     * Defaults to 0, so a response that is never given a code reads the same as one explicitly
     * given 0.
     */
    private int resultCode;
    /**
     * Object-typed, so readers must check what kind of value it holds before casting it.
     */
    private Object errMsg;
    /**
     * Holds a count of milliseconds as an int; nothing computes it here, and it only stores what
     * the setter is given.
     */
    private int elapsedMilliseconds;
    /**
     * Null until setData is called, so getData().getRecords() needs a null check at each level
     * before iterating.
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Static nested class, so it is created without an outer instance and is shared by reference
     * once passed to setData.
     */
    public static class DataBean {

        /**
         * total and records are set separately and never compared, so total need not equal
         * records.size(). A total of 50 beside a list of 10 records is stored as is.
         */
        private int total;
        /**
         * setRecords keeps the caller's list by reference without copying it, so later changes to
         * that list appear here; it stays null if never set.
         */
        private List<RecordsBean> records;


        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }


        /**
         * Static nested class holding one record. Its clueRecordId, customerName and gender are
         * Strings, the same types the DistributeListBean constructor takes for those fields.
         */
        public static class RecordsBean {

            /**
             * Object-typed fields such as this one carry values of no fixed type. Each read needs
             * a runtime type check before a cast, while the String fields can be used directly.
             */
            private Object trackId;
            private String customerType;
            private String customerName;
            private String contactName;
            private String gender;
            private String mobilePhone;
            private Object clueSourceName;
            private Object clueSourceStatus;
            private Object clueTwoSourceName;
            private Object clueTwoSourceStatus;
            /**
             * intentCarName is a String while the other intent fields, from inteBrand to
             * inteInColour, are Object, so the two groups must be read differently.
             */
            private String intentCarName;
            private Object inteBrand;
            private Object inteCarSeries;
            private Object inteCarType;
            private Object inteOutColour;
            private Object inteInColour;
            /**
             * buyType and paymentMethod are Strings stored as given; no set of allowed values is
             * enforced.
             */
            private String buyType;
            private String paymentMethod;
            /**
             * preBuyDate, like createdAt below, is an Object rather than a date type, so no date
             * parsing or ordering happens here.
             */
            private Object preBuyDate;
            /**
             * competitorName is an Object while competitor1 and competitor2 are Strings. The three
             * are separate fields, and setting one leaves the others unchanged.
             */
            private Object competitorName;
            private String competitor1;
            private String competitor2;
            /**
             * telemarketingNo and remark are free strings with no length or format check.
             */
            private String telemarketingNo;
            private String remark;
            private Object createdAt;
            /**
             * intentLevel is a String but intentLevelName and grade are Object, and nothing keeps
             * the level and its name in step when one of them is set.
             */
            private String intentLevel;
            private Object grade;
            private Object intentLevelName;
            /**
             * planExec, planType, trackType and actionType are all Object, so their values come
             * back untyped and each needs its own type check.
             */
            private Object planExec;
            private Object planType;
            private Object trackType;
            /**
             * Kept as a String, unlike trackId, so it can be passed straight to the
             * DistributeListBean constructor without a cast.
             */
            private String clueRecordId;
            private Object actionType;

            public String getClueRecordId() {
                return clueRecordId;
            }

            public void setClueRecordId(String clueRecordId) {
                this.clueRecordId = clueRecordId;
            }

            public Object getTrackId() {
                return trackId;
            }

            /**
             * Accepts any object, including null, since the parameter is typed Object.
             */
            public void setTrackId(Object trackId) {
                this.trackId = trackId;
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

            public Object getClueSourceStatus() {
                return clueSourceStatus;
            }

            public void setClueSourceStatus(Object clueSourceStatus) {
                this.clueSourceStatus = clueSourceStatus;
            }

            public Object getClueTwoSourceName() {
                return clueTwoSourceName;
            }

            public void setClueTwoSourceName(Object clueTwoSourceName) {
                this.clueTwoSourceName = clueTwoSourceName;
            }

            public Object getClueTwoSourceStatus() {
                return clueTwoSourceStatus;
            }

            public void setClueTwoSourceStatus(Object clueTwoSourceStatus) {
                this.clueTwoSourceStatus = clueTwoSourceStatus;
            }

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

            public Object getInteCarSeries() {
                return inteCarSeries;
            }

            public void setInteCarSeries(Object inteCarSeries) {
                this.inteCarSeries = inteCarSeries;
            }

            public Object getInteCarType() {
                return inteCarType;
            }

            public void setInteCarType(Object inteCarType) {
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

            public Object getPreBuyDate() {
                return preBuyDate;
            }

            public void setPreBuyDate(Object preBuyDate) {
                this.preBuyDate = preBuyDate;
            }

            public Object getCompetitorName() {
                return competitorName;
            }

            public void setCompetitorName(Object competitorName) {
                this.competitorName = competitorName;
            }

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
        }
    }
}
