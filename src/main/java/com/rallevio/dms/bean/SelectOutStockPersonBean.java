/*
 * Wraps a response whose data lists people, each with a name and a num value, both Strings.
 */
package com.rallevio.dms.bean;

import java.util.List;

public class SelectOutStockPersonBean {

    private int resultCode;
    private Object errMsg;
    private int elapsedMilliseconds;
    private boolean success;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String personName;
            /**
             * num is text, so totalling several records needs each parsed first, and a null num
             * must be handled before parsing.
             */
            private String num;

            public String getPersonName() {
                return personName;
            }

            public String getNum() {
                return num;
            }
        }
    }
}
