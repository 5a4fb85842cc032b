/*
 * Plain holder with a getter and a setter for each of nine strings; it checks nothing and converts
 * nothing, so any field is null until it is set.
 */
package com.fenvilio.extend.bean;

/**
 * The IM login of an employee: app key and token of the IM service, and profile fields.
 */
public class UserTokenEntity {
    /**
     * The IM pair (rongKey and rongToken) is kept apart from userToken, and each setter changes
     * only its own field, so the three can get out of step if only some of them are refreshed.
     */
    private String rongKey;
    private String rongToken;
    private String userToken;
    /**
     * dealerCode and dealerId are two independent strings; nothing here derives one from the
     * other, so both need setting when the dealer changes.
     */
    private String dealerCode;
    private String dealerId;
    private String employeeNo;
    private String address;
    private String phone;
    private String userPic;

    public String getRongKey() {
        return rongKey;
    }

    public void setRongKey(String rongKey) {
        this.rongKey = rongKey;
    }

    public String getRongToken() {
        return rongToken;
    }

    public void setRongToken(String rongToken) {
        this.rongToken = rongToken;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public String getEmployeeNo() {
        return employeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }
}
