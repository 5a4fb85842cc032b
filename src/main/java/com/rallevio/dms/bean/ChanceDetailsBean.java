/*
 * Holds the detail record of one sales opportunity: an envelope around a DataBean of customer,
 * contact, vehicle and follow-up fields. All of those fields are strings except the integer
 * recordVersion. Both classes implement Serializable, so the whole response can be put into an
 * Intent extra or a Bundle. No field has a setter, so outside this class the values are only read.
 */
package com.rallevio.dms.bean;

import java.io.Serializable;

/**
 * With no explicit serialVersionUID, Java derives one from the class shape. Adding or removing a
 * field therefore makes previously serialized copies unreadable, and the same holds for DataBean.
 */
public class ChanceDetailsBean implements Serializable {

    private int resultCode;
    private Object errMsg;
    private int elapsedMilliseconds;
    private boolean success;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String address;
        private String area;
        private String buyType;
        /**
         * The getter is getcAbandon, with a lowercase c. Under JavaBeans naming this maps back to
         * the property cAbandon, whereas getCAbandon would map to CAbandon.
         */
        private String cAbandon;
        private String carName;
        private String city;
        private String competingProducts1;
        private String competingProducts2;
        private String consultantName;
        private String contactName;
        private String contactSex;
        /**
         * Date and time values are kept as raw strings; this class does no parsing or format
         * checking.
         */
        private String createdAt;
        private String customerFrom;
        private String customerFrom2;
        private String customerId;
        private String customerName;
        private String customerType;
        private String defeateRemark;
        private String expectedPurchaseDate;
        private String gender;
        private String inColor;
        private String intentLevel;
        private String mobilePhone;
        private String model;
        private String outColor;
        private String payType;
        private String planDate;
        private String projectId;
        private String province;
        /**
         * The only primitive field, so it reads 0 when the value is absent, while every String
         * field reads null.
         */
        private int recordVersion;
        private String remark;
        private String seatNumber;
        private String series;
        private String trackingPlanId;
        /**
         * Its getter getvLkMobile keeps the lowercase v for the same JavaBeans naming reason as
         * getcAbandon.
         */
        private String vLkMobile;

        public String getAddress() {
            return address;
        }

        public String getArea() {
            return area;
        }

        public String getBuyType() {
            return buyType;
        }

        public String getcAbandon() {
            return cAbandon;
        }

        public String getCarName() {
            return carName;
        }

        public String getCity() {
            return city;
        }

        public String getCompetingProducts1() {
            return competingProducts1;
        }

        public String getCompetingProducts2() {
            return competingProducts2;
        }

        public String getConsultantName() {
            return consultantName;
        }

        public String getContactName() {
            return contactName;
        }

        public String getContactSex() {
            return contactSex;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getCustomerFrom() {
            return customerFrom;
        }

        public String getCustomerFrom2() {
            return customerFrom2;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerType() {
            return customerType;
        }

        public String getDefeateRemark() {
            return defeateRemark;
        }

        public String getExpectedPurchaseDate() {
            return expectedPurchaseDate;
        }

        public String getGender() {
            return gender;
        }

        public String getInColor() {
            return inColor;
        }

        public String getIntentLevel() {
            return intentLevel;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getModel() {
            return model;
        }

        public String getOutColor() {
            return outColor;
        }

        public String getPayType() {
            return payType;
        }

        public String getPlanDate() {
            return planDate;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getProvince() {
            return province;
        }

        public int getRecordVersion() {
            return recordVersion;
        }

        public String getRemark() {
            return remark;
        }

        public String getSeatNumber() {
            return seatNumber;
        }

        public String getSeries() {
            return series;
        }

        public String getTrackingPlanId() {
            return trackingPlanId;
        }

        public String getvLkMobile() {
            return vLkMobile;
        }
    }
}
