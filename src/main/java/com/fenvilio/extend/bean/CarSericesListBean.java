/*
 * Plain getter/setter bean for one car series entry: id, name, picture, price range, introduction
 * and two URLs. Every field, including the numeric-looking ones, is a String with no parsing or
 * checks here.
 */
package com.fenvilio.extend.bean;

/**
 * name : 奥迪R8
 * carserialId : 1655
 * maxPrice : 339.80
 * minPrice : 217.80
 **/
public class CarSericesListBean {
    private String carserialPic;
    /**
     * Kept as text, e.g. "217.80"; parse before comparing, since as strings "99.00" sorts after
     * "217.80".
     */
    private String minPrice;
    private String name;
    private String shareUrl;
    /**
     * A String even though values look numeric, such as "1655"; compare with equals, not ==.
     */
    private String carserialId;
    private String maxPrice;
    private String introduction;
    private String todetailUrl;

    public String getCarserialPic() {
        return carserialPic;
    }

    public void setCarserialPic(String carserialPic) {
        this.carserialPic = carserialPic;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getCarserialId() {
        return carserialId;
    }

    public void setCarserialId(String carserialId) {
        this.carserialId = carserialId;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getTodetailUrl() {
        return todetailUrl;
    }

    public void setTodetailUrl(String todetailUrl) {
        this.todetailUrl = todetailUrl;
    }
}
