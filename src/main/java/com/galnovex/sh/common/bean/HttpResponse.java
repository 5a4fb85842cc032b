package com.galnovex.sh.common.bean;

import java.io.Serializable;

/**
 * The envelope of a failed call, handed to HttpCallback.onFailure: the server's resultCode and
 * errMsg, or the HTTP status (-1 when nothing came back) and a message of HttpHelper's own.
 */
public class HttpResponse implements Serializable {
    private int resultCode;
    private String errMsg;

    public HttpResponse() {
    }

    public HttpResponse(int resultCode, String errMsg) {
        this.resultCode = resultCode;
        this.errMsg = errMsg;
    }

    public int getResultCode() {
        return resultCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
