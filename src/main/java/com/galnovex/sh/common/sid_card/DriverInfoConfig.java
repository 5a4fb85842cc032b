package com.galnovex.sh.common.sid_card;

import java.io.Serializable;

/**
 * Options for the driving licence scan: whether to keep the captured image, and the folder
 * under external storage it goes to (with leading and trailing separators).
 */
public class DriverInfoConfig implements Serializable {
    private Boolean isSaveImage = true;
    private String strSaveImagePath = "/etop/driver/";

    public Boolean getIsSaveImage() {
        return isSaveImage;
    }

    public String getStrSaveImagePath() {
        return strSaveImagePath;
    }
}
