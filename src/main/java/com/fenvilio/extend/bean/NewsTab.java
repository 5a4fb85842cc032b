package com.fenvilio.extend.bean;

/**
 * A tab of a pager: its id and the title shown on it.
 */
public class NewsTab {
    private int id;
    private String title;

    public NewsTab(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public CharSequence getTitle() {
        return title;
    }
}
