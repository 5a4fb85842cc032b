/*
 * Per-user row of browse, consult, share and visit counts kept as strings, tagged with fromUserId
 * and name. Each field is public and also has a getter and setter, so direct writes and setter
 * writes hit the same storage. RCNEntity declares a nested class with this name and these fields,
 * and its list uses that nested type, so instances of this class are not accepted there.
 */
package com.fenvilio.extend.bean;

public class SelfCounts{
    /**
     * The counts are strings and null until set, so arithmetic needs a null check and parsing
     * first; for example "12" must become 12 before it can be added.
     */
    public String browerSingleCount;
    public String consultSingleCount;
    public String shareSingleCount;
    public String visitSingleCount;
    public String fromUserId;
    public String name;

    public String getBrowerSingleCount() {
        return browerSingleCount;
    }

    public void setBrowerSingleCount(String browerSingleCount) {
        this.browerSingleCount = browerSingleCount;
    }

    public String getConsultSingleCount() {
        return consultSingleCount;
    }

    public void setConsultSingleCount(String consultSingleCount) {
        this.consultSingleCount = consultSingleCount;
    }

    public String getShareSingleCount() {
        return shareSingleCount;
    }

    public void setShareSingleCount(String shareSingleCount) {
        this.shareSingleCount = shareSingleCount;
    }

    public String getVisitSingleCount() {
        return visitSingleCount;
    }

    public void setVisitSingleCount(String visitSingleCount) {
        this.visitSingleCount = visitSingleCount;
    }


    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
