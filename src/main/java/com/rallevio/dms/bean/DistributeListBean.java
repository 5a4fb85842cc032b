/*
 * Keeps one selectable row: a clue record id, a customer name, a gender and a selection flag, all
 * set through the single constructor.
 */
package com.rallevio.dms.bean;

public class DistributeListBean {
    private String clueRecordId;
    private String customerName;
    private String gender;
    /**
     * Public, so assignments made straight to this field skip setSelect; both routes change the
     * same flag that isSelect() returns.
     */
    public boolean isSelect;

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

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Being the only constructor, it removes the default no-argument one, so tools that need a
     * no-argument constructor cannot create this class.
     */
    public DistributeListBean(String clueRecordId, String customerName, String gender, boolean isSelect) {
        this.clueRecordId = clueRecordId;
        this.customerName = customerName;
        this.gender = gender;
        this.isSelect = isSelect;
    }
}
