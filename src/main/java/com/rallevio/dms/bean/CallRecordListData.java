/*
 * Holds a paged call-record response: a result envelope whose data carries a page count and a list
 * of records, each with a recording path and two time strings.
 */
package com.rallevio.dms.bean;

import java.util.List;

public class CallRecordListData {

    private int resultCode;
    private Object errMsg;
    private int elapsedMilliseconds;
    private boolean success;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int pages;
        /**
         * Returned as is, so it is null when the response holds no list; check for null before
         * iterating.
         */
        private List<RecordsBean> records;

        public int getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String callRecordPath;
            private String callTime;
            private String startTime;

            public String getCallRecordPath() {
                return callRecordPath;
            }

            public String getCallTime() {
                return callTime;
            }

            public String getStartTime() {
                return startTime;
            }
        }
    }
}
