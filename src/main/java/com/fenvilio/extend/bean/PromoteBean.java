/*
 * Holds one list of activity records. Each record gathers an activity's id, title, address,
 * source, status, start and end time, list picture and two URLs, all as strings.
 */
package com.fenvilio.extend.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The wrapper is not Serializable but each RecordsBean is, so a single activity can be put into an
 * Intent or Bundle on its own.
 */
public class PromoteBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Static, so records carry no reference to a PromoteBean. Its fields are all Strings, which
     * are Serializable too, so a record can be serialized whole.
     */
    public static class RecordsBean implements Serializable {
        private String activityId;
        private String activityTitle;
        private String activityAddress;
        private String activitySource;
        /**
         * activityStatu and activityStatus are two separate fields with their own getters and
         * setters; writing one leaves the other as it was.
         */
        private String activityStatu;
        private String activityStatus;
        /**
         * Start and end times stay text; nothing here parses them or checks their order.
         */
        private String activityStartTime;
        private String activityEndTime;
        private String listPic;
        /**
         * shareUrl and todetailUrl are independent fields; neither is derived from the other.
         */
        private String shareUrl;
        private String todetailUrl;

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public void setActivityTitle(String activityTitle) {
            this.activityTitle = activityTitle;
        }

        public String getActivityAddress() {
            return activityAddress;
        }

        public void setActivityAddress(String activityAddress) {
            this.activityAddress = activityAddress;
        }

        public String getActivitySource() {
            return activitySource;
        }

        public void setActivitySource(String activitySource) {
            this.activitySource = activitySource;
        }

        public String getActivityStatu() {
            return activityStatu;
        }

        public void setActivityStatu(String activityStatu) {
            this.activityStatu = activityStatu;
        }

        public String getActivityStatus() {
            return activityStatus;
        }

        public void setActivityStatus(String activityStatus) {
            this.activityStatus = activityStatus;
        }

        public String getActivityStartTime() {
            return activityStartTime;
        }

        public void setActivityStartTime(String activityStartTime) {
            this.activityStartTime = activityStartTime;
        }

        public String getActivityEndTime() {
            return activityEndTime;
        }

        public void setActivityEndTime(String activityEndTime) {
            this.activityEndTime = activityEndTime;
        }

        public String getListPic() {
            return listPic;
        }

        public void setListPic(String listPic) {
            this.listPic = listPic;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getTodetailUrl() {
            return todetailUrl;
        }

        public void setTodetailUrl(String todetailUrl) {
            this.todetailUrl = todetailUrl;
        }
    }
}
