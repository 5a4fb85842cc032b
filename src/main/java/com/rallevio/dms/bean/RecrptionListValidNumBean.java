/*
 * Holds a response whose data gives valid and invalid counts for a reception list, both as
 * Strings, so a total needs each parsed, e.g. "3" and "2" give 5.
 */
package com.rallevio.dms.bean;

public class RecrptionListValidNumBean {

    private int resultCode;
    private Object errMsg;
    private int elapsedMilliseconds;
    private boolean success;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String invalidCount;
        private String validCount;

        public String getInvalidCount() {
            return invalidCount;
        }

        public String getValidCount() {
            return validCount;
        }
    }
}
