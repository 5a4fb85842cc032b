/*
 * Holds a result code, an error value, an elapsed-time string, a success flag and a list of
 * DataBean rows, each row being a set of string fields for one saleman with a total, five level
 * values and a retainType. Values are stored and returned exactly as given, with no parsing,
 * validation or copying, so number-like fields such as total and elapsedMilliseconds stay strings
 * and callers must convert them themselves.
 */
package com.rallevio.dms.bean;

import java.util.List;

public class RetainClueOrProjectBean {

    /**
     * Kept as a String here, unlike the int resultCode of SearchClueBean, so comparisons must use
     * equals rather than ==.
     */
    private String resultCode;
    /**
     * Typed as Object, so any value can be stored; callers must check its runtime type before
     * casting.
     */
    private Object errMsg;
    private String elapsedMilliseconds;
    /**
     * A primitive, so an instance whose flag was never set reads false.
     */
    private boolean success;
    private List<DataBean> data;

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public Object getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(Object errMsg) {
        this.errMsg = errMsg;
    }

    public String getElapsedMilliseconds() {
        return elapsedMilliseconds;
    }

    public void setElapsedMilliseconds(String elapsedMilliseconds) {
        this.elapsedMilliseconds = elapsedMilliseconds;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Returns the stored list itself, which stays null until setData runs; changes made through
     * the returned list alter this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String saleman;
        private String salemanName;
        private String total;
        /**
         * The accessors for this and the other level fields capitalise both leading letters
         * (getOLevel), so under java.beans naming rules the property is seen as OLevel, not
         * oLevel.
         */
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

        /**
         * Prints all nine fields in declaration order and shows any unset one as null inside its
         * quotes.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "saleman='" + saleman + '\'' +
                    ", salemanName='" + salemanName + '\'' +
                    ", total='" + total + '\'' +
                    ", oLevel='" + oLevel + '\'' +
                    ", hLevel='" + hLevel + '\'' +
                    ", aLevel='" + aLevel + '\'' +
                    ", bLevel='" + bLevel + '\'' +
                    ", cLevel='" + cLevel + '\'' +
                    ", retainType='" + retainType + '\'' +
                    '}';
        }
    }
}
