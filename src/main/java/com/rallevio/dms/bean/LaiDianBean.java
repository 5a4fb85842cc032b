/*
 * Response envelope from which callers can read resultCode and data. The data object holds
 * cusName, showName, grade, intentionLvl, model and memo, all Strings.
 */
package com.rallevio.dms.bean;

public class LaiDianBean {

    private int resultCode;
    private Object errMsg;
    private int elapsedMilliseconds;
    private boolean success;
    private DataBean data;

    /**
     * resultCode is an int and reads 0 if never assigned, so a missing code cannot be told apart
     * from a real 0.
     */
    public int getResultCode() {
        return resultCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String cusName;
        private String grade;
        private String intentionLvl;
        private String memo;
        private String model;
        private String showName;

        public String getCusName() {
            return cusName;
        }

        public String getGrade() {
            return grade;
        }

        public String getIntentionLvl() {
            return intentionLvl;
        }

        public String getMemo() {
            return memo;
        }

        public String getModel() {
            return model;
        }

        public String getShowName() {
            return showName;
        }
    }
}
