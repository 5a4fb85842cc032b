/*
 * Response envelope whose single data object holds two separate lists: clue rows and project rows.
 * A caller calls getData and then picks one list. Clue rows are identified by clueRecordId, and
 * project rows by projectId plus customerId. Only project rows carry an intentLevel. The four
 * status fields have no getter.
 */
package com.rallevio.dms.bean;

import java.util.List;

public class DisChanceListBean {

    private int resultCode;
    private Object errMsg;
    private int elapsedMilliseconds;
    private boolean success;
    /**
     * A single object, not a list; if it was never assigned, getData returns null and chaining a
     * getter onto it throws NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Either list stays null if never assigned, because nothing here puts an empty list in its
         * place; check each one before iterating.
         */
        private List<CustomerClueSelectVOBean> customerClueSelectVO;
        private List<CustomerProjectSelectVOBean> customerProjectSelectVO;

        public List<CustomerClueSelectVOBean> getCustomerClueSelectVO() {
            return customerClueSelectVO;
        }

        public List<CustomerProjectSelectVOBean> getCustomerProjectSelectVO() {
            return customerProjectSelectVO;
        }

        public static class CustomerClueSelectVOBean {

            private String carName;
            private String clueRecordId;
            private String customerName;
            /**
             * Both row types keep gender as a String, unlike the int gender in CustomerListBean.
             */
            private String gender;
            private String mobilePhone;

            public String getCarName() {
                return carName;
            }

            public String getClueRecordId() {
                return clueRecordId;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getGender() {
                return gender;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }
        }

        public static class CustomerProjectSelectVOBean {

            private String carName;
            private String customerId;
            private String customerName;
            private String gender;
            private String intentLevel;
            private String mobilePhone;
            private String projectId;

            public String getCarName() {
                return carName;
            }

            public String getCustomerId() {
                return customerId;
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
