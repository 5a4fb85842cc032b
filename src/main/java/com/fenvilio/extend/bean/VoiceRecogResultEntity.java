/*
 * Holds a speech recognition reply: an int error number and a list of recognised strings.
 */
package com.fenvilio.extend.bean;

import java.util.List;

/**
 * Speech recognition answer; err_no 0 is success.
 */
public class VoiceRecogResultEntity {
    private int err_no;
    /**
     * Null unless set; check err_no before reading this list.
     */
    private List<String> result;

    public int getErr_no() {
        return err_no;
    }

    public void setErr_no(int err_no) {
        this.err_no = err_no;
    }

    public List<String> getResult() {
        return result;
    }

    public void setResult(List<String> result) {
        this.result = result;
    }
}
