/*
 * Wraps a response whose data is a list of tasks, each naming an adviser, a customer with gender
 * and mobile, a date, and colour, model, package and series ids.
 */
package com.rallevio.dms.bean;

import java.util.List;

public class TaskListBean {

    private int resultCode;
    private Object errMsg;
    private int elapsedMilliseconds;
    private boolean success;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String adviserName;
        private String colorId;
        private String customerName;
        /**
         * date is a long rather than text, so the caller must convert it for display; it reads 0
         * when absent.
         */
        private long date;
        /**
         * gender is an int here, while other beans such as the follow-up records hold gender as a
         * String.
         */
        private int gender;
        private String id;
        private String mobilePhone;
        private String modelId;
        private String packageId;
        private String seriesId;

        public String getAdviserName() {
            return adviserName;
        }

        public String getColorId() {
            return colorId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public long getDate() {
            return date;
        }

        public int getGender() {
            return gender;
        }

        public String getId() {
            return id;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getModelId() {
            return modelId;
        }

        public String getPackageId() {
            return packageId;
        }

        public String getSeriesId() {
            return seriesId;
        }
    }
}
