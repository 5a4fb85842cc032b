package com.galnovex.sh.common.bean;

import java.io.Serializable;

/**
 * 车系: codeId is the id sent back to the server, typeName the text shown.
 */
public class SeriesBean implements Serializable {
    private String codeId;
    private String type;
    private String typeName;

    public String getCodeId() {
        return codeId;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }
}
