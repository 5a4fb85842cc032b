/*
 * Holds one role entry of name, code, mainRole, dealerCode and a status flag, all set at once
 * through the constructor and changeable afterwards through the setters.
 */
package com.rallevio.dms.bean;

public class RolesChooseBean {
    private String name;
    private String code;
    private String mainRole;
    private String dealerCode;
    private boolean status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMainRole() {
        return mainRole;
    }

    public void setMainRole(String mainRole) {
        this.mainRole = mainRole;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * As the only constructor it removes the implicit no-argument one, so code that instantiates
     * the class reflectively without arguments cannot create it, and every field must be supplied
     * here.
     */
    public RolesChooseBean(String name, String code, String mainRole, String dealerCode, boolean status) {
        this.name = name;
        this.code = code;
        this.mainRole = mainRole;
        this.dealerCode = dealerCode;
        this.status = status;
    }
}
