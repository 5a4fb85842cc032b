/*
 * Describes one shared piece of material with its counters and a spread index, together with the
 * app, user and link it belongs to. Counters are ints that default to 0, and spreadIndex is a
 * double defaulting to 0.0. Every string, createdTime included, is stored as given with no parsing
 * or validation.
 */
package com.fenvilio.extend.bean;

public class RSpreadEntity {
    private String appId;
    /**
     * Here browerSingleCount is an int, while both SelfCounts types keep a field of the same name
     * as a String, so copying between them needs conversion.
     */
    private int browerSingleCount;
    private String fromUserId;
    private String materielDetailUrl;
    private String type;
    private String materielTitle;
    /**
     * materielId is an int here but a String in SendMessage, so passing it into a message needs
     * String.valueOf or similar.
     */
    private int materielId;
    private int visitCount;
    /**
     * createdTime is text, so sorting by it orders characters, not times, unless its format
     * happens to sort chronologically.
     */
    private String createdTime;
    private int shareCount;
    private String materielImage;
    private int consultCount;
    /**
     * spreadIndex is only stored; nothing in this class computes it from the counters.
     */
    private double spreadIndex;
    private String materielType;

    public String getMaterielType() {
        return materielType;
    }

    public void setMaterielType(String materielType) {
        this.materielType = materielType;
    }

    public double getSpreadIndex() {
        return spreadIndex;
    }

    public void setSpreadIndex(double spreadIndex) {
        this.spreadIndex = spreadIndex;
    }

    public String getMaterielTitle() {
        return materielTitle;
    }

    public void setMaterielTitle(String materielTitle) {
        this.materielTitle = materielTitle;
    }

    public int getMaterielId() {
        return materielId;
    }

    public void setMaterielId(int materielId) {
        this.materielId = materielId;
    }

    public String getMaterielImage() {
        return materielImage;
    }

    public void setMaterielImage(String materielImage) {
        this.materielImage = materielImage;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getBrowerSingleCount() {
        return browerSingleCount;
    }

    public void setBrowerSingleCount(int browerSingleCount) {
        this.browerSingleCount = browerSingleCount;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getMaterielDetailUrl() {
        return materielDetailUrl;
    }

    public void setMaterielDetailUrl(String materielDetailUrl) {
        this.materielDetailUrl = materielDetailUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getConsultCount() {
        return consultCount;
    }

    public void setConsultCount(int consultCount) {
        this.consultCount = consultCount;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }
}
