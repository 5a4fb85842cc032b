/*
 * Response envelope whose data holds a list of follow-up tasks and a total count. Each task has
 * trackId and trackType, plan date, customer name, type, gender and phone, car name, grade, intent
 * level, dataType and toProject. Unlike FlowRecordBean and ManagerChanceListBean, this data object
 * has no pages field, so no page count comes from this bean.
 */
package com.rallevio.dms.bean;

import java.util.List;

public class FollowUpRecordBean {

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
         * total is an int that reads 0 if never assigned, and it is kept apart from records, which
         * stays null in that case.
         */
        private int total;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getTotal() {
            return total;
        }

        public static class RecordsBean {

            private String carName;
            private String customerName;
            private String customerType;
            private String dataType;
            private String gender;
            private String grade;
            private String intentLevel;
            private String mobilePhone;
            /**
             * planDate is a String, so comparing or sorting by date requires the caller to parse
             * it.
             */
            private String planDate;
            private String toProject;
            /**
             * trackId and trackType are both Strings and are only stored and returned here.
             */
            private String trackId;
            private String trackType;

            public String getCarName() {
                return carName;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getCustomerType() {
                return customerType;
            }

            public String getDataType() {
                return dataType;
            }

            public String getGender() {
                return gender;
            }

            public String getGrade() {
                return grade;
            }

            public String getIntentLevel() {
                return intentLevel;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public String getPlanDate() {
                return planDate;
            }

            public String getToProject() {
                return toProject;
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
