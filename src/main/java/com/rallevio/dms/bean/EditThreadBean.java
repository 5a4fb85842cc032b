/*
 * Holds one editable clue record's fields as a Serializable object that is read and written only
 * through getter/setter pairs. None of the accessors checks, converts or derives a value. Every
 * field except recordVersion is a String, so dates such as comeDate and nextContactDate and codes
 * such as gender keep whatever text the caller stores, and they stay null until set. recordVersion
 * is an int and reads 0 when it was never set.
 */
package com.rallevio.dms.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class's structure. Adding,
 * removing or retyping a field changes that id, and instances serialized under the old layout then
 * fail to deserialize with InvalidClassException.
 */
public class EditThreadBean implements Serializable {

    /**
     * Independent of clueRecordId; nothing here copies one id into the other or checks that they
     * agree.
     */
    private String imClueRecordId;
    private String buyType;
    private String clueRecordId;
    private String clueSourceOne;
    private String clueSourceTwo;
    /**
     * comeDate, expectSaleTime and nextContactDate are stored as raw strings, so no format is
     * checked here; any parsing or date comparison has to happen where they are read.
     */
    private String comeDate;
    /**
     * competitor1 and competitor2 are two fixed slots rather than a list, so a third value has no
     * place without adding a field, which also changes the derived serialization id.
     */
    private String competitor1;
    private String competitor2;
    private String contactName;
    private String cusTel;
    private String customerName;
    private String customerType;
    private String expectSaleTime;
    private String gender;
    /**
     * The field is named headUrl here, while the record in HomeThreadListData uses handUrl, so
     * copying between the two by property name does not carry this value across.
     */
    private String headUrl;
    private String inteBrand;
    private String inteCarSeries;
    private String inteCarType;
    private String inteInColour;
    private String inteOutColour;
    private String intentCarName;
    private String mobilePhone;
    /**
     * nextContactDate, nextContinueRemark, nextTrackMode and nextTrackType are four independent
     * fields; none is required or filled in by another here.
     */
    private String nextContactDate;
    private String nextContinueRemark;
    private String nextTrackMode;
    private String nextTrackType;
    private String paymentMethod;
    /**
     * This is the only primitive field, so unlike the String fields it cannot be null. An unset
     * value reads 0, which a caller cannot tell apart from an explicit 0. The record in
     * HomeThreadListData also keeps recordVersion as an int, so the value passes between them
     * without parsing.
     */
    private int recordVersion;
    private String remark;

    public String getImClueRecordId() {
        return imClueRecordId;
    }

    public void setImClueRecordId(String imClueRecordId) {
        this.imClueRecordId = imClueRecordId;
    }

    public String getBuyType() {
        return buyType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public String getClueRecordId() {
        return clueRecordId;
    }

    public void setClueRecordId(String clueRecordId) {
        this.clueRecordId = clueRecordId;
    }

    public String getClueSourceOne() {
        return clueSourceOne;
    }

    public void setClueSourceOne(String clueSourceOne) {
        this.clueSourceOne = clueSourceOne;
    }

    public String getClueSourceTwo() {
        return clueSourceTwo;
    }

    public void setClueSourceTwo(String clueSourceTwo) {
        this.clueSourceTwo = clueSourceTwo;
    }

    public String getComeDate() {
        return comeDate;
    }

    public void setComeDate(String comeDate) {
        this.comeDate = comeDate;
    }

    public String getCompetitor1() {
        return competitor1;
    }

    public void setCompetitor1(String competitor1) {
        this.competitor1 = competitor1;
    }

    public String getCompetitor2() {
        return competitor2;
    }

    public void setCompetitor2(String competitor2) {
        this.competitor2 = competitor2;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getCusTel() {
        return cusTel;
    }

    public void setCusTel(String cusTel) {
        this.cusTel = cusTel;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getExpectSaleTime() {
        return expectSaleTime;
    }

    public void setExpectSaleTime(String expectSaleTime) {
        this.expectSaleTime = expectSaleTime;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getInteBrand() {
        return inteBrand;
    }

    public void setInteBrand(String inteBrand) {
        this.inteBrand = inteBrand;
    }

    public String getInteCarSeries() {
        return inteCarSeries;
    }

    public void setInteCarSeries(String inteCarSeries) {
        this.inteCarSeries = inteCarSeries;
    }

    public String getInteCarType() {
        return inteCarType;
    }

    public void setInteCarType(String inteCarType) {
        this.inteCarType = inteCarType;
    }

    public String getInteInColour() {
        return inteInColour;
    }

    public void setInteInColour(String inteInColour) {
        this.inteInColour = inteInColour;
    }

    public String getInteOutColour() {
        return inteOutColour;
    }

    public void setInteOutColour(String inteOutColour) {
        this.inteOutColour = inteOutColour;
    }

    public String getIntentCarName() {
        return intentCarName;
    }

    public void setIntentCarName(String intentCarName) {
        this.intentCarName = intentCarName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getNextContactDate() {
        return nextContactDate;
    }

    public void setNextContactDate(String nextContactDate) {
        this.nextContactDate = nextContactDate;
    }

    public String getNextContinueRemark() {
        return nextContinueRemark;
    }

    public void setNextContinueRemark(String nextContinueRemark) {
        this.nextContinueRemark = nextContinueRemark;
    }

    public String getNextTrackMode() {
        return nextTrackMode;
    }

    public void setNextTrackMode(String nextTrackMode) {
        this.nextTrackMode = nextTrackMode;
    }

    public String getNextTrackType() {
        return nextTrackType;
    }

    public void setNextTrackType(String nextTrackType) {
        this.nextTrackType = nextTrackType;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public int getRecordVersion() {
        return recordVersion;
    }

    /**
     * Stores the value as given; nothing here increments or compares versions.
     */
    public void setRecordVersion(int recordVersion) {
        this.recordVersion = recordVersion;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
