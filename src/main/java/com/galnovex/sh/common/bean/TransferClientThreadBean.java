/*
 * Serializable row describing one lead in a transfer list: lead id, customer name, gender, car,
 * phone and a boolean status, with the same public-field-plus-accessor layout as
 * TransferClientChanceBean. No serialVersionUID is declared, so changing the fields changes the
 * derived one and breaks reading older serialized instances.
 */
package com.galnovex.sh.common.bean;

import java.io.Serializable;

/**
 * 线索转移客户
 */
public class TransferClientThreadBean implements Serializable {

    /**
     * clueRecordId : 线索ID
     * customerName : 客户名称
     * gender : 性别
     * carName : 车系
     * mobilePhone : 手机号
     * status : true 分配终端专员
     */


    public String clueRecordId;
    public String customerName;
    public String gender;
    public String carName;
    public String mobilePhone;
    public boolean status;

    public String getClueRecordId() {
        return clueRecordId;
    }

    public void setClueRecordId(String clueRecordId) {
        this.clueRecordId = clueRecordId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    /**
     * An is-prefixed boolean getter, read by JavaBean-style tools as the property status.
     */
    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * The only constructor, taking all six fields in declaration order and storing them unchecked,
     * nulls included.
     */
    public TransferClientThreadBean(String clueRecordId, String customerName, String gender, String carName, String mobilePhone, boolean status) {
        this.clueRecordId = clueRecordId;
        this.customerName = customerName;
        this.gender = gender;
        this.carName = carName;
        this.mobilePhone = mobilePhone;
        this.status = status;
    }
}
