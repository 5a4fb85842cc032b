/*
 * Mutable form for editing a sales chance, in which each field has a plain getter and setter with
 * no validation or conversion, so a value that is set is read back unchanged. It groups customer
 * and contact details, location, customer sources, intended series, model and colours,
 * competitors, buying and payment details, and a nested follow-up block. projectId,
 * passengerFlowId and recordVersion sit beside them. Because the class is Serializable, a filled
 * instance can be written with Java serialization.
 */
package com.rallevio.dms.bean;

import java.io.Serializable;

public class EditSaleChanceBean implements Serializable {

    private String address;
    private String area;
    /**
     * The accessors for this field are spelled getbSecond and setbSecond, with a lower-case b
     * after get and set; keep that spelling, since any tool that finds properties by accessor
     * names derives them from it.
     */
    private String bSecond;
    private String buyType;
    private String city;
    private String competitor1;
    private String competitor2;
    private String contactName;
    private String contactSex;
    private String customerFrom1;
    private String customerFrom2;
    private String customerName;
    private String customerType;
    private String dPreBuy;
    /**
     * Null until setFollowUpDTO is called; the setter keeps the object it is given, so later
     * changes to that object show through this bean.
     */
    private FollowUpDTOBean followUpDTO;
    private String gender;
    private String inColor;
    private String intentModel;
    private String intentSeries;
    private String landlineNumber;
    private String mobilePhone;
    private String outColor;
    private String passengerFlowId;
    private String paymentMethod;
    private String projectId;
    private String province;
    /**
     * The only int field, so an unset version reads as 0 rather than null, which makes it
     * different from every String field here.
     */
    private int recordVersion;
    private String remark;
    /**
     * Its accessors getvLkMobile and setvLkMobile keep the lower-case v right after get and set.
     */
    private String vLkMobile;

    public String getAddress() {
        return address;
    }

    /**
     * Like every setter here, this one stores the argument as given, with no trimming, no format
     * check and no null check, so null is accepted and later returned.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getbSecond() {
        return bSecond;
    }

    public void setbSecond(String bSecond) {
        this.bSecond = bSecond;
    }

    public String getBuyType() {
        return buyType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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

    public String getContactSex() {
        return contactSex;
    }

    public void setContactSex(String contactSex) {
        this.contactSex = contactSex;
    }

    public String getCustomerFrom1() {
        return customerFrom1;
    }

    public void setCustomerFrom1(String customerFrom1) {
        this.customerFrom1 = customerFrom1;
    }

    public String getCustomerFrom2() {
        return customerFrom2;
    }

    public void setCustomerFrom2(String customerFrom2) {
        this.customerFrom2 = customerFrom2;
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

    /**
     * Under the JavaBeans naming rules, getDPreBuy and setDPreBuy name a property DPreBuy rather
     * than dPreBuy, because a name whose first two letters are capitals is left as it is. Tools
     * that work from accessors and tools that work from fields therefore see different names.
     */
    public String getDPreBuy() {
        return dPreBuy;
    }

    public void setDPreBuy(String dPreBuy) {
        this.dPreBuy = dPreBuy;
    }

    /**
     * Returns the same nested object that was set, not a copy.
     */
    public FollowUpDTOBean getFollowUpDTO() {
        return followUpDTO;
    }

    public void setFollowUpDTO(FollowUpDTOBean followUpDTO) {
        this.followUpDTO = followUpDTO;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getInColor() {
        return inColor;
    }

    public void setInColor(String inColor) {
        this.inColor = inColor;
    }

    public String getIntentModel() {
        return intentModel;
    }

    public void setIntentModel(String intentModel) {
        this.intentModel = intentModel;
    }

    public String getIntentSeries() {
        return intentSeries;
    }

    public void setIntentSeries(String intentSeries) {
        this.intentSeries = intentSeries;
    }

    public String getLandlineNumber() {
        return landlineNumber;
    }

    public void setLandlineNumber(String landlineNumber) {
        this.landlineNumber = landlineNumber;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getOutColor() {
        return outColor;
    }

    public void setOutColor(String outColor) {
        this.outColor = outColor;
    }

    public String getPassengerFlowId() {
        return passengerFlowId;
    }

    public void setPassengerFlowId(String passengerFlowId) {
        this.passengerFlowId = passengerFlowId;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getRecordVersion() {
        return recordVersion;
    }

    /**
     * Any int is accepted, including 0 and negative numbers; nothing checks the range.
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

    public String getvLkMobile() {
        return vLkMobile;
    }

    public void setvLkMobile(String vLkMobile) {
        this.vLkMobile = vLkMobile;
    }

    /** The same next-follow-up block that ChanceFollowBean sends. */
    public static class FollowUpDTOBean extends ChanceFollowBean.FollowUpDTOBean {
    }
}
