/*
 * Wraps a home-page report response. The outer object carries resultCode, errMsg,
 * elapsedMilliseconds and success beside a DataBean, which holds three summary counts plus one
 * list of OriginGroupBean entries and one of UserGroupBean entries. All values are plain fields
 * reached through accessors with no checks. Every count is a String, so callers must parse it
 * before doing arithmetic.
 */
package com.rallevio.dms.bean;

import java.util.List;

public class HamePageReportBean {

    /**
     * resultCode and elapsedMilliseconds are Strings here, while HomeSaleVisitBean and
     * HomeThreadListData hold fields of the same names as ints.
     */
    private String resultCode;
    private String errMsg;
    private String elapsedMilliseconds;
    private DataBean data;
    /**
     * Read through isSuccess, the boolean getter form; it is false until set.
     */
    private boolean success;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getElapsedMilliseconds() {
        return elapsedMilliseconds;
    }

    public void setElapsedMilliseconds(String elapsedMilliseconds) {
        this.elapsedMilliseconds = elapsedMilliseconds;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class DataBean {

        private String clueNum;
        private String projectNum;
        private String aakNum;
        /**
         * Both lists stay null until a setter runs, so a caller iterating them needs a null check
         * rather than assuming an empty list. The getters return the stored list itself, so a
         * caller's changes to it are seen by later readers.
         */
        private List<OriginGroupBean> originGroup;
        private List<UserGroupBean> userGroup;

        public String getClueNum() {
            return clueNum;
        }

        public void setClueNum(String clueNum) {
            this.clueNum = clueNum;
        }

        public String getProjectNum() {
            return projectNum;
        }

        public void setProjectNum(String projectNum) {
            this.projectNum = projectNum;
        }

        public String getAakNum() {
            return aakNum;
        }

        public void setAakNum(String aakNum) {
            this.aakNum = aakNum;
        }


        public List<UserGroupBean> getUserGroup() {
            return userGroup;
        }

        public void setUserGroup(List<UserGroupBean> userGroup) {
            this.userGroup = userGroup;
        }

        public List<OriginGroupBean> getOriginGroup() {
            return originGroup;
        }

        public void setOriginGroup(List<OriginGroupBean> originGroup) {
            this.originGroup = originGroup;
        }

        /**
         * Its clueNum has the same name as DataBean.clueNum but is a separate field; nothing here
         * sums the entries into the DataBean value.
         */
        public static class OriginGroupBean {

            private String vOriginVW;
            private String clueNum;
            private String vOrigin;

            /**
             * Under JavaBeans naming, getVOriginVW and setVOriginVW form a property called
             * VOriginVW, because two leading capitals keep their case, while the field is
             * vOriginVW. A mapper that binds by field therefore sees one key and one that binds by
             * accessor sees the other. The same split holds for vOrigin and VOrigin.
             */
            public String getVOriginVW() {
                return vOriginVW;
            }

            public void setVOriginVW(String vOriginVW) {
                this.vOriginVW = vOriginVW;
            }

            public String getVOrigin() {
                return vOrigin;
            }

            public void setVOrigin(String vOrigin) {
                this.vOrigin = vOrigin;
            }

            public String getClueNum() {
                return clueNum;
            }

            public void setClueNum(String clueNum) {
                this.clueNum = clueNum;
            }
        }

        public static class UserGroupBean {

            private String saleman;
            private String salemanName;
            private String total;
            private String oLevel;
            private String hLevel;
            private String aLevel;
            private String bLevel;
            private String cLevel;
            private String retainType;

            public String getSaleman() {
                return saleman;
            }

            public void setSaleman(String saleman) {
                this.saleman = saleman;
            }

            public String getSalemanName() {
                return salemanName;
            }

            public void setSalemanName(String salemanName) {
                this.salemanName = salemanName;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            /**
             * Likewise getOLevel names the bean property OLevel while the field is oLevel, and the
             * same applies to the h, a, b and c level accessors below. HomeLiucunSaleManagerBean's
             * getH_level style, by contrast, maps back to a lower-case h_level.
             */
            public String getOLevel() {
                return oLevel;
            }

            public void setOLevel(String oLevel) {
                this.oLevel = oLevel;
            }

            public String getHLevel() {
                return hLevel;
            }

            public void setHLevel(String hLevel) {
                this.hLevel = hLevel;
            }

            public String getALevel() {
                return aLevel;
            }

            public void setALevel(String aLevel) {
                this.aLevel = aLevel;
            }

            public String getBLevel() {
                return bLevel;
            }

            public void setBLevel(String bLevel) {
                this.bLevel = bLevel;
            }

            public String getCLevel() {
                return cLevel;
            }

            public void setCLevel(String cLevel) {
                this.cLevel = cLevel;
            }

            public String getRetainType() {
                return retainType;
            }

            public void setRetainType(String retainType) {
                this.retainType = retainType;
            }
        }
    }
}
