package com.fenvilio.extend.bean;

/**
 * One entry of a DropdownButton.
 */
public class DropBean {
    private String name;

    public DropBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
