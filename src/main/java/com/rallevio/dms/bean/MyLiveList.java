package com.rallevio.dms.bean;

public class MyLiveList {

    private String source;
    private String title;
    private boolean select;

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }
}
