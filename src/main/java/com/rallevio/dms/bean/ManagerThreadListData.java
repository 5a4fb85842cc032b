/*
 * Carries one response of records: a result code, an error value and an elapsed time wrap a data
 * object that holds a pages value, a total value and a list of RecordsBean entries. Readers go
 * from the response to getData, then getRecords, then each record's getters. Every class here only
 * stores what its setters receive and computes nothing. Many record fields are typed Object rather
 * than String, so they accept a value of any type and hand it back uncast.
 */
package com.rallevio.dms.bean;

import java.util.List;

public class ManagerThreadListData {

    /**
     * resultCode and elapsedMilliseconds are ints, so when never set they read as 0, and that
     * cannot be told apart from a real zero.
     */
    private int resultCode;
    /**
     * errMsg is typed Object and returned uncast; callers must check its runtime type before
     * casting.
     */
    private Object errMsg;
    private int elapsedMilliseconds;
    /**
     * This class has no success field; only resultCode, errMsg, elapsedMilliseconds and data are
     * held. data is null until setData is called.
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
     * Holds pages, total and the record list exactly as set. Nothing here ties total or pages to
     * records.size(), so a list shorter than total is accepted.
     */
    public static class DataBean {

        private int pages;
        private int total;
        /**
         * records is null until setRecords is called, and an empty list is kept as given, so both
         * cases need handling before iterating.
         */
        private List<RecordsBean> records;

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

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
         * One record of mixed field types. String fields such as clueRecordId, customerName and
         * clueStatus can be used as text directly, while Object fields must be type-checked before
         * use. Every field is null until its setter runs.
         */
        public static class RecordsBean {

            /**
             * recordVersion is an Object here, unlike the int recordVersion in
             * InputTestDriverInfoBean, so it may be null and must be cast before numeric use.
             */
            private Object recordVersion;
            private String clueRecordId;
            /**
             * trackId and handUrl are Object, so any value type set on them comes back unchanged
             * and uncast.
             */
            private Object trackId;
            private Object handUrl;
            private String customerType;
            private String customerName;
            /**
             * contactName and gender are Object while customerName is String; only the String one
             * can be passed to text methods without a cast.
             */
            private Object contactName;
            private Object gender;
            /**
             * mobilePhone is a String, so leading zeros and symbols are kept as entered; cusTel is
             * an Object and needs a type check first.
             */
            private String mobilePhone;
            private Object cusTel;
            /**
             * The four clue source fields are Object, so casting a non-String value from them to
             * String throws ClassCastException.
             */
            private Object clueSourceName;
            private Object clueSourceStatus;
            private Object clueTwoSourceName;
            private Object clueTwoSourceStatus;
            /**
             * intentCarName and inteCarSeries are Strings; inteBrand, inteCarType and the two
             * colour fields are Object and come back as set.
             */
            private String intentCarName;
            private Object inteBrand;
            private String inteCarSeries;
            private Object inteCarType;
            private Object inteOutColour;
            private Object inteInColour;
            /**
             * buyType and paymentMethod are Object, so no fixed set of values is enforced here.
             */
            private Object buyType;
            private Object paymentMethod;
            /**
             * clueStatus is kept as a String, so checks against it are text comparisons and are
             * case-sensitive with equals.
             */
            private String clueStatus;
            /**
             * preBuyDate is a String with no date parsing or format check; ordering such values
             * compares characters, not dates.
             */
            private String preBuyDate;
            /**
             * competitorName, competitor1 and competitor2 are three separate Object fields;
             * nothing here keeps them distinct or ordered.
             */
            private Object competitorName;
            private Object competitor1;
            private Object competitor2;
            /**
             * telemarketingNo is kept as text, so leading zeros survive and no numeric range
             * applies.
             */
            private String telemarketingNo;
            private Object remark;
            /**
             * createdAt is a String and is never parsed here. Sorting records by it compares text,
             * which matches time order only when every value shares one fixed-width format.
             */
            private String createdAt;
            /**
             * intentLevel is a String while intentLevelName and grade are Object; the two level
             * fields are set independently and nothing links one to the other.
             */
            private String intentLevel;
            private Object grade;
            private Object intentLevelName;
            /**
             * planExec, planType, trackType and actionType are Object and are stored without
             * checks.
             */
            private Object planExec;
            private Object planType;
            private Object trackType;
            private Object actionType;
            /**
             * ownerName and toProject are the last String fields; like the rest, they stay null
             * until set.
             */
            private String ownerName;
            private String toProject;

            /**
             * Returns the stored Object uncast. A caller casting it to the wrong type gets
             * ClassCastException, and null passes any cast.
             */
            public Object getRecordVersion() {
                return recordVersion;
            }

            public void setRecordVersion(Object recordVersion) {
                this.recordVersion = recordVersion;
            }

            public String getClueRecordId() {
                return clueRecordId;
            }

            public void setClueRecordId(String clueRecordId) {
                this.clueRecordId = clueRecordId;
            }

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

            public Object getContactName() {
                return contactName;
            }

            public void setContactName(Object contactName) {
                this.contactName = contactName;
            }

            public Object getGender() {
                return gender;
            }

            public void setGender(Object gender) {
                this.gender = gender;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public void setMobilePhone(String mobilePhone) {
                this.mobilePhone = mobilePhone;
            }

            public Object getCusTel() {
                return cusTel;
            }

            public void setCusTel(Object cusTel) {
                this.cusTel = cusTel;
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

            public String getInteCarSeries() {
                return inteCarSeries;
            }

            public void setInteCarSeries(String inteCarSeries) {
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

            public Object getBuyType() {
                return buyType;
            }

            public void setBuyType(Object buyType) {
                this.buyType = buyType;
            }

            public Object getPaymentMethod() {
                return paymentMethod;
            }

            public void setPaymentMethod(Object paymentMethod) {
                this.paymentMethod = paymentMethod;
            }

            public String getClueStatus() {
                return clueStatus;
            }

            public void setClueStatus(String clueStatus) {
                this.clueStatus = clueStatus;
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

            public Object getRemark() {
                return remark;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(String createdAt) {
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

            public String getOwnerName() {
                return ownerName;
            }

            public void setOwnerName(String ownerName) {
                this.ownerName = ownerName;
            }

            public String getToProject() {
                return toProject;
            }

            /**
             * Sets the last field; as with every setter here, nothing validates or trims the
             * argument, so empty or null strings are stored as given.
             */
            public void setToProject(String toProject) {
                this.toProject = toProject;
            }
        }
    }
}
