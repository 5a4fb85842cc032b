package com.rallevio.dms.bean;

public class ChanceNumBean {

    private int resultCode;
    private Object errMsg;
    private int elapsedMilliseconds;
    private boolean success;
    private String data;

    public String getData() {
        return data;
    }
}
