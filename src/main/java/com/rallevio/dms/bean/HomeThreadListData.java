/*
 * Wraps a response holding a list of clue records. resultCode, errMsg and elapsedMilliseconds
 * surround a DataBean whose total and records list sit side by side, and each RecordsBean carries
 * one clue's fields. Unlike HamePageReportBean and HomeSaleVisitBean, this envelope has no success
 * flag, so a caller can only judge the outcome from resultCode, errMsg or whether data is null.
 * Every member is a plain field behind an accessor with no checks. In a record, 7 fields are
 * Strings, recordVersion is an int and the remaining 31 are typed as Object.
 */
package com.rallevio.dms.bean;

import java.util.List;

public class HomeThreadListData {

    private int resultCode;
    private Object errMsg;
    private int elapsedMilliseconds;
    /**
     * Null until setData runs, so getData().getRecords() throws NullPointerException on a response
     * where data was never set.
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


    public static class DataBean {

        /**
         * An int, so it reads 0 when unset. It is stored apart from records, and nothing here
         * checks that it equals records.size(); total can be 50 while the list holds 10 entries.
         */
        private int total;
        /**
         * Null until set. getRecords returns the stored list itself, so changes a caller makes to
         * it are seen by every later reader of this DataBean.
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
         * Holds one clue record, whose field names overlap with EditThreadBean's only in part.
         * clueSourceName and clueTwoSourceName stand where EditThreadBean has clueSourceOne and
         * clueSourceTwo, and handUrl where it has headUrl. Copying by property name therefore
         * leaves those fields unset.
         */
        public static class RecordsBean {

            private String clueRecordId;
            /**
             * Most fields from here on are Object, so reading one as text needs a type check or
             * String.valueOf. A direct (String) cast throws ClassCastException if a non-String
             * value was stored, and String.valueOf on null yields "null".
             */
            private Object trackId;
            private Object handUrl;
            private String customerType;
            private String customerName;
            private Object contactName;
            private Object gender;
            /**
             * mobilePhone is a String while cusTel is Object, so the two need different handling
             * when read.
             */
            private String mobilePhone;
            private Object cusTel;
            private Object clueSourceName;
            private Object clueSourceStatus;
            private Object clueTwoSourceName;
            private Object clueTwoSourceStatus;
            private Object intentCarName;
            private Object inteBrand;
            private Object inteCarSeries;
            private Object inteCarType;
            private Object inteOutColour;
            private Object inteInColour;
            private Object buyType;
            private Object paymentMethod;
            /**
             * clueStatus, createdAt and intentLevel are typed String, so unlike the Object fields
             * around them they can be read as text without a cast.
             */
            private String clueStatus;
            private Object preBuyDate;
            /**
             * competitorName sits beside competitor1 and competitor2; the three are separate
             * fields and nothing here derives one from the others.
             */
            private Object competitorName;
            private Object competitor1;
            private Object competitor2;
            /**
             * telemarketingNo, ownerName and toProject have no field of the same name in
             * EditThreadBean.
             */
            private Object telemarketingNo;
            private Object remark;
            private String createdAt;
            /**
             * intentLevel, grade and intentLevelName are three independent fields; setting one
             * leaves the other two untouched.
             */
            private String intentLevel;
            private Object grade;
            private Object intentLevelName;
            /**
             * planExec and actionType are Object here but String in HomeSaleVisitBean's rows, so
             * values moving between those types need String.valueOf or a cast.
             */
            private Object planExec;
            private Object planType;
            private Object trackType;
            private Object actionType;
            private Object ownerName;
            private Object toProject;
            /**
             * An int, as in EditThreadBean, so it can be copied there directly; it reads 0 when
             * unset. HomeSaleVisitBean's rows hold recordVersion as a String instead.
             */
            private int recordVersion;

            public int getRecordVersion() {
                return recordVersion;
            }

            public void setRecordVersion(int recordVersion) {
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

            /**
             * The parameter type is Object, so this setter accepts any value, such as an Integer.
             * EditThreadBean's setContactName takes only a String, so moving a value there needs a
             * conversion.
             */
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

            public Object getTelemarketingNo() {
                return telemarketingNo;
            }

            public void setTelemarketingNo(Object telemarketingNo) {
                this.telemarketingNo = telemarketingNo;
            }

            public Object getRemark() {
                return remark;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            /**
             * createdAt is kept as the text received; no date parsing or time zone handling
             * happens here.
             */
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

            public Object getOwnerName() {
                return ownerName;
            }

            public void setOwnerName(Object ownerName) {
                this.ownerName = ownerName;
            }

            public Object getToProject() {
                return toProject;
            }

            /**
             * Like every other setter here, it stores the argument as is, with no null check or
             * copy.
             */
            public void setToProject(Object toProject) {
                this.toProject = toProject;
            }

        }
    }
}
