/*
 * Carries one message string, fixed at construction since no setter exists.
 */
package com.rallevio.dms.bean;

public class MyEvent {
    private String messgae;
    public MyEvent(String messgae) {
        this.messgae = messgae;
    }
    public String getMessgae() {
        return messgae;
    }
}
