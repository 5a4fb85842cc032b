/*
 * Response envelope whose data is a list of project entries. Each entry has projectId, project
 * status, start and end times, customer name, gender and car name, all Strings.
 */
package com.rallevio.dms.bean;

import java.util.List;

public class HistoryChanceBean {

    private int resultCode;
    private Object errMsg;
    private int elapsedMilliseconds;
    private boolean success;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String carName;
        private String customerName;
        /**
         * startTime and endTime are Strings, so working out a duration or sorting by them requires
         * parsing.
         */
        private String endTime;
        private String gender;
        private String projectId;
        private String projectStatus;
        private String startTime;

        public String getCarName() {
            return carName;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getGender() {
            return gender;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getProjectStatus() {
            return projectStatus;
        }

        public String getStartTime() {
            return startTime;
        }
    }
}
