package com.rallevio.dms.bean;

public class ProgressNumBean {

    private int resultCode;
    private Object errMsg;
    private int elapsedMilliseconds;
    private boolean success;
    private String data;

    public String getData() {
        return data;
    }
}
