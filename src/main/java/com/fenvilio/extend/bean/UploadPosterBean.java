/*
 * Pairs a poster id with its image address, both plain strings that stay null until their setters
 * are called.
 */
package com.fenvilio.extend.bean;

public class UploadPosterBean {
    private String postersId;
    private String imgUrl;

    public String getPostersId() {
        return postersId;
    }

    public void setPostersId(String postersId) {
        this.postersId = postersId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
