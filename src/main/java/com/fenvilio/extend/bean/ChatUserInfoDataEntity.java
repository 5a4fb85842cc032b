/*
 * Carries a chat partner's profile as plain fields with getters and setters; no method checks or
 * changes a value. It is Serializable and has only String, int and Long fields, so the whole
 * object can be written out as one unit, for example as an Intent extra.
 */
package com.fenvilio.extend.bean;

import java.io.Serializable;

/**
 * The chat partner (a WeChat user) as the IM server knows them; customerLabel 1 means already a customer.
 * imClueRecordId is a Long: CorrelationActivity reads it back with getLongExtra.
 */
public class ChatUserInfoDataEntity implements Serializable {
    /**
     * openid and unionid are independent strings; nothing here ties one to the other or requires
     * either to be set.
     */
    private String openid;
    private String unionid;
    private String nickname;
    private String headimgurl;
    /**
     * The value is stored as given; nothing here restricts it to particular codes.
     */
    private String sex;
    private String mobilePhone;
    /**
     * A primitive int, so an unset value reads as 0 rather than null.
     */
    private int customerLabel;
    private String labelName;
    private String intentCarName;
    /**
     * Stored as text; it is not parsed into a date or time here.
     */
    private String expectSaleTime;
    /**
     * Unlike customerLabel, this number can be null, and unboxing a null Long into a long throws
     * NullPointerException, so callers check it first.
     */
    private Long imClueRecordId;
    /**
     * The four interested fields are separate strings; interestedColor and interestedInColor are
     * distinct, and setting one leaves the other unchanged.
     */
    private String interestedSeries;
    private String interestedModels;
    private String interestedColor;
    private String interestedInColor;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public int getCustomerLabel() {
        return customerLabel;
    }

    public void setCustomerLabel(int customerLabel) {
        this.customerLabel = customerLabel;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getIntentCarName() {
        return intentCarName;
    }

    public void setIntentCarName(String intentCarName) {
        this.intentCarName = intentCarName;
    }

    public String getExpectSaleTime() {
        return expectSaleTime;
    }

    public void setExpectSaleTime(String expectSaleTime) {
        this.expectSaleTime = expectSaleTime;
    }

    public Long getImClueRecordId() {
        return imClueRecordId;
    }

    public void setImClueRecordId(Long imClueRecordId) {
        this.imClueRecordId = imClueRecordId;
    }

    public String getInterestedSeries() {
        return interestedSeries;
    }

    public void setInterestedSeries(String interestedSeries) {
        this.interestedSeries = interestedSeries;
    }

    public String getInterestedModels() {
        return interestedModels;
    }

    public void setInterestedModels(String interestedModels) {
        this.interestedModels = interestedModels;
    }

    public String getInterestedColor() {
        return interestedColor;
    }

    public void setInterestedColor(String interestedColor) {
        this.interestedColor = interestedColor;
    }

    public String getInterestedInColor() {
        return interestedInColor;
    }

    public void setInterestedInColor(String interestedInColor) {
        this.interestedInColor = interestedInColor;
    }
}
