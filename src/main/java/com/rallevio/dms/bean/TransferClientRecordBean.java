/*
 * Wraps a response whose data lists employees, each with an id, a name, and clue and project
 * counts.
 */
package com.rallevio.dms.bean;

import java.util.List;

public class TransferClientRecordBean {

    private int resultCode;
    private Object errMsg;
    private int elapsedMilliseconds;
    private boolean success;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * clueNum and projectNum are Strings, so ordering employees by them needs numeric parsing;
         * as text "10" sorts before "9".
         */
        private String clueNum;
        private String employeeId;
        private String employeeName;
        private String projectNum;

        public String getClueNum() {
            return clueNum;
        }

        public String getEmployeeId() {
            return employeeId;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public String getProjectNum() {
            return projectNum;
        }
    }
}
