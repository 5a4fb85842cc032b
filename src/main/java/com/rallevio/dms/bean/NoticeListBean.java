/*
 * Models a paged notice list: data gives a page count and one page of records, each with content,
 * creation time, id and an integer read status.
 */
package com.rallevio.dms.bean;

import java.util.List;

public class NoticeListBean {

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
        private List<RecordsBean> records;

        public int getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String content;
            private String createOn;
            private String id;
            /**
             * The only field with a setter, so a caller can change a record's read state locally
             * after loading; this class sends the change nowhere.
             */
            private int readStatus;

            public String getContent() {
                return content;
            }

            public String getCreateOn() {
                return createOn;
            }

            public String getId() {
                return id;
            }

            public int getReadStatus() {
                return readStatus;
            }

            public void setReadStatus(int readStatus) {
                this.readStatus = readStatus;
            }
        }
    }
}
