/*
 * Response envelope holding one flow record as data. The record has arrival date, people count,
 * leave time, customer name, gender and phone, first and second customer source, intended series,
 * model and colours, car name, effective and finish values, remark and recordVersion. Callers
 * reach it through getData and the read-only getters. The status fields have no getter.
 */
package com.rallevio.dms.bean;

public class FlowIndexBean {

    private int resultCode;
    private Object errMsg;
    private int elapsedMilliseconds;
    private boolean success;
    /**
     * Null if never assigned; every caller of getData must check it before reading the nested
     * fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String arriveDate;
        /**
         * The people count and all time values are Strings, so counting or comparing them requires
         * the caller to parse them first.
         */
        private String arrivePeopleNum;
        private String bSecond;
        private String carName;
        private String customerFromFirst;
        private String customerFromSecond;
        private String customerName;
        private String effective;
        private String finish;
        private String gender;
        private String inColor;
        private String intentModel;
        private String intentSeries;
        private String leaveTime;
        private String mobilePhone;
        private String outColor;
        /**
         * recordVersion is the only int in this record, and it reads 0 if never assigned.
         */
        private int recordVersion;
        private String remark;

        public String getArriveDate() {
            return arriveDate;
        }

        public String getArrivePeopleNum() {
            return arrivePeopleNum;
        }

        /**
         * Spelled getbSecond with a lower-case b, matching the accessor in EditSaleChanceBean.
         */
        public String getbSecond() {
            return bSecond;
        }

        public String getCarName() {
            return carName;
        }

        public String getCustomerFromFirst() {
            return customerFromFirst;
        }

        public String getCustomerFromSecond() {
            return customerFromSecond;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getEffective() {
            return effective;
        }

        public String getFinish() {
            return finish;
        }

        public String getGender() {
            return gender;
        }

        public String getInColor() {
            return inColor;
        }

        public String getIntentModel() {
            return intentModel;
        }

        public String getIntentSeries() {
            return intentSeries;
        }

        public String getLeaveTime() {
            return leaveTime;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getOutColor() {
            return outColor;
        }

        public int getRecordVersion() {
            return recordVersion;
        }

        public String getRemark() {
            return remark;
        }
    }
}
