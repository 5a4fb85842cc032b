/*
 * Holds a response whose resultCode, errMsg and data are all strings with getters, unlike the
 * envelopes here that type errMsg as Object.
 */
package com.rallevio.dms.bean;

public class CreatThreadBackBean {

    private String resultCode;
    private String errMsg;
    private int elapsedMilliseconds;
    private boolean success;
    private String data;

    public String getResultCode() {
        return resultCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getData() {
        return data;
    }
}
