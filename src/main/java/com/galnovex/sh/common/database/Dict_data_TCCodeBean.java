package com.galnovex.sh.common.database;

import java.io.Serializable;

/**
 * 通用编码 (tc_code): codeId with its Chinese description, its code type, and extend, the parent
 * code of a second-level entry.
 */
public class Dict_data_TCCodeBean implements Serializable {
    private String codeId;
    private String codeCnDesc;
    private String type;
    private String extend;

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

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }
}
