/*
 * Holds a response envelope whose data carries two lists: car series as id and name pairs, and
 * users as user id and person-name pairs. No constructor or setter assigns any field, so values
 * come in reflectively or stay at Java defaults, with null lists and strings.
 */
package com.rallevio.dms.bean;

import java.util.List;

public class ManagerOrderBaseData {

    private int resultCode;
    private Object errMsg;
    private int elapsedMilliseconds;
    private boolean success;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Either list getter returns null when its list was never filled, so check before iterating.
     */
    public static class DataBean {

        private List<CarsMapBean> carsMap;
        private List<UsersMapBean> usersMap;

        public List<CarsMapBean> getCarsMap() {
            return carsMap;
        }

        public List<UsersMapBean> getUsersMap() {
            return usersMap;
        }

        public static class CarsMapBean {

            private String seriesId;
            private String seriesName;

            public String getSeriesId() {
                return seriesId;
            }

            public String getSeriesName() {
                return seriesName;
            }
        }

        public static class UsersMapBean {

            private String personName;
            private String userId;

            public String getPersonName() {
                return personName;
            }

            public String getUserId() {
                return userId;
            }
        }
    }
}
