/*
 * Holds the values of a customer visit entry as strings: a passenger flow id, begin and end times,
 * the customer's mobile and name, a memo, a peer count, a salesperson and a validity flag. Each is
 * set and read without checks.
 */
package com.rallevio.dms.bean;

public class CustomerRegisterAddBean {
    private String passengerFlowId;
    /**
     * dBegin and dEnd are stored exactly as given; no format, and no ordering between the two, is
     * enforced here.
     */
    private String dBegin;
    private String dEnd;
    private String vCusMobile;
    private String vCusName;
    private String vMemo;
    private String vPeerNum;
    private String vSaleman;
    private String isValid;

    public String getPassengerFlowId() {
        return passengerFlowId;
    }

    public void setPassengerFlowId(String passengerFlowId) {
        this.passengerFlowId = passengerFlowId;
    }

    public String getDBegin() {
        return dBegin;
    }

    public void setDBegin(String dBegin) {
        this.dBegin = dBegin;
    }

    public String getDEnd() {
        return dEnd;
    }

    public void setDEnd(String dEnd) {
        this.dEnd = dEnd;
    }

    public String getVCusMobile() {
        return vCusMobile;
    }

    public void setVCusMobile(String vCusMobile) {
        this.vCusMobile = vCusMobile;
    }

    public String getVCusName() {
        return vCusName;
    }

    public void setVCusName(String vCusName) {
        this.vCusName = vCusName;
    }

    public String getVMemo() {
        return vMemo;
    }

    public void setVMemo(String vMemo) {
        this.vMemo = vMemo;
    }

    public String getVPeerNum() {
        return vPeerNum;
    }

    public void setVPeerNum(String vPeerNum) {
        this.vPeerNum = vPeerNum;
    }

    public String getVSaleman() {
        return vSaleman;
    }

    public void setVSaleman(String vSaleman) {
        this.vSaleman = vSaleman;
    }

    /**
     * Reads the isValid field, but bean introspection names this property valid, from the accessor
     * names. The value is a string, not a boolean.
     */
    public String getValid() {
        return isValid;
    }

    public void setValid(String isValid) {
        this.isValid = isValid;
    }
}
