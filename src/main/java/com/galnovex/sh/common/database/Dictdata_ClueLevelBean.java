/*
 * Holds one clue level entry: a dealer code and id, an entry id, a level code and its display
 * name, plus a show flag, a color value and a day count. The class declares no constructor, so it
 * has only the default no-argument one and fields start as null or 0.
 */
package com.galnovex.sh.common.database;

/**
 * 线索等级
 */
public class Dictdata_ClueLevelBean {


    /**
     * DEALER_CODE : 11100
     * DEALER_ID : 21192623748591616
     * id : r571i1539932080011
     * level : A
     * levelName : DD
     */

    private String DEALER_CODE;
    private String DEALER_ID;
    private String id;
    private String level;
    private String levelName;
    /**
     * Show flag kept as a string, not as a boolean.
     */
    private String isShow;
    private String colorValue;
    /**
     * Primitive int, so it reads 0 when never set and can't be null.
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

    public String getDEALER_ID() {
        return DEALER_ID;
    }

    public void setDEALER_ID(String DEALER_ID) {
        this.DEALER_ID = DEALER_ID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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
}
