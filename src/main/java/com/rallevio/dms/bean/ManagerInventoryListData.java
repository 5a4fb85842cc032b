/*
 * Holds one car line's code, name and two text values, a selection flag and a list of
 * SecondManagerInventoryListData entries. The fields are public, so code can write them directly
 * and skip the setters with the same effect.
 */
package com.rallevio.dms.bean;

import java.util.List;

public class ManagerInventoryListData {

    public String carLineCode;
    public String carLineName;
    public String carLineUnLock;
    public String carLineLock;
    /**
     * isChoose starts false and list starts null, so check list before iterating; the flag's
     * accessors are isChoose and setChoose.
     */
    public boolean isChoose;
    public List<SecondManagerInventoryListData> list;

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public String getCarLineCode() {
        return carLineCode;
    }

    public void setCarLineCode(String carLineCode) {
        this.carLineCode = carLineCode;
    }

    public String getCarLineName() {
        return carLineName;
    }

    public void setCarLineName(String carLineName) {
        this.carLineName = carLineName;
    }

    public String getCarLineUnLock() {
        return carLineUnLock;
    }

    public void setCarLineUnLock(String carLineUnLock) {
        this.carLineUnLock = carLineUnLock;
    }

    public String getCarLineLock() {
        return carLineLock;
    }

    public void setCarLineLock(String carLineLock) {
        this.carLineLock = carLineLock;
    }

    public List<SecondManagerInventoryListData> getList() {
        return list;
    }

    public void setList(List<SecondManagerInventoryListData> list) {
        this.list = list;
    }

}
