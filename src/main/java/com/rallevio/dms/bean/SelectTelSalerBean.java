/*
 * Wraps a response whose data is a list of users, each with account, person name, user id and an
 * isCheck String.
 */
package com.rallevio.dms.bean;

import java.util.List;

public class SelectTelSalerBean {

    private int resultCode;
    private Object errMsg;
    private int elapsedMilliseconds;
    private boolean success;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String account;
        /**
         * isCheck is a String, not a boolean, and is the only field with a setter, so a caller can
         * mark entries locally by writing a string value.
         */
        private String isCheck;
        private String personName;
        private String userId;

        public String getAccount() {
            return account;
        }

        public String getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(String isCheck) {
            this.isCheck = isCheck;
        }

        public String getPersonName() {
            return personName;
        }

        public String getUserId() {
            return userId;
        }
    }
}
