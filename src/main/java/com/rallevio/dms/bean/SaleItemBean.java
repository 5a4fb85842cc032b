/*
 * Holds one salesperson row with employee number, name, clue count and potential-customer count as
 * Strings, plus a status flag; it implements Serializable, and its fields, being Strings and a
 * boolean, serialize with it.
 */
package com.rallevio.dms.bean;

import java.io.Serializable;

public class SaleItemBean implements Serializable {

    /**
     * Fields are public as well as having getters, so code can change them directly; only status
     * also has a setter.
     */
    public String employeeNo;
    public String employeeName;
    public String clueCount;
    public String potentialCustomerCount;
    public boolean status;

    public SaleItemBean(String employeeNo, String employeeName, String clueCount, String potentialCustomerCount, boolean status) {
        this.employeeNo = employeeNo;
        this.employeeName = employeeName;
        this.clueCount = clueCount;
        this.potentialCustomerCount = potentialCustomerCount;
        this.status = status;
    }

    public String getEmployeeNo() {
        return employeeNo;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getClueCount() {
        return clueCount;
    }

    public String getPotentialCustomerCount() {
        return potentialCustomerCount;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
