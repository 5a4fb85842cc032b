/*
 * Both lists use the same PageBean and RecordsBean types, so customer and clue entries are read
 * through identical getters.
 */
package com.fenvilio.extend.bean;

import java.util.List;

/**
 * Customers and clues a chat partner can be linked to, one page of each.
 */
public class PotentialUserEntity {
    /**
     * Reaching a record takes two steps, getCustomerList().getRecords(), and each level is null
     * until set, so both need checking.
     */
    private PageBean customerList;
    private PageBean clueList;

    public PageBean getCustomerList() {
        return customerList;
    }

    public void setCustomerList(PageBean customerList) {
        this.customerList = customerList;
    }

    public PageBean getClueList() {
        return clueList;
    }

    public void setClueList(PageBean clueList) {
        this.clueList = clueList;
    }

    /**
     * Wraps only the records list; no paging fields such as totals or page numbers are kept here.
     */
    public static class PageBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }
    }

    public static class RecordsBean {
        private String projectId;
        /**
         * clueRecordId is a String here, so any numeric use needs parsing, which throws
         * NumberFormatException on non-numeric text.
         */
        private String clueRecordId;
        private String customerName;
        private String mobilePhone;
        /**
         * gender and intentLevel are stored as given; nothing here limits them to particular
         * values.
         */
        private String gender;
        private String intentLevel;

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getClueRecordId() {
            return clueRecordId;
        }

        public void setClueRecordId(String clueRecordId) {
            this.clueRecordId = clueRecordId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getIntentLevel() {
            return intentLevel;
        }

        public void setIntentLevel(String intentLevel) {
            this.intentLevel = intentLevel;
        }
    }
}
