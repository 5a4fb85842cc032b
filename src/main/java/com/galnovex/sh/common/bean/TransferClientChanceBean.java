/*
 * Serializable row describing one customer in a transfer list, holding ids, name, gender, car,
 * intent level, phone and a boolean status. Fields are public and are also exposed through getters
 * and setters, so both routes read and write the same storage. No serialVersionUID is declared, so
 * Java derives one from the class shape, and adding or removing fields makes instances serialized
 * before the change unreadable.
 */
package com.galnovex.sh.common.bean;

import java.io.Serializable;

/**
 * 机会转移用户
 */
public class TransferClientChanceBean implements Serializable {

    /**
     * customerId : 客户ID
     * customerName : 客户名称
     * gender : 性别
     * carName : 车系车型
     * intentLevel : 意向级别
     * projectId : 项目ID
     * mobilePhone : 手机号码
     * status : 全部 意向 保锁
     */


    public String customerId;
    public String customerName;
    public String gender;
    public String carName;
    public String intentLevel;
    public String projectId;
    /**
     * Kept as a String, so leading zeros or a plus sign survive unchanged.
     */
    public String mobilePhone;
    public boolean status;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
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

    public String getIntentLevel() {
        return intentLevel;
    }

    public void setIntentLevel(String intentLevel) {
        this.intentLevel = intentLevel;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    /**
     * Boolean getter with the is-prefix, so JavaBean-based tools see this as a property named
     * status.
     */
    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * The only constructor, taking all eight fields in declaration order; with no no-argument
     * constructor, code creating an instance must pass every value, and no argument is checked, so
     * nulls are stored as given.
     */
    public TransferClientChanceBean(String customerId, String customerName, String gender, String carName, String intentLevel, String projectId, String mobilePhone, boolean status) {
        this.customerId = customerId;
        this.customerName = customerName;
        this.gender = gender;
        this.carName = carName;
        this.intentLevel = intentLevel;
        this.projectId = projectId;
        this.mobilePhone = mobilePhone;
        this.status = status;
    }
}
