/*
 * Holds the strings needed to build a card: a name and avatar, a type, a dealer short name, a
 * title, an icon and a program name.
 */
package com.fenvilio.extend.bean;

/**
 * Card data for the mini program card sent in a chat.
 */
public class GetBussinessCardEntity {
    /**
     * Every field is a String that stays null until its setter runs; no constructor fills them.
     */
    private String name;
    private String avatar;
    /**
     * type is free text; nothing here limits it to a set of values.
     */
    private String type;
    private String dealerShortName;
    private String title;
    private String icon;
    private String programName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDealerShortName() {
        return dealerShortName;
    }

    public void setDealerShortName(String dealerShortName) {
        this.dealerShortName = dealerShortName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getProgramName() {
        return programName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }
}
