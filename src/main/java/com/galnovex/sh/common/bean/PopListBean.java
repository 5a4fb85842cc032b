package com.galnovex.sh.common.bean;

import java.io.Serializable;

/**
 * One entry of a filter pop list: name is shown, employeeNo is the id sent to the server, type
 * marks the entry as selected.
 */
public class PopListBean implements Serializable {
    public String name;
    public boolean type;
    public String employeeNo;

    public PopListBean() {
    }

    public PopListBean(String name, boolean type, String employeeNo) {
        this.name = name;
        this.type = type;
        this.employeeNo = employeeNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }

    public String getEmployeeNo() {
        return employeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo;
    }
}
