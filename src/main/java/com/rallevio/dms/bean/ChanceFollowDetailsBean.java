/*
 * Holds one follow-up record of an opportunity. Only the inner DataBean is Serializable, not the
 * envelope. DataBean has setters for the purchase date, follow-up mode and record, both colors,
 * and the intent model and series ids. Those fields can be changed after loading, while the rest
 * stay read-only.
 */
package com.rallevio.dms.bean;

import java.io.Serializable;

/**
 * Only DataBean can go into an Intent or Bundle as Serializable. Serializing this envelope with
 * Java serialization would throw NotSerializableException.
 */
public class ChanceFollowDetailsBean {

    private int resultCode;
    private Object errMsg;
    private int elapsedMilliseconds;
    private boolean success;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * With no explicit serialVersionUID, adding or removing a field changes the derived id and
     * breaks reading earlier serialized copies.
     */
    public static class DataBean implements Serializable {

        private String cAbandon;
        private String carName;
        private String createdAt;
        private String customerId;
        private String customerName;
        private String expectedPurchaseDate;
        private String followUpMode;
        private String followUpRecord;
        private String followUpTask;
        private String followUpType;
        private String gender;
        private String inColor;
        private String intentLevel;
        private String intentModelId;
        private String intentSeriesId;
        private String mobilePhone;
        private String outColor;
        private String planDate;
        private String projectId;
        private String trackingPlanId;

        /**
         * The lowercase c in getcAbandon maps back to the property cAbandon under JavaBeans
         * naming.
         */
        public String getcAbandon() {
            return cAbandon;
        }

        public String getCarName() {
            return carName;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getExpectedPurchaseDate() {
            return expectedPurchaseDate;
        }

        /**
         * The setters store the given string as is; null or an empty string is accepted without
         * checks.
         */
        public void setExpectedPurchaseDate(String expectedPurchaseDate) {
            this.expectedPurchaseDate = expectedPurchaseDate;
        }

        public String getFollowUpMode() {
            return followUpMode;
        }

        public void setFollowUpMode(String followUpMode) {
            this.followUpMode = followUpMode;
        }

        public String getFollowUpRecord() {
            return followUpRecord;
        }

        public void setFollowUpRecord(String followUpRecord) {
            this.followUpRecord = followUpRecord;
        }

        public String getFollowUpTask() {
            return followUpTask;
        }

        public String getFollowUpType() {
            return followUpType;
        }

        public String getGender() {
            return gender;
        }

        public String getInColor() {
            return inColor;
        }

        public void setInColor(String inColor) {
            this.inColor = inColor;
        }

        public String getIntentLevel() {
            return intentLevel;
        }

        public String getIntentModelId() {
            return intentModelId;
        }

        public void setIntentModelId(String intentModelId) {
            this.intentModelId = intentModelId;
        }

        public String getIntentSeriesId() {
            return intentSeriesId;
        }

        public void setIntentSeriesId(String intentSeriesId) {
            this.intentSeriesId = intentSeriesId;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getOutColor() {
            return outColor;
        }

        public void setOutColor(String outColor) {
            this.outColor = outColor;
        }

        public String getPlanDate() {
            return planDate;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getTrackingPlanId() {
            return trackingPlanId;
        }
    }
}
