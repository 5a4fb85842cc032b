/*
 * Response envelope with three int counts in data: futureSum, overDateSum and todaySum. Each count
 * reads 0 if never assigned, so a missing count and a real zero look the same.
 */
package com.rallevio.dms.bean;

public class FollowUpSumBean {

    private int resultCode;
    private Object errMsg;
    private int elapsedMilliseconds;
    private boolean success;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int futureSum;
        private int overDateSum;
        private int todaySum;

        public int getFutureSum() {
            return futureSum;
        }

        public int getOverDateSum() {
            return overDateSum;
        }

        public int getTodaySum() {
            return todaySum;
        }
    }
}
