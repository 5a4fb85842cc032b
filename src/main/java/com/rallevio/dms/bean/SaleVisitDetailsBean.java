/*
 * Models one sales visit's detail response: data holds the customer's name, sex and mobile, the
 * visit's action mode and type, estimated car time, plan, note, project id and visit id, all as
 * Strings read through getters only.
 */
package com.rallevio.dms.bean;

public class SaleVisitDetailsBean {

    private int resultCode;
    private Object errMsg;
    private int elapsedMilliseconds;
    private boolean success;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String actionMode;
        private String actionType;
        private String cusName;
        /**
         * estiCarTime is raw text; no date parsing happens here, so format handling belongs to the
         * caller.
         */
        private String estiCarTime;
        private String mobile;
        private String note;
        private String planExec;
        /**
         * Spelled projectID with a capital D, so its getter is getProjectID, unlike projectId in
         * other beans.
         */
        private String projectID;
        private String sex;
        private String visitId;

        public String getActionMode() {
            return actionMode;
        }

        public String getActionType() {
            return actionType;
        }

        public String getCusName() {
            return cusName;
        }

        public String getEstiCarTime() {
            return estiCarTime;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNote() {
            return note;
        }

        public String getPlanExec() {
            return planExec;
        }

        public String getProjectID() {
            return projectID;
        }

        public String getSex() {
            return sex;
        }

        public String getVisitId() {
            return visitId;
        }
    }
}
