/*
 * Holds one visit row as nine String fields, all filled at once by the constructor and afterwards
 * readable or replaceable through getters and setters.
 */
package com.rallevio.dms.bean;

public class HomeSaleVisitListBean {

    private String recordVersion;
    private String visitId;
    private String cusName;
    private String sex;
    private String actionType;


    public String getVisitState() {
        return visitState;
    }

    public void setVisitState(String visitState) {
        this.visitState = visitState;
    }

    /**
     * The field declarations are spread through the class: visitState here, and planExec,
     * saleTypeName and mobile further down. Their position has no effect on behaviour.
     */
    private String visitState;

    public String getRecordVersion() {
        return recordVersion;
    }

    public void setRecordVersion(String recordVersion) {
        this.recordVersion = recordVersion;
    }

    public String getVisitId() {
        return visitId;
    }

    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }

    public String getCusName() {
        return cusName;
    }

    public void setCusName(String cusName) {
        this.cusName = cusName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getPlanExec() {
        return planExec;
    }

    public void setPlanExec(String planExec) {
        this.planExec = planExec;
    }

    public String getSaleTypeName() {
        return saleTypeName;
    }

    public void setSaleTypeName(String saleTypeName) {
        this.saleTypeName = saleTypeName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    private String planExec;
    private String saleTypeName;
    private String mobile;

    /**
     * Declaring this constructor means Java supplies no no-argument one, so every instance needs
     * all nine values in this order, with visitState last even though it is declared earlier.
     * Swapping two String arguments still compiles and silently stores the values in the wrong
     * fields.
     */
    public HomeSaleVisitListBean(String recordVersion, String visitId, String cusName, String sex, String actionType, String planExec, String saleTypeName, String mobile,String visitState) {
        this.recordVersion = recordVersion;
        this.visitId = visitId;
        this.cusName = cusName;
        this.sex = sex;
        this.actionType = actionType;
        this.planExec = planExec;
        this.saleTypeName = saleTypeName;
        this.mobile = mobile;
        this.visitState=visitState;
    }
}
