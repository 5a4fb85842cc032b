/*
 * Represents one list entry with six String values and a selection flag, all set together by the
 * only constructor; getters and setters then read or replace them. The class is Serializable, and
 * every field is a String or a boolean, so instances can be written with Java serialization.
 */
package com.rallevio.dms.bean;

import java.io.Serializable;

public class ThreadItemBean implements Serializable {
    private String clueRecordId;
    private String customerName;
    private String gender;
    private String intentLevel;
    private String date;
    private String intentCarName;
    /**
     * isSelect is public and is also reached through isSelect() and setSelect(), so direct writes
     * and setter calls change the same value.
     */
    public boolean isSelect;

    public String getClueRecordId() {
        return clueRecordId;
    }

    public void setClueRecordId(String clueRecordId) {
        this.clueRecordId = clueRecordId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getIntentLevel() {
        return intentLevel;
    }

    public void setIntentLevel(String intentLevel) {
        this.intentLevel = intentLevel;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getIntentCarName() {
        return intentCarName;
    }

    public void setIntentCarName(String intentCarName) {
        this.intentCarName = intentCarName;
    }

    /**
     * There is no no-argument constructor, so every instance must be given all seven values in
     * this order.
     */
    public ThreadItemBean(String clueRecordId, String customerName, String gender, String intentLevel, String date, String intentCarName, boolean isSelect) {
        this.clueRecordId = clueRecordId;
        this.customerName = customerName;
        this.gender = gender;
        this.intentLevel = intentLevel;
        this.date = date;
        this.intentCarName = intentCarName;
        this.isSelect = isSelect;
    }
}
