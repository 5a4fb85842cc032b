/*
 * Response envelope holding one record as data. The record has consultant and customer names,
 * customer type, gender, and the invite come-store time, status and type, all Strings. Only data
 * and its nested fields have getters; the status fields do not.
 */
package com.rallevio.dms.bean;

public class GetPhoneBackData {

    private int resultCode;
    private Object errMsg;
    private int elapsedMilliseconds;
    private boolean success;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Callers must check getData for null before reading these fields.
     */
    public static class DataBean {

        private String consultantName;
        private String customerName;
        private String customerType;
        private String gender;
        private String inviteComeStoreTime;
        private String inviteStatus;
        private String inviteType;

        public String getConsultantName() {
            return consultantName;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerType() {
            return customerType;
        }

        public String getGender() {
            return gender;
        }

        /**
         * inviteComeStoreTime is a String, so any time arithmetic needs parsing first.
         */
        public String getInviteComeStoreTime() {
            return inviteComeStoreTime;
        }

        public String getInviteStatus() {
            return inviteStatus;
        }

        public String getInviteType() {
            return inviteType;
        }
    }
}
