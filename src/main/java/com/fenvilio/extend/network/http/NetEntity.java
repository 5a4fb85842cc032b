package com.fenvilio.extend.network.http;

/**
 * The IM server's envelope. data keeps its JSON text (object, array or plain value) for a second parse.
 */
public class NetEntity {
    private int resultCode;
    private String errMsg;
    private String data;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
