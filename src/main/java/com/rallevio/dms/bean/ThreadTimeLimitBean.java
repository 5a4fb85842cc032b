/*
 * Wraps a response whose data lists a clueLevel String with an int limitValue; a missing
 * limitValue reads 0, and finding one level's limit means scanning the list.
 */
package com.rallevio.dms.bean;

import java.util.List;

public class ThreadTimeLimitBean {

    private int resultCode;
    private Object errMsg;
    private int elapsedMilliseconds;
    private boolean success;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String clueLevel;
        private int limitValue;

        public String getClueLevel() {
            return clueLevel;
        }

        public int getLimitValue() {
            return limitValue;
        }
    }
}
