/*
 * Response envelope carrying a list of customer rows. Callers call getData and then read each
 * row's ids, name, gender and phone through the DataBean getters. resultCode, errMsg,
 * elapsedMilliseconds and success have no getter, so nothing here reads them.
 */
package com.rallevio.dms.bean;

import java.util.List;

public class CustomerListBean {

    private int resultCode;
    private Object errMsg;
    private int elapsedMilliseconds;
    private boolean success;
    private List<DataBean> data;

    /**
     * Returns the stored list reference itself, so changes a caller makes to it show in this bean;
     * it is null if never assigned.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String colorId;
        private String customerId;
        private String customerName;
        /**
         * Gender is an int in this row type, while the other row types in this package keep gender
         * as a String.
         */
        private int gender;
        private String mobilePhone;
        private String modelId;
        private String packageId;
        private String seriesId;
        private String splicingCar;

        public String getColorId() {
            return colorId;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public int getGender() {
            return gender;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getModelId() {
            return modelId;
        }

        public String getPackageId() {
            return packageId;
        }

        public String getSeriesId() {
            return seriesId;
        }

        public String getSplicingCar() {
            return splicingCar;
        }
    }
}
