/*
 * Holds a business card's display and contact fields plus a latitude/longitude pair, and
 * implements Parcelable so it can be passed in an Intent or Bundle. writeToParcel and the Parcel
 * constructor form a pair that must write and read the same fields in the same order; CREATOR is
 * how Android rebuilds the object from the stream.
 */
package com.fenvilio.extend.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BussinessCardEntity implements Parcelable {

    private String avatar;
    private String dealerShortName;
    private String phone;
    private String headImg;
    private double latitude;
    private String name;
    private String weChat;
    private String brokerRule;
    private double longitude;
    private String dealerContactAddress;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getDealerShortName() {
        return dealerShortName;
    }

    public void setDealerShortName(String dealerShortName) {
        this.dealerShortName = dealerShortName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWeChat() {
        return weChat;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    public String getDealerContactAddress() {
        return dealerContactAddress;
    }

    public void setDealerContactAddress(String dealerContactAddress) {
        this.dealerContactAddress = dealerContactAddress;
    }

    public String getBrokerRule() {
        return brokerRule;
    }

    public void setBrokerRule(String brokerRule) {
        this.brokerRule = brokerRule;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.headImg);
        dest.writeString(this.avatar);
        dest.writeString(this.dealerShortName);
        dest.writeString(this.phone);
        // A double takes a different width from a string in the Parcel; reading it with a
        // mismatched call at this position would shift every field after it.
        dest.writeDouble(this.latitude);
        dest.writeString(this.name);
        dest.writeString(this.weChat);
        dest.writeString(this.dealerContactAddress);
        dest.writeString(this.brokerRule);
        dest.writeDouble(this.longitude);
    }

    public BussinessCardEntity() {
    }

    /**
     * Protected, reached through CREATOR; it rebuilds the fields strictly in writeToParcel's
     * order.
     */
    protected BussinessCardEntity(Parcel in) {
        this.headImg = in.readString();
        this.avatar = in.readString();
        this.dealerShortName = in.readString();
        this.phone = in.readString();
        this.latitude = in.readDouble();
        this.name = in.readString();
        this.weChat = in.readString();
        this.dealerContactAddress = in.readString();
        this.brokerRule = in.readString();
        this.longitude = in.readDouble();
    }

    /**
     * Android finds this public static CREATOR field by name when unparceling; renaming or
     * removing it breaks reading the object back.
     */
    public static final Creator<BussinessCardEntity> CREATOR = new Creator<BussinessCardEntity>() {
        @Override
        public BussinessCardEntity createFromParcel(Parcel source) {
            return new BussinessCardEntity(source);
        }

        @Override
        public BussinessCardEntity[] newArray(int size) {
            return new BussinessCardEntity[size];
        }
    };
}
