/*
 * Carries one message record's title, read-only, null until set reflectively.
 */
package com.rallevio.dms.bean;

public class MsgRecordBean {

    private String title;

    public String getTitle() {
        return title;
    }
}
