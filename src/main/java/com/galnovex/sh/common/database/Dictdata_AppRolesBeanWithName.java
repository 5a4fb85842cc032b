/*
 * Serializable holder for one role entry: a dealer code, a role code, a display name and a
 * main-role flag, with getters, setters and a toString for logging.
 */
package com.galnovex.sh.common.database;

import java.io.Serializable;

public class Dictdata_AppRolesBeanWithName implements Serializable {

    /**
     * code : r747i0684b21i1462
     * name : 销售顾问
     * mainRole : Y
     */

    private String dealerCode;
    private String code;
    private String name;
    /**
     * Main-role flag kept as a string, like the "Y" in the sample above, not as a boolean.
     */
    private String mainRole;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The only constructor takes all four fields, so the class has no no-argument constructor.
     */
    public Dictdata_AppRolesBeanWithName(String dealerCode, String code, String name, String mainRole) {
        this.dealerCode = dealerCode;
        this.code = code;
        this.name = name;
        this.mainRole = mainRole;
    }

    /**
     * Prints the four fields in the order dealerCode, code, name, mainRole, each in single quotes;
     * a null field prints as null.
     */
    @Override
    public String toString() {
        return "Dictdata_AppRolesBeanWithName{" +
                "dealerCode='" + dealerCode + '\'' +
                ", code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", mainRole='" + mainRole + '\'' +
                '}';
    }
}
