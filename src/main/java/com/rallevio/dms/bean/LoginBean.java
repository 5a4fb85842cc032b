/*
 * Response envelope whose data holds a jwt string and a nested rData object with appRoleCode,
 * appRoleName, dealerCode and userId. A caller calls getData, then getJwt or getRData and its
 * getters. Any of these levels may be null if never assigned.
 */
package com.rallevio.dms.bean;

public class LoginBean {

    private int resultCode;
    private Object errMsg;
    private int elapsedMilliseconds;
    private boolean success;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String jwt;
        private RDataBean rData;

        public String getJwt() {
            return jwt;
        }

        /**
         * The getter is spelled getRData for the field rData, and under the JavaBeans naming rules
         * that accessor names a property RData.
         */
        public RDataBean getRData() {
            return rData;
        }

        public static class RDataBean {

            private String appRoleCode;
            private String appRoleName;
            private String dealerCode;
            private String userId;

            public String getAppRoleCode() {
                return appRoleCode;
            }

            public String getAppRoleName() {
                return appRoleName;
            }

            public String getDealerCode() {
                return dealerCode;
            }

            public String getUserId() {
                return userId;
            }
        }
    }
}
