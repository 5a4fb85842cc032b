/*
 * Carries one code-table entry as five plain strings: an id, a Chinese and an English description,
 * a type and a status. Every field stays null until its setter runs, and no setter checks or
 * converts its value.
 */
package com.fenvilio.extend.bean;

public class ExpectBuyCarTimeBean {
    private String codeId;//id
    private String codeCnDesc;//描述
    private String type;
    private String codeEnDesc;
    /**
     * status is kept as free text; the bean attaches no meaning to any particular value.
     */
    private String status;

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public String getCodeCnDesc() {
        return codeCnDesc;
    }

    public void setCodeCnDesc(String codeCnDesc) {
        this.codeCnDesc = codeCnDesc;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCodeEnDesc() {
        return codeEnDesc;
    }

    public void setCodeEnDesc(String codeEnDesc) {
        this.codeEnDesc = codeEnDesc;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
