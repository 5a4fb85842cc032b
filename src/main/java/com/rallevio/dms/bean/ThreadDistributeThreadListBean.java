/*
 * Holds a response envelope (result code, error message of any type, elapsed milliseconds and a
 * success flag) whose data is a list of DataBean records rather than a single one. Each record has
 * forty properties: ten are typed String and thirty are Object, so most values come back untyped
 * and need a type check before use. Only the nested record implements Serializable. Records can
 * therefore be serialized one at a time, but writing the whole envelope with ObjectOutputStream
 * throws NotSerializableException. Like the other beans, it only stores and returns values through
 * get/set pairs.
 */
package com.rallevio.dms.bean;

import java.io.Serializable;
import java.util.List;

public class ThreadDistributeThreadListBean {

    /**
     * Primitive, so it reads 0 until set, which cannot be told apart from an explicit 0.
     */
    private int resultCode;
    /**
     * Typed Object, so callers must check the runtime type before casting the result of getErrMsg;
     * null is accepted.
     */
    private Object errMsg;
    private int elapsedMilliseconds;
    /**
     * Defaults to false and is set on its own, with no check against resultCode or data.
     */
    private boolean success;
    /**
     * Null until setData is called. Both accessors pass the list reference through without
     * copying, so the caller and the bean share one List, and adding or removing elements through
     * either is visible to both. Nothing here rejects null elements, duplicates or an empty list;
     * an empty list and a null list are different states.
     */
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Uses the same property names as ThreadDetailsBean.DataBean but types most of them as Object
     * instead of String, and recordVersion as Object instead of int. Moving values between the two
     * records needs a check and cast or a conversion. For example, String.valueOf turns a null
     * here into the four-letter text "null" rather than a null String. With no serialVersionUID
     * declared, the JVM derives one from the class shape. Serialization succeeds only if every
     * Object field holds null or a Serializable value when written.
     */
    public static class DataBean implements Serializable{

        /**
         * One of the ten String-typed fields; like the rest it is null until set and stored
         * unchanged.
         */
        private String telemarketingNo;
        /**
         * From here on, every Object-typed field accepts any value. Its getter returns whatever
         * was stored, so callers must use an instanceof check before casting, or a
         * ClassCastException follows.
         */
        private Object handUrl;
        private Object remark;
        private Object grade;
        private String intentLevel;
        private Object competitor2;
        private Object competitor1;
        private Object clueTwoSourceStatus;
        private String customerName;
        private Object buyType;
        private Object competitorName;
        private String gender;
        /**
         * Kept as text, so the setter does no date parsing or checking and the getter returns
         * exactly the stored string.
         */
        private String createdAt;
        private String customerType;
        private String intentCarName;
        private Object ownerName;
        private Object paymentMethod;
        private Object clueSourceName;
        private Object contactName;
        private String mobilePhone;
        private Object inteCarSeries;
        /**
         * String here, while trackId is Object; code that reads both cannot treat them alike
         * without a type check.
         */
        private String clueRecordId;
        private Object toProject;
        private Object intentLevelName;
        private Object inteInColour;
        private Object clueTwoSourceName;
        private Object trackId;
        private Object clueSourceStatus;
        private String clueStatus;
        private Object inteCarType;
        private Object preBuyDate;
        private Object inteOutColour;
        private Object actionType;
        private Object cusTel;
        private Object inteBrand;
        private Object planExec;
        private Object planType;
        /**
         * Object here rather than int, so unlike in ThreadDetailsBean.DataBean it can be null.
         * Numeric use needs a check first: a value held as the Integer 3 must be tested with
         * instanceof Integer and unboxed before it can be compared or incremented.
         */
        private Object recordVersion;
        private Object trackRemark;
        private Object trackType;

        public String getTelemarketingNo() {
            return telemarketingNo;
        }

        public void setTelemarketingNo(String telemarketingNo) {
            this.telemarketingNo = telemarketingNo;
        }

        public Object getHandUrl() {
            return handUrl;
        }

        public void setHandUrl(Object handUrl) {
            this.handUrl = handUrl;
        }

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public Object getGrade() {
            return grade;
        }

        public void setGrade(Object grade) {
            this.grade = grade;
        }

        public String getIntentLevel() {
            return intentLevel;
        }

        public void setIntentLevel(String intentLevel) {
            this.intentLevel = intentLevel;
        }

        public Object getCompetitor2() {
            return competitor2;
        }

        public void setCompetitor2(Object competitor2) {
            this.competitor2 = competitor2;
        }

        public Object getCompetitor1() {
            return competitor1;
        }

        public void setCompetitor1(Object competitor1) {
            this.competitor1 = competitor1;
        }

        public Object getClueTwoSourceStatus() {
            return clueTwoSourceStatus;
        }

        public void setClueTwoSourceStatus(Object clueTwoSourceStatus) {
            this.clueTwoSourceStatus = clueTwoSourceStatus;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public Object getBuyType() {
            return buyType;
        }

        public void setBuyType(Object buyType) {
            this.buyType = buyType;
        }

        public Object getCompetitorName() {
            return competitorName;
        }

        public void setCompetitorName(Object competitorName) {
            this.competitorName = competitorName;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getCustomerType() {
            return customerType;
        }

        public void setCustomerType(String customerType) {
            this.customerType = customerType;
        }

        public String getIntentCarName() {
            return intentCarName;
        }

        public void setIntentCarName(String intentCarName) {
            this.intentCarName = intentCarName;
        }

        public Object getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(Object ownerName) {
            this.ownerName = ownerName;
        }

        public Object getPaymentMethod() {
            return paymentMethod;
        }

        public void setPaymentMethod(Object paymentMethod) {
            this.paymentMethod = paymentMethod;
        }

        public Object getClueSourceName() {
            return clueSourceName;
        }

        public void setClueSourceName(Object clueSourceName) {
            this.clueSourceName = clueSourceName;
        }

        public Object getContactName() {
            return contactName;
        }

        public void setContactName(Object contactName) {
            this.contactName = contactName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public Object getInteCarSeries() {
            return inteCarSeries;
        }

        public void setInteCarSeries(Object inteCarSeries) {
            this.inteCarSeries = inteCarSeries;
        }

        public String getClueRecordId() {
            return clueRecordId;
        }

        public void setClueRecordId(String clueRecordId) {
            this.clueRecordId = clueRecordId;
        }

        public Object getToProject() {
            return toProject;
        }

        public void setToProject(Object toProject) {
            this.toProject = toProject;
        }

        public Object getIntentLevelName() {
            return intentLevelName;
        }

        public void setIntentLevelName(Object intentLevelName) {
            this.intentLevelName = intentLevelName;
        }

        public Object getInteInColour() {
            return inteInColour;
        }

        public void setInteInColour(Object inteInColour) {
            this.inteInColour = inteInColour;
        }

        public Object getClueTwoSourceName() {
            return clueTwoSourceName;
        }

        public void setClueTwoSourceName(Object clueTwoSourceName) {
            this.clueTwoSourceName = clueTwoSourceName;
        }

        public Object getTrackId() {
            return trackId;
        }

        public void setTrackId(Object trackId) {
            this.trackId = trackId;
        }

        public Object getClueSourceStatus() {
            return clueSourceStatus;
        }

        public void setClueSourceStatus(Object clueSourceStatus) {
            this.clueSourceStatus = clueSourceStatus;
        }

        public String getClueStatus() {
            return clueStatus;
        }

        public void setClueStatus(String clueStatus) {
            this.clueStatus = clueStatus;
        }

        public Object getInteCarType() {
            return inteCarType;
        }

        public void setInteCarType(Object inteCarType) {
            this.inteCarType = inteCarType;
        }

        public Object getPreBuyDate() {
            return preBuyDate;
        }

        public void setPreBuyDate(Object preBuyDate) {
            this.preBuyDate = preBuyDate;
        }

        public Object getInteOutColour() {
            return inteOutColour;
        }

        public void setInteOutColour(Object inteOutColour) {
            this.inteOutColour = inteOutColour;
        }

        public Object getActionType() {
            return actionType;
        }

        public void setActionType(Object actionType) {
            this.actionType = actionType;
        }

        public Object getCusTel() {
            return cusTel;
        }

        public void setCusTel(Object cusTel) {
            this.cusTel = cusTel;
        }

        public Object getInteBrand() {
            return inteBrand;
        }

        public void setInteBrand(Object inteBrand) {
            this.inteBrand = inteBrand;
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

        public Object getRecordVersion() {
            return recordVersion;
        }

        public void setRecordVersion(Object recordVersion) {
            this.recordVersion = recordVersion;
        }

        public Object getTrackRemark() {
            return trackRemark;
        }

        public void setTrackRemark(Object trackRemark) {
            this.trackRemark = trackRemark;
        }

        public Object getTrackType() {
            return trackType;
        }

        public void setTrackType(Object trackType) {
            this.trackType = trackType;
        }
    }
}
