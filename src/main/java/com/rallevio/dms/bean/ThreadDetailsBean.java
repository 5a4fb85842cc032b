/*
 * Carries one response envelope (result code, error message of any type, elapsed milliseconds and
 * a success flag) around a single DataBean record with forty text properties and one integer
 * version. Both the outer class and the nested record implement Serializable, so Java object
 * serialization can write and read an instance as a whole. Members are plain fields behind
 * JavaBean get/set pairs (is/set for the boolean). No method computes, validates or links one
 * value to another, so no rule about what the fields hold is enforced here.
 */
package com.rallevio.dms.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's structure. Adding,
 * removing or retyping members changes that number, and bytes written before such a change then
 * fail to read back with InvalidClassException.
 */
public class ThreadDetailsBean implements Serializable {

    /**
     * Primitive, so it reads 0 when never set and serializes as 0.
     */
    private int resultCode;
    /**
     * Declared Object, so serializing this bean works only if the value held here at that moment
     * is null or itself Serializable; otherwise writeObject throws NotSerializableException.
     * Callers must also check the type before casting what the getter returns.
     */
    private Object errMsg;
    /**
     * An int, so values are limited to Integer.MAX_VALUE milliseconds; the setter accepts
     * negatives without complaint.
     */
    private int elapsedMilliseconds;
    /**
     * Null until setData is called; a null data is written and read back as null, while a set
     * DataBean is serialized together with all its fields. getData returns the same instance, not
     * a copy.
     */
    private DataBean data;
    /**
     * Defaults to false and is assigned independently of resultCode; this class never derives one
     * from the other.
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
     * Static nested, so serializing a record writes only its own fields and never pulls in an
     * enclosing ThreadDetailsBean. It also gets its own implicit serialVersionUID, derived the
     * same way as the outer class's, so changes to its members break stored data in the same way.
     */
    public static class DataBean implements Serializable {

        /**
         * Every field of this record except recordVersion is a String that stays null until set
         * and is stored exactly as given; nothing here parses, trims or checks it.
         */
        private String telemarketingNo;
        private String handUrl;
        /**
         * Kept apart from intentLevelName; each has its own setter, and setting one leaves the
         * other untouched.
         */
        private String intentLevel;
        private String trackType;
        /**
         * competitor1, competitor2 and competitorName are three separate fields; nothing here
         * fills one from another.
         */
        private String competitor2;
        private String competitor1;
        private String clueTwoSourceStatus;
        /**
         * Separate from mobilePhone; the two are set independently and may differ or either may be
         * null.
         */
        private String cusTel;
        private String trackRemark;
        private String preBuyDate;
        private String grade;
        private String inteOutColour;
        private String planType;
        private String defeateRemark;
        private String inteBrand;
        private String clueRecordId;
        private String clueTwoSourceName;
        private String intentLevelName;
        private String createdAt;
        /**
         * Separate from contactName; the record holds both and never copies one into the other.
         */
        private String customerName;
        private String contactName;
        /**
         * The clueSource and clueTwoSource name/status pairs are four independent fields, with no
         * link kept between a name and its status.
         */
        private String clueSourceStatus;
        private String customerType;
        private String inteCarType;
        private String gender;
        private String toProject;
        private String competitorName;
        private String clueSourceName;
        private String intentCarName;
        private String inteInColour;
        private String actionType;
        private String trackId;
        private String inteCarSeries;
        private String clueStatus;
        private String planExec;
        private String ownerName;
        private String paymentMethod;
        /**
         * The only primitive in the record, so it reads 0 when never set, whereas every String
         * field reads null; a real 0 and a missing value look the same here.
         */
        private int recordVersion;
        private String mobilePhone;
        private String remark;
        private String buyType;

        public String getDefeateRemark() {
            return defeateRemark;
        }

        public void setDefeateRemark(String defeateRemark) {
            this.defeateRemark = defeateRemark;
        }

        public String getTrackRemark() {
            return trackRemark;
        }

        public void setTrackRemark(String trackRemark) {
            this.trackRemark = trackRemark;
        }

        public String getCusTel() {
            return cusTel;
        }

        public void setCusTel(String cusTel) {
            this.cusTel = cusTel;
        }

        public String getClueStatus() {
            return clueStatus;
        }

        public void setClueStatus(String clueStatus) {
            this.clueStatus = clueStatus;
        }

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

        public String getTrackId() {
            return trackId;
        }

        public void setTrackId(String trackId) {
            this.trackId = trackId;
        }

        public String getHandUrl() {
            return handUrl;
        }

        public void setHandUrl(String handUrl) {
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

        public String getClueSourceName() {
            return clueSourceName;
        }

        public void setClueSourceName(String clueSourceName) {
            this.clueSourceName = clueSourceName;
        }

        public String getClueSourceStatus() {
            return clueSourceStatus;
        }

        public void setClueSourceStatus(String clueSourceStatus) {
            this.clueSourceStatus = clueSourceStatus;
        }

        public String getClueTwoSourceName() {
            return clueTwoSourceName;
        }

        public void setClueTwoSourceName(String clueTwoSourceName) {
            this.clueTwoSourceName = clueTwoSourceName;
        }

        public String getClueTwoSourceStatus() {
            return clueTwoSourceStatus;
        }

        public void setClueTwoSourceStatus(String clueTwoSourceStatus) {
            this.clueTwoSourceStatus = clueTwoSourceStatus;
        }

        public String getIntentCarName() {
            return intentCarName;
        }

        public void setIntentCarName(String intentCarName) {
            this.intentCarName = intentCarName;
        }

        public String getInteBrand() {
            return inteBrand;
        }

        public void setInteBrand(String inteBrand) {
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

        public String getInteOutColour() {
            return inteOutColour;
        }

        public void setInteOutColour(String inteOutColour) {
            this.inteOutColour = inteOutColour;
        }

        public String getInteInColour() {
            return inteInColour;
        }

        public void setInteInColour(String inteInColour) {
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

        public String getCompetitorName() {
            return competitorName;
        }

        public void setCompetitorName(String competitorName) {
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

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getIntentLevelName() {
            return intentLevelName;
        }

        public void setIntentLevelName(String intentLevelName) {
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

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getToProject() {
            return toProject;
        }

        public void setToProject(String toProject) {
            this.toProject = toProject;
        }
    }
}
