/*
 * Response envelope whose data is a list of entries, each with testId, cusName, sex and state as
 * Strings, read through getters.
 */
package com.rallevio.dms.bean;

import java.util.List;

public class HomeTestDriverBean {

    private int resultCode;
    private Object errMsg;
    private int elapsedMilliseconds;
    private boolean success;
    /**
     * The list stays null if never assigned, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String cusName;
        private String sex;
        private String state;
        private String testId;

        public String getCusName() {
            return cusName;
        }

        public String getSex() {
            return sex;
        }

        public String getState() {
            return state;
        }

        public String getTestId() {
            return testId;
        }
    }
}
