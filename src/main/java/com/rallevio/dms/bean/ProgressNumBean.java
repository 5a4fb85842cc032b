/*
 * Wraps a response whose data holds a single out-stock number stored as a String, so callers must
 * parse it before doing arithmetic.
 */
package com.rallevio.dms.bean;

public class ProgressNumBean {

    private int resultCode;
    private Object errMsg;
    private int elapsedMilliseconds;
    private boolean success;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String outStockNum;

        public String getOutStockNum() {
            return outStockNum;
        }
    }
}
