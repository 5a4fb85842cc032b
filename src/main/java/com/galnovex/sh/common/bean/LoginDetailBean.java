/*
 * Maps the login-detail response: data wraps the profile in detail, the existPhone flag and the
 * list of roles. There are no setters, so values are filled from outside by setting the fields
 * directly, as a JSON mapper does. Any nested part may be null when the response leaves it out,
 * and the whole tree is serializable so it can be passed between screens.
 */
package com.galnovex.sh.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 登录用户详情 (api/auth/login/detail): the user's profile and the roles the account holds.
 */
public class LoginDetailBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private DetailBean detail;
        /**
         * Whether the account has been logged in on another phone.
         */
        private String existPhone;
        /**
         * One entry for each role the account holds; mainRole is a string like existPhone.
         */
        private List<RolesBean> roles;

        public DetailBean getDetail() {
            return detail;
        }

        public String getExistPhone() {
            return existPhone;
        }

        public List<RolesBean> getRoles() {
            return roles;
        }

        public static class DetailBean implements Serializable {
            private String appRoleName;
            private String dealerAddress;
            private String dealerName;
            private String headerPic;
            private String mobile;
            private String nickname;
            private String userAccount;
            private String userName;
            private String wechatNO;

            public String getAppRoleName() {
                return appRoleName;
            }

            public String getDealerAddress() {
                return dealerAddress;
            }

            public String getDealerName() {
                return dealerName;
            }

            public String getHeaderPic() {
                return headerPic;
            }

            public String getMobile() {
                return mobile;
            }

            public String getNickname() {
                return nickname;
            }

            public String getUserAccount() {
                return userAccount;
            }

            public String getUserName() {
                return userName;
            }

            public String getWechatNO() {
                return wechatNO;
            }
        }

        /**
         * Each role carries its own dealerCode alongside its code and name.
         */
        public static class RolesBean implements Serializable {
            private String code;
            private String dealerCode;
            private String mainRole;
            private String name;

            public String getCode() {
                return code;
            }

            public String getDealerCode() {
                return dealerCode;
            }

            public String getMainRole() {
                return mainRole;
            }

            public String getName() {
                return name;
            }
        }
    }
}
