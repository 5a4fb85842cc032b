/*
 * Holds a province, its cities and each city's districts in three nested classes. Each class
 * stores a code, an id, a name and a selection flag given to its constructor. The child lists are
 * kept as passed, so changes the caller makes to them show through getCity and getDist. Only
 * districts let their code and name be changed afterwards.
 */
package com.galnovex.sh.common.address_pickview;

import java.util.List;

/**
 * A province with its cities and their districts, as SqlLiteUtil.getAddressData rebuilds them
 * for AreaPickerView. isSelected marks the entry the picker shows as chosen.
 */
public class AddressBean {
    private String provinceCode;
    private String provinceName;
    private String provinceId;
    private boolean isSelected;
    /**
     * The list object the constructor received; a null list stays null.
     */
    private List<CityBean> city;

    public AddressBean(String provinceCode, String provinceName, String provinceId, boolean isSelected, List<CityBean> city) {
        this.provinceCode = provinceCode;
        this.provinceName = provinceName;
        this.provinceId = provinceId;
        this.isSelected = isSelected;
        this.city = city;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public List<CityBean> getCity() {
        return city;
    }

    /**
     * Static, so a city can be built without a province instance.
     */
    public static class CityBean {
        private String cityName;
        private String cityCode;
        private String cityId;
        private boolean isSelected;
        private List<DistBean> dist;

        public CityBean(String cityName, String cityCode, String cityId, boolean isSelected, List<DistBean> dist) {
            this.cityName = cityName;
            this.cityCode = cityCode;
            this.cityId = cityId;
            this.isSelected = isSelected;
            this.dist = dist;
        }

        public String getCityName() {
            return cityName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCityId() {
            return cityId;
        }

        public List<DistBean> getDist() {
            return dist;
        }

        /**
         * The leaf level, with no children, and the only class here with setters, for the code and
         * the name.
         */
        public static class DistBean {
            private String distCode;
            private String distId;
            private String distName;
            private boolean isSelected;

            public DistBean(String distCode, String distId, String distName, boolean isSelected) {
                this.distCode = distCode;
                this.distId = distId;
                this.distName = distName;
                this.isSelected = isSelected;
            }

            public String getDistCode() {
                return distCode;
            }

            public void setDistCode(String distCode) {
                this.distCode = distCode;
            }

            public String getDistId() {
                return distId;
            }

            public String getDistName() {
                return distName;
            }

            public void setDistName(String distName) {
                this.distName = distName;
            }
        }
    }
}
