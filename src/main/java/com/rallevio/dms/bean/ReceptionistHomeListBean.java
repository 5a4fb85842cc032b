/*
 * Models the paged record list of the receptionist home screen; it has the reception list's shape
 * except that each record carries a cusStatus String instead of validity and leave-time fields.
 */
package com.rallevio.dms.bean;

import java.util.List;

public class ReceptionistHomeListBean {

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
         * Reads 0 when absent and is not derived from records, so records.size() can differ from
         * it.
         */
        private int total;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getTotal() {
            return total;
        }

        public static class RecordsBean {

            private String arriveDate;
            /**
             * Head count and status are both Strings; parse them or compare with equals, not ==.
             */
            private String arrivePeopleNum;
            private String cusStatus;
            private String customerName;
            private String passengerFlowId;
            private String salemanName;
            private String sex;

            public String getArriveDate() {
                return arriveDate;
            }

            public String getArrivePeopleNum() {
                return arrivePeopleNum;
            }

            public String getCusStatus() {
                return cusStatus;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getPassengerFlowId() {
                return passengerFlowId;
            }

            public String getSalemanName() {
                return salemanName;
            }

            public String getSex() {
                return sex;
            }
        }
    }
}
