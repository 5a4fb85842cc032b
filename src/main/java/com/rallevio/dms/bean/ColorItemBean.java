/*
 * Holds one color choice with a selection flag. The fields are public and mutable, so isSelect can
 * be flipped in place, and only colorName has a getter.
 */
package com.rallevio.dms.bean;

public class ColorItemBean {

    public String colorId;
    public String colorCode;
    public String colorName;
    public boolean isSelect;

    public ColorItemBean(String colorId, String colorCode, String colorName, boolean isSelect) {
        this.colorId = colorId;
        this.colorCode = colorCode;
        this.colorName = colorName;
        this.isSelect = isSelect;
    }

    public String getColorName() {
        return colorName;
    }
}
