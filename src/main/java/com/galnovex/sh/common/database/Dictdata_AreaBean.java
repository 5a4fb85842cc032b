/*
 * Three-level area tree: a wrapper holding a result code, a SUCCESS string and a list of
 * provinces. Each province holds a list of cities, and each city holds a list of districts, which
 * are the leaf level. The wrapper implements the picker library's IPickerViewData, so it can be
 * handed to a picker as an item. Getters return the stored list references themselves and setters
 * replace them, so changes made through a returned list show up in the bean.
 */
package com.galnovex.sh.common.database;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * The picker interface requires only getPickerViewText.
 */
public class Dictdata_AreaBean implements IPickerViewData {


    private int CODE;
    private String SUCCESS;
    /**
     * Province list; stays null until setJSONArrayList is called.
     */
    private List<PROVINCEBean> JSONArrayList;

    public int getCODE() {
        return CODE;
    }

    public void setCODE(int CODE) {
        this.CODE = CODE;
    }

    public String getSUCCESS() {
        return SUCCESS;
    }

    public void setSUCCESS(String SUCCESS) {
        this.SUCCESS = SUCCESS;
    }

    public List<PROVINCEBean> getJSONArrayList() {
        return JSONArrayList;
    }

    public void setJSONArrayList(List<PROVINCEBean> JSONArrayList) {
        this.JSONArrayList = JSONArrayList;
    }

    /**
     * Returns String.valueOf of the province list: with no list set this gives "null", and with
     * two provinces it gives "[p1, p2]", where each item is the default Object text because
     * PROVINCEBean does not override toString.
     */
    @Override
    public String getPickerViewText() {
        return String.valueOf(JSONArrayList);
    }

    /**
     * Province node. The only constructor takes all four values, and CITY holds that province's
     * cities.
     */
    public static class PROVINCEBean {
        private String PROVINCE_ID;
        private String PROVINCE_CODE;
        private String PROVINCE_NAME;
        private List<CITYBean> CITY;

        public PROVINCEBean(String PROVINCE_ID, String PROVINCE_CODE, String PROVINCE_NAME, List<CITYBean> CITY) {
            this.PROVINCE_ID = PROVINCE_ID;
            this.PROVINCE_CODE = PROVINCE_CODE;
            this.PROVINCE_NAME = PROVINCE_NAME;
            this.CITY = CITY;
        }

        public String getPROVINCE_ID() {
            return PROVINCE_ID;
        }

        public void setPROVINCE_ID(String PROVINCE_ID) {
            this.PROVINCE_ID = PROVINCE_ID;
        }

        public String getPROVINCE_CODE() {
            return PROVINCE_CODE;
        }

        public void setPROVINCE_CODE(String PROVINCE_CODE) {
            this.PROVINCE_CODE = PROVINCE_CODE;
        }

        public String getPROVINCE_NAME() {
            return PROVINCE_NAME;
        }

        public void setPROVINCE_NAME(String PROVINCE_NAME) {
            this.PROVINCE_NAME = PROVINCE_NAME;
        }

        public List<CITYBean> getCITY() {
            return CITY;
        }

        public void setCITY(List<CITYBean> CITY) {
            this.CITY = CITY;
        }

    }

    /**
     * Middle level of the tree: its DICT list holds the districts under this city. Like the other
     * nodes, it can be built only through its all-arguments constructor.
     */
    public static class CITYBean {
        private String CITY_ID;
        private String CITY_CODE;
        private String CITY_NAME;
        private List<DICTBean> DICT;

        public CITYBean(String CITY_ID, String CITY_CODE, String CITY_NAME, List<DICTBean> DICT) {
            this.CITY_ID = CITY_ID;
            this.CITY_CODE = CITY_CODE;
            this.CITY_NAME = CITY_NAME;
            this.DICT = DICT;
        }

        public String getCITY_ID() {
            return CITY_ID;
        }

        public void setCITY_ID(String CITY_ID) {
            this.CITY_ID = CITY_ID;
        }

        public String getCITY_CODE() {
            return CITY_CODE;
        }

        public void setCITY_CODE(String CITY_CODE) {
            this.CITY_CODE = CITY_CODE;
        }

        public String getCITY_NAME() {
            return CITY_NAME;
        }

        public void setCITY_NAME(String CITY_NAME) {
            this.CITY_NAME = CITY_NAME;
        }

        public List<DICTBean> getDICT() {
            return DICT;
        }

        public void setDICT(List<DICTBean> DICT) {
            this.DICT = DICT;
        }

    }

    /**
     * Leaf level of the tree, with an id, code and name but no child list.
     */
    public static class DICTBean {
        private String DIST_ID;
        private String DIST_CODE;
        private String DIST_NAME;

        public DICTBean(String DIST_ID, String DIST_CODE, String DIST_NAME) {
            this.DIST_ID = DIST_ID;
            this.DIST_CODE = DIST_CODE;
            this.DIST_NAME = DIST_NAME;
        }

        public String getDIST_ID() {
            return DIST_ID;
        }

        public void setDIST_ID(String DIST_ID) {
            this.DIST_ID = DIST_ID;
        }

        public String getDIST_CODE() {
            return DIST_CODE;
        }

        public void setDIST_CODE(String DIST_CODE) {
            this.DIST_CODE = DIST_CODE;
        }

        public String getDIST_NAME() {
            return DIST_NAME;
        }

        public void setDIST_NAME(String DIST_NAME) {
            this.DIST_NAME = DIST_NAME;
        }
    }
}
