/*
 * Holds a response with no data; its resultCode is a String and is the only field with a getter.
 */
package com.rallevio.dms.bean;

public class ChangePwdBean {

    private String resultCode;
    private Object errMsg;
    private int elapsedMilliseconds;
    private boolean success;

    public String getResultCode() {
        return resultCode;
    }
}
