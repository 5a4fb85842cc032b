/*
 * Holds six values for one record: two whole-number mileages, a version number, two text values
 * and a text id. Each is read and written only through its own getter and setter, with no checks
 * or conversion.
 */
package com.rallevio.dms.bean;

public class InputTestDriverInfoBean {

    /**
     * beginMile and endMile are stored as given, with no ordering kept between them; like
     * recordVersion, they read as 0 until set.
     */
    private int beginMile;
    private int endMile;
    private int recordVersion;
    private String tryBegin;
    private String tryEnd;
    private String vId;

    public int getBeginMile() {
        return beginMile;
    }

    public void setBeginMile(int beginMile) {
        this.beginMile = beginMile;
    }

    public int getEndMile() {
        return endMile;
    }

    public void setEndMile(int endMile) {
        this.endMile = endMile;
    }

    public int getRecordVersion() {
        return recordVersion;
    }

    public void setRecordVersion(int recordVersion) {
        this.recordVersion = recordVersion;
    }

    public String getTryBegin() {
        return tryBegin;
    }

    public void setTryBegin(String tryBegin) {
        this.tryBegin = tryBegin;
    }

    public String getTryEnd() {
        return tryEnd;
    }

    public void setTryEnd(String tryEnd) {
        this.tryEnd = tryEnd;
    }

    public String getVId() {
        return vId;
    }

    public void setVId(String vId) {
        this.vId = vId;
    }
}
