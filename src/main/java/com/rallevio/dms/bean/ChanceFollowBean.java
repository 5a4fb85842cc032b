/*
 * Holds the values of one follow-up record as mutable fields: customer and project identifiers,
 * the intended model, series and colours, reason and remark text, a record version, and a nested
 * FollowUpDTOBean with a contact date and tracking fields. Setters store values unchanged and
 * nothing is validated, so every field's format and range is left to the code that fills or reads
 * it.
 */
package com.rallevio.dms.bean;

public class ChanceFollowBean {

    /**
     * Any int is accepted; an unset value reads back 0, the same as an explicit 0.
     */
    private int isNextPlan;
    /**
     * Null until setFollowUpDTO is called, so read its fields only after a null check.
     */
    private FollowUpDTOBean followUpDTO;

    private String carBuyingTime;
    private String continueRemark;
    private String customerId;
    private String defeatReason;
    private String inColor;
    private String intentModel;
    private String intentSeries;
    private String operateType;
    private String outColor;
    private String projectId;
    /**
     * Defaults to 0 and is never changed here; only a caller's setRecordVersion call alters it.
     */
    private int recordVersion;
    private String trackWay;
    private String trackingPlanId;
    /**
     * Kept separate from defeatReason, and neither is checked against the other.
     */
    private String defeateRemark;


    public int getIsNextPlan() {
        return isNextPlan;
    }

    public void setIsNextPlan(int isNextPlan) {
        this.isNextPlan = isNextPlan;
    }

    public String getCarBuyingTime() {
        return carBuyingTime;
    }

    public void setCarBuyingTime(String carBuyingTime) {
        this.carBuyingTime = carBuyingTime;
    }

    public String getContinueRemark() {
        return continueRemark;
    }

    public void setContinueRemark(String continueRemark) {
        this.continueRemark = continueRemark;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getDefeatReason() {
        return defeatReason;
    }

    public void setDefeatReason(String defeatReason) {
        this.defeatReason = defeatReason;
    }

    public FollowUpDTOBean getFollowUpDTO() {
        return followUpDTO;
    }

    public void setFollowUpDTO(FollowUpDTOBean followUpDTO) {
        this.followUpDTO = followUpDTO;
    }

    public String getInColor() {
        return inColor;
    }

    public void setInColor(String inColor) {
        this.inColor = inColor;
    }

    public String getIntentModel() {
        return intentModel;
    }

    public void setIntentModel(String intentModel) {
        this.intentModel = intentModel;
    }

    public String getIntentSeries() {
        return intentSeries;
    }

    public void setIntentSeries(String intentSeries) {
        this.intentSeries = intentSeries;
    }

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public String getOutColor() {
        return outColor;
    }

    public void setOutColor(String outColor) {
        this.outColor = outColor;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public int getRecordVersion() {
        return recordVersion;
    }

    public void setRecordVersion(int recordVersion) {
        this.recordVersion = recordVersion;
    }

    public String getTrackWay() {
        return trackWay;
    }

    public void setTrackWay(String trackWay) {
        this.trackWay = trackWay;
    }

    public String getTrackingPlanId() {
        return trackingPlanId;
    }

    public void setTrackingPlanId(String trackingPlanId) {
        this.trackingPlanId = trackingPlanId;
    }

    public String getDefeateRemark() {
        return defeateRemark;
    }

    public void setDefeateRemark(String defeateRemark) {
        this.defeateRemark = defeateRemark;
    }

    /**
     * Implements Serializable, and all four fields are Strings, so an instance can be written with
     * ObjectOutputStream. The outer ChanceFollowBean does not implement Serializable, so writing a
     * ChanceFollowBean that way throws NotSerializableException.
     */
    public static class FollowUpDTOBean implements java.io.Serializable {

        /**
         * A plain String with no parsing, so any date format passes through unchecked.
         */
        private String contactDate;
        private String trackTask;
        private String trackType;
        private String trackTypeNext;

        public String getContactDate() {
            return contactDate;
        }

        public void setContactDate(String contactDate) {
            this.contactDate = contactDate;
        }

        public String getTrackTask() {
            return trackTask;
        }

        public void setTrackTask(String trackTask) {
            this.trackTask = trackTask;
        }

        public String getTrackType() {
            return trackType;
        }

        public void setTrackType(String trackType) {
            this.trackType = trackType;
        }

        public String getTrackTypeNext() {
            return trackTypeNext;
        }

        public void setTrackTypeNext(String trackTypeNext) {
            this.trackTypeNext = trackTypeNext;
        }
    }
}
