/*
 * Generic read-only envelope of resultCode, errMsg and a list of T, for responses whose data is an
 * array; data is null when the response has none.
 */
package com.galnovex.sh.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope whose data is a list of T.
 */
public class NormalListResult<T> implements Serializable {
    private int resultCode;
    private String errMsg;
    private List<T> data;

    public int getResultCode() {
        return resultCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public List<T> getData() {
        return data;
    }
}
