/*
 * Holds one customer level entry: a dealer code, an entry id, a validity flag, a level code with
 * its display name and trace name, plus a show flag, a color value and a day count. It shares the
 * display fields of Dictdata_ClueLevelBean but has no DEALER_ID. With no declared constructor,
 * every field starts as null or 0.
 */
package com.galnovex.sh.common.database;

public class Dictdata_CusLevelBean {


    /**
     * DEALER_CODE : 11100
     * id : ra91i1560826576045
     * IS_VALID : Y
     * level : G
     * levelName : G
     * traceName : G级
     */

    private String DEALER_CODE;
    private String id;
    /**
     * Validity flag kept as a string, like the "Y" in the sample above.
     */
    private String IS_VALID;
    private String level;
    private String levelName;
    /**
     * Third name for the level, separate from levelName, such as "G级" beside "G".
     */
    private String traceName;
    private String isShow;
    private String colorValue;
    /**
     * Defaults to 0 when never set, since it is a primitive int.
     */
    private int days;

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public String getColorValue() {
        return colorValue;
    }

    public void setColorValue(String colorValue) {
        this.colorValue = colorValue;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getDEALER_CODE() {
        return DEALER_CODE;
    }

    public void setDEALER_CODE(String DEALER_CODE) {
        this.DEALER_CODE = DEALER_CODE;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIS_VALID() {
        return IS_VALID;
    }

    public void setIS_VALID(String IS_VALID) {
        this.IS_VALID = IS_VALID;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getTraceName() {
        return traceName;
    }

    public void setTraceName(String traceName) {
        this.traceName = traceName;
    }
}
