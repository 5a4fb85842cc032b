/*
 * Holds a response listing salespeople, each entry carrying a code, an id, a name and a state, all
 * as strings.
 */
package com.rallevio.dms.bean;

import java.util.List;

public class ChooseSalerBean {

    private int resultCode;
    private Object errMsg;
    private int elapsedMilliseconds;
    private boolean success;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String salemanCode;
        private String salemanId;
        private String salemanName;
        /**
         * A raw string; no constants or meaning for its values are defined in this class.
         */
        private String salemanState;

        public String getSalemanCode() {
            return salemanCode;
        }

        public String getSalemanId() {
            return salemanId;
        }

        public String getSalemanName() {
            return salemanName;
        }

        public String getSalemanState() {
            return salemanState;
        }
    }
}
