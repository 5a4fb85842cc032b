/*
 * Holds a response whose data carries projectNum and orderNum, both kept as strings, so any
 * numeric use needs parsing first.
 */
package com.rallevio.dms.bean;

public class ChanceNumBean {

    private int resultCode;
    private Object errMsg;
    private int elapsedMilliseconds;
    private boolean success;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String projectNum;
        private String orderNum;

        public String getProjectNum() {
            return projectNum;
        }

        public String getOrderNum() {
            return orderNum;
        }
    }
}
