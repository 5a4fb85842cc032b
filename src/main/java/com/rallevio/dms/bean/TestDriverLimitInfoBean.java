/*
 * Wraps a response whose data is a list of code and value String pairs; finding a code means
 * scanning the list, since it is not a map.
 */
package com.rallevio.dms.bean;

import java.util.List;

public class TestDriverLimitInfoBean {

    private int resultCode;
    private Object errMsg;
    private int elapsedMilliseconds;
    private boolean success;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String code;
        private String value;

        public String getCode() {
            return code;
        }

        public String getValue() {
            return value;
        }
    }
}
