/*
 * Response envelope whose data is a list of follow-up activity entries. Each entry carries
 * recordId, businessId and businessType, active code, type and memo, intent level, memo, operate
 * time, person name, record text and record state, all Strings read through getters.
 */
package com.rallevio.dms.bean;

import java.util.List;

public class FollowRecordBean {

    private int resultCode;
    private Object errMsg;
    private int elapsedMilliseconds;
    private boolean success;
    /**
     * A plain list with no total or pages, unlike the paged beans in this package; the list stays
     * null if never assigned.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String activeCode;
        private String activeMemo;
        private String activeType;
        private String businessId;
        private String businessType;
        private String intentLevel;
        private String memo;
        private String operateTime;
        private String personName;
        private String record;
        private String recordId;
        private String recordState;

        public String getActiveCode() {
            return activeCode;
        }

        public String getActiveMemo() {
            return activeMemo;
        }

        public String getActiveType() {
            return activeType;
        }

        public String getBusinessId() {
            return businessId;
        }

        public String getBusinessType() {
            return businessType;
        }

        public String getIntentLevel() {
            return intentLevel;
        }

        public String getMemo() {
            return memo;
        }

        /**
         * operateTime is a String, so ordering or comparing entries by time means parsing it
         * first.
         */
        public String getOperateTime() {
            return operateTime;
        }

        public String getPersonName() {
            return personName;
        }

        public String getRecord() {
            return record;
        }

        public String getRecordId() {
            return recordId;
        }

        public String getRecordState() {
            return recordState;
        }
    }
}
