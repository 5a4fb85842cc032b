/*
 * Holds one customer record together with status fields around it. The outer class carries a
 * result code, an error value, an elapsed time in milliseconds and a success flag, and wraps a
 * single nested DataBean with the customer's own fields. Every accessor only reads or writes its
 * field, with no checks, so nulls and any strings pass through unchanged. Fields that are never
 * set keep the Java defaults of 0, false or null.
 */
package com.rallevio.dms.bean;

public class CustomerDetailsBean {

    private int resultCode;
    /**
     * Typed as Object, so whatever value is stored comes back with no type; readers must check its
     * runtime type before casting.
     */
    private Object errMsg;
    private int elapsedMilliseconds;
    /**
     * Null until setData is called, so callers of getData must handle that case before reaching
     * the customer fields.
     */
    private DataBean data;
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
     * Static nested class, so it is created without an outer instance and can be attached to any
     * CustomerDetailsBean through setData.
     */
    public static class DataBean {

        private String customerName;
        private String customerMobile;
        private String sex;
        private String salemanName;
        /**
         * The people count, the date and the leave time are all kept as strings and nothing here
         * parses them. For example, "3" and "three" are both stored as given, so callers must
         * parse them and handle failure.
         */
        private String arrivePeopleNum;
        private String arriveDate;
        private String leaveTime;
        private String cusStatus;
        /**
         * cusValid and headPortraitUrl are Object while effective is a String, so each needs its
         * own type check before use.
         */
        private Object cusValid;
        private String effective;
        private String carName;
        private String passengerFlowId;
        private Object headPortraitUrl;
        private String vSaleman;
        private String vMemo;

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerMobile() {
            return customerMobile;
        }

        public void setCustomerMobile(String customerMobile) {
            this.customerMobile = customerMobile;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getSalemanName() {
            return salemanName;
        }

        public void setSalemanName(String salemanName) {
            this.salemanName = salemanName;
        }

        public String getArrivePeopleNum() {
            return arrivePeopleNum;
        }

        public void setArrivePeopleNum(String arrivePeopleNum) {
            this.arrivePeopleNum = arrivePeopleNum;
        }

        public String getArriveDate() {
            return arriveDate;
        }

        public void setArriveDate(String arriveDate) {
            this.arriveDate = arriveDate;
        }

        public String getLeaveTime() {
            return leaveTime;
        }

        public void setLeaveTime(String leaveTime) {
            this.leaveTime = leaveTime;
        }

        public String getCusStatus() {
            return cusStatus;
        }

        public void setCusStatus(String cusStatus) {
            this.cusStatus = cusStatus;
        }

        public Object getCusValid() {
            return cusValid;
        }

        public void setCusValid(Object cusValid) {
            this.cusValid = cusValid;
        }

        public String getEffective() {
            return effective;
        }

        public void setEffective(String effective) {
            this.effective = effective;
        }

        public String getCarName() {
            return carName;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public String getPassengerFlowId() {
            return passengerFlowId;
        }

        public void setPassengerFlowId(String passengerFlowId) {
            this.passengerFlowId = passengerFlowId;
        }

        public Object getHeadPortraitUrl() {
            return headPortraitUrl;
        }

        public void setHeadPortraitUrl(Object headPortraitUrl) {
            this.headPortraitUrl = headPortraitUrl;
        }

        /**
         * This pair puts a lowercase v after get and set, while getVMemo below uses an uppercase
         * V. Bean introspection derives the property name vSaleman here and VMemo there, so
         * renaming either accessor changes the property name such tools see.
         */
        public String getvSaleman() {
            return vSaleman;
        }

        public void setvSaleman(String vSaleman) {
            this.vSaleman = vSaleman;
        }

        public String getVMemo() {
            return vMemo;
        }

        public void setVMemo(String vMemo) {
            this.vMemo = vMemo;
        }
    }
}
