/*
 * Models a paged follow-up record response: data holds one page of records plus a total count, and
 * each record carries customer, intent and plan fields, all as Strings. Only getters are declared,
 * so values come in reflectively; unset Strings read as null and total reads 0.
 */
package com.rallevio.dms.bean;

import java.util.List;

public class NetFollowUpRecordBean {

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
        /**
         * An int kept apart from records, so its value need not match records.size(); when absent
         * it reads 0.
         */
        private int total;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getTotal() {
            return total;
        }

        /**
         * One follow-up entry; dates such as createdAt and preBuyDate are plain Strings, so any
         * parsing or formatting is left to the caller.
         */
        public static class RecordsBean {

            private String clueRecordId;
            private String createdAt;
            private String customerName;
            private String gender;
            private String grade;
            private String intentCarName;
            private String intentLevel;
            private String mobilePhone;
            private String planExec;
            private String planType;
            private String preBuyDate;
            private String trackId;
            /**
             * trackType and planType are Strings, so comparisons against codes must use equals
             * rather than ==.
             */
            private String trackType;

            public String getClueRecordId() {
                return clueRecordId;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getGender() {
                return gender;
            }

            public String getGrade() {
                return grade;
            }

            public String getIntentCarName() {
                return intentCarName;
            }

            public String getIntentLevel() {
                return intentLevel;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public String getPlanExec() {
                return planExec;
            }

            public String getPlanType() {
                return planType;
            }

            public String getPreBuyDate() {
                return preBuyDate;
            }

            public String getTrackId() {
                return trackId;
            }

            public String getTrackType() {
                return trackType;
            }
        }
    }
}
