/*
 * Holds one response envelope (a result code, an error message of any type, an elapsed time in
 * milliseconds and a success flag) around a single nested DataBean record whose twenty-one
 * properties are all text. The code only stores and returns values. No method validates, converts
 * or derives anything, and nothing ties the success flag to the result code or to whether data is
 * set. Each property sits behind a JavaBean-style get/set pair (is/set for the boolean), so tools
 * that find properties by accessor name can fill and read it. Neither this class nor its nested
 * record implements Serializable.
 */
package com.rallevio.dms.bean;

public class TestDriverDetailsBean {

    /**
     * Primitive, so it reads 0 until set; a 0 here cannot be told apart from a value that was
     * never assigned.
     */
    private int resultCode;
    /**
     * Typed Object, so any value, including null, can be stored; callers must check the runtime
     * type before casting what getErrMsg returns.
     */
    private Object errMsg;
    /**
     * An int, so it holds at most Integer.MAX_VALUE milliseconds; the setter stores whatever it is
     * given, negative values included.
     */
    private int elapsedMilliseconds;
    /**
     * Null until setData is called. getData returns this same instance rather than a copy, so
     * changes made to it afterwards are seen through the bean.
     */
    private DataBean data;
    /**
     * Defaults to false and is set on its own; no code here keeps it consistent with resultCode or
     * with whether data is null.
     */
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

    /**
     * Static nested, so an instance can be created, filled and passed around without any enclosing
     * TestDriverDetailsBean.
     */
    public static class DataBean {

        /**
         * Every field in this record is a String that stays null until set; each setter stores the
         * text exactly as given, with no trimming, parsing or format check, and each getter
         * returns it unchanged.
         */
        private String vId;
        private String cardNoBUrl;
        private String driveType;
        private String tryEnd;
        private String driveCardNoBUrl;
        private String gender;
        private String tryCarPath;
        private String mill;
        private String endMile;
        private String prodMixName;
        private String driveCardNo;
        private String electronicSign;
        private String cardNoFUrl;
        private String tryBegin;
        private String state;
        private String intentLevel;
        private String createOn;
        private String beginMile;
        private String cardNo;
        private String cusName;
        private String driveCardNoFUrl;

        /**
         * getvId/setvId and getVId/setVId both read and write this one field, so a value set
         * through either pair is returned by both getters. Standard JavaBean introspection names
         * the first pair's property vId and the second's VId, because a name whose first two
         * letters are capitals keeps its case.
         */
        public String getvId() {
            return vId;
        }

        public void setvId(String vId) {
            this.vId = vId;
        }

        public String getMill() {
            return mill;
        }

        public void setMill(String mill) {
            this.mill = mill;
        }

        public String getCusName() {
            return cusName;
        }

        public void setCusName(String cusName) {
            this.cusName = cusName;
        }

        /**
         * Second accessor pair over the same vId field as getvId; writing through it overwrites
         * what getvId returns.
         */
        public String getVId() {
            return vId;
        }

        public void setVId(String vId) {
            this.vId = vId;
        }

        public String getDriveType() {
            return driveType;
        }

        public void setDriveType(String driveType) {
            this.driveType = driveType;
        }

        public String getCreateOn() {
            return createOn;
        }

        public void setCreateOn(String createOn) {
            this.createOn = createOn;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getCardNoFUrl() {
            return cardNoFUrl;
        }

        public void setCardNoFUrl(String cardNoFUrl) {
            this.cardNoFUrl = cardNoFUrl;
        }

        public String getCardNoBUrl() {
            return cardNoBUrl;
        }

        public void setCardNoBUrl(String cardNoBUrl) {
            this.cardNoBUrl = cardNoBUrl;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getDriveCardNo() {
            return driveCardNo;
        }

        public void setDriveCardNo(String driveCardNo) {
            this.driveCardNo = driveCardNo;
        }

        public String getDriveCardNoFUrl() {
            return driveCardNoFUrl;
        }

        public void setDriveCardNoFUrl(String driveCardNoFUrl) {
            this.driveCardNoFUrl = driveCardNoFUrl;
        }

        public String getDriveCardNoBUrl() {
            return driveCardNoBUrl;
        }

        public void setDriveCardNoBUrl(String driveCardNoBUrl) {
            this.driveCardNoBUrl = driveCardNoBUrl;
        }

        public String getProdMixName() {
            return prodMixName;
        }

        public void setProdMixName(String prodMixName) {
            this.prodMixName = prodMixName;
        }

        public String getTryCarPath() {
            return tryCarPath;
        }

        public void setTryCarPath(String tryCarPath) {
            this.tryCarPath = tryCarPath;
        }

        public String getElectronicSign() {
            return electronicSign;
        }

        public void setElectronicSign(String electronicSign) {
            this.electronicSign = electronicSign;
        }

        public String getTryBegin() {
            return tryBegin;
        }

        public void setTryBegin(String tryBegin) {
            this.tryBegin = tryBegin;
        }

        public String getTryEnd() {
            return tryEnd;
        }

        public void setTryEnd(String tryEnd) {
            this.tryEnd = tryEnd;
        }

        public String getBeginMile() {
            return beginMile;
        }

        public void setBeginMile(String beginMile) {
            this.beginMile = beginMile;
        }

        public String getEndMile() {
            return endMile;
        }

        public void setEndMile(String endMile) {
            this.endMile = endMile;
        }

        public String getIntentLevel() {
            return intentLevel;
        }

        public void setIntentLevel(String intentLevel) {
            this.intentLevel = intentLevel;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }
    }
}
