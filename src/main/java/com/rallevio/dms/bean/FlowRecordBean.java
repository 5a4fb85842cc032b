/*
 * Paged response envelope whose data holds a page count, a total and a records list. Each record
 * is a flow entry with arrival date, people count, leave time, customer name, sex, conversion,
 * effective and finish values and passengerFlowId. Only data and its contents have getters.
 */
package com.rallevio.dms.bean;

import java.util.List;

public class FlowRecordBean {

    private int resultCode;
    private Object errMsg;
    private int elapsedMilliseconds;
    private boolean success;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * pages and total are ints and read 0 if never assigned, while records has no default and
         * stays null.
         */
        private int pages;
        private List<RecordsBean> records;
        private int total;

        public int getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getTotal() {
            return total;
        }

        public static class RecordsBean {

            private String arriveDate;
            private String arrivePeopleNum;
            private String conversion;
            private String customerName;
            private String effective;
            private String finish;
            private String leaveTime;
            private String passengerFlowId;
            /**
             * This row type uses sex where others in this package use gender, and it is a String.
             */
            private String sex;

            public String getArriveDate() {
                return arriveDate;
            }

            public String getArrivePeopleNum() {
                return arrivePeopleNum;
            }

            public String getConversion() {
                return conversion;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getEffective() {
                return effective;
            }

            public String getFinish() {
                return finish;
            }

            /**
             * leaveTime is a String, so working out a visit length means parsing it together with
             * arriveDate.
             */
            public String getLeaveTime() {
                return leaveTime;
            }

            public String getPassengerFlowId() {
                return passengerFlowId;
            }

            public String getSex() {
                return sex;
            }
        }
    }
}
