/*
 * Wraps a visit-list response. resultCode, errMsg, elapsedMilliseconds and success surround a
 * DataBean that holds an overall visit count and a list of IndexVisitListBean rows. Each value is
 * a plain field reached through its accessor, and it reads 0, false or null until set.
 */
package com.rallevio.dms.bean;

import java.util.List;

public class HomeSaleVisitBean {

    private int resultCode;
    /**
     * Typed as Object, so any value may be stored, and a caller reading it must check the type or
     * call toString. It is null until set.
     */
    private Object errMsg;
    private int elapsedMilliseconds;
    private DataBean data;
    private boolean success;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public Object getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(Object errMsg) {
        this.errMsg = errMsg;
    }

    public int getElapsedMilliseconds() {
        return elapsedMilliseconds;
    }

    public void setElapsedMilliseconds(int elapsedMilliseconds) {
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

        private String allVisitNum;
        /**
         * Stays null until set. allVisitNum is a separate String that nothing here keeps equal to
         * this list's size.
         */
        private List<IndexVisitListBean> indexVisitList;

        public String getAllVisitNum() {
            return allVisitNum;
        }

        public void setAllVisitNum(String allVisitNum) {
            this.allVisitNum = allVisitNum;
        }

        public List<IndexVisitListBean> getIndexVisitList() {
            return indexVisitList;
        }

        public void setIndexVisitList(List<IndexVisitListBean> indexVisitList) {
            this.indexVisitList = indexVisitList;
        }

        /**
         * Carries the same nine String fields as HomeSaleVisitListBean. This class has the default
         * no-argument constructor and setters, whereas that class must be built through its
         * nine-argument constructor.
         */
        public static class IndexVisitListBean {

            /**
             * recordVersion is a String in these rows, while EditThreadBean and HomeThreadListData
             * keep it as an int, so moving it between them needs Integer.parseInt or
             * String.valueOf.
             */
            private String recordVersion;
            private String visitId;
            private String cusName;
            private String sex;
            private String actionType;
            private String planExec;
            private String saleTypeName;
            private String mobile;
            private String visitState;

            public String getRecordVersion() {
                return recordVersion;
            }

            public void setRecordVersion(String recordVersion) {
                this.recordVersion = recordVersion;
            }

            public String getVisitId() {
                return visitId;
            }

            public void setVisitId(String visitId) {
                this.visitId = visitId;
            }

            public String getCusName() {
                return cusName;
            }

            public void setCusName(String cusName) {
                this.cusName = cusName;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getActionType() {
                return actionType;
            }

            public void setActionType(String actionType) {
                this.actionType = actionType;
            }

            public String getPlanExec() {
                return planExec;
            }

            public void setPlanExec(String planExec) {
                this.planExec = planExec;
            }

            public String getSaleTypeName() {
                return saleTypeName;
            }

            public void setSaleTypeName(String saleTypeName) {
                this.saleTypeName = saleTypeName;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getVisitState() {
                return visitState;
            }

            public void setVisitState(String visitState) {
                this.visitState = visitState;
            }
        }
    }
}
