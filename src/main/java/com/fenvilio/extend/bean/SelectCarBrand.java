/*
 * Holds one car brand as an id, a display name and a picture reference, all strings that stay null
 * until set.
 */
package com.fenvilio.extend.bean;

public class SelectCarBrand {
    private String brandId;
    private String brandName;
    private String picture;

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
