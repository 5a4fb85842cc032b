/*
 * Holds one test-drive registration as a mutable bean of 24 String fields and one int, each with a
 * getter and setter that pass the value straight through. No setter checks or trims its input, so
 * null, empty or malformed text is stored as given and every getter returns exactly what was last
 * set, or null for an unset String.
 */
package com.rallevio.dms.bean;

public class RegisterDriverInfoBean {

    private String branchCode;
    /**
     * cardNo pairs with two URL fields, cardNoBUrl and cardNoFUrl, that are set independently, so
     * one can be present while the other is null.
     */
    private String cardNo;
    private String cardNoBUrl;
    private String cardNoFUrl;
    private String createBy;
    private String custId;
    private String custMobile;
    private String custName;
    private String dealerCode;
    /**
     * driveCardBUrl and driveCardFUrl follow the same pattern for driverCard, and nothing here
     * enforces that both are set.
     */
    private String driveCardBUrl;
    private String driveCardFUrl;
    private String driveCarId;
    private String driverCard;
    private String driveType;
    /**
     * electronicSign is held as an opaque String; this bean does not encode, decode or validate
     * it.
     */
    private String electronicSign;
    private String feedBack;
    private String id;
    private String owner;
    private String projectId;
    /**
     * The only primitive field, so unlike the Strings it reads 0, not null, when never set;
     * setRecordVersion accepts any int, negatives included.
     */
    private int recordVersion;
    /**
     * relateName and relatePhone are a pair separate from custName and custMobile; no setter
     * copies one into the other.
     */
    private String relateName;
    private String relatePhone;
    private String remark;
    /**
     * state is free text; comparisons must use equals since the setter stores whatever String it
     * is given.
     */
    private String state;
    private String tryCarPath;

    public String getBranchCode() {
        return branchCode;
    }

    /**
     * Setters have no side effects and return nothing, so they can be called in any order.
     */
    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardNoBUrl() {
        return cardNoBUrl;
    }

    public void setCardNoBUrl(String cardNoBUrl) {
        this.cardNoBUrl = cardNoBUrl;
    }

    public String getCardNoFUrl() {
        return cardNoFUrl;
    }

    public void setCardNoFUrl(String cardNoFUrl) {
        this.cardNoFUrl = cardNoFUrl;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public String getCustMobile() {
        return custMobile;
    }

    public void setCustMobile(String custMobile) {
        this.custMobile = custMobile;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getDriveCardBUrl() {
        return driveCardBUrl;
    }

    public void setDriveCardBUrl(String driveCardBUrl) {
        this.driveCardBUrl = driveCardBUrl;
    }

    public String getDriveCardFUrl() {
        return driveCardFUrl;
    }

    public void setDriveCardFUrl(String driveCardFUrl) {
        this.driveCardFUrl = driveCardFUrl;
    }

    public String getDriveCarId() {
        return driveCarId;
    }

    public void setDriveCarId(String driveCarId) {
        this.driveCarId = driveCarId;
    }

    public String getDriverCard() {
        return driverCard;
    }

    public void setDriverCard(String driverCard) {
        this.driverCard = driverCard;
    }

    public String getDriveType() {
        return driveType;
    }

    public void setDriveType(String driveType) {
        this.driveType = driveType;
    }

    public String getElectronicSign() {
        return electronicSign;
    }

    public void setElectronicSign(String electronicSign) {
        this.electronicSign = electronicSign;
    }

    public String getFeedBack() {
        return feedBack;
    }

    public void setFeedBack(String feedBack) {
        this.feedBack = feedBack;
    }

    /**
     * id is never generated here; it stays null until setId is called.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public int getRecordVersion() {
        return recordVersion;
    }

    public void setRecordVersion(int recordVersion) {
        this.recordVersion = recordVersion;
    }

    public String getRelateName() {
        return relateName;
    }

    public void setRelateName(String relateName) {
        this.relateName = relateName;
    }

    public String getRelatePhone() {
        return relatePhone;
    }

    public void setRelatePhone(String relatePhone) {
        this.relatePhone = relatePhone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTryCarPath() {
        return tryCarPath;
    }

    /**
     * Like every setter here, it replaces the field outright, so calling it with null clears an
     * earlier value.
     */
    public void setTryCarPath(String tryCarPath) {
        this.tryCarPath = tryCarPath;
    }
}
