/*
 * Paged response envelope whose data holds pages, total and a records list. Each record has
 * projectId, customer name, gender and phone, car name, intent level and consultantName. The rows
 * match DisChanceListBean's project rows except that they add consultantName and lack customerId.
 */
package com.rallevio.dms.bean;

import java.util.List;

public class ManagerChanceListBean {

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
         * pages and total are ints and read 0 if never assigned, while records stays null.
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

            private String carName;
            private String consultantName;
            private String customerName;
            private String gender;
            private String intentLevel;
            private String mobilePhone;
            private String projectId;

            public String getCarName() {
                return carName;
            }

            public String getConsultantName() {
                return consultantName;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getGender() {
                return gender;
            }

            public String getIntentLevel() {
                return intentLevel;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public String getProjectId() {
                return projectId;
            }
        }
    }
}
