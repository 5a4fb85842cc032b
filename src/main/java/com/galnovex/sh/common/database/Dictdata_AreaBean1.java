/*
 * Mirrors the region response in three nested levels, province, city and district, each with an
 * id, a code and a name. There are no setters, so values come from deserialization. A caller walks
 * data, then getCity, then getDist, and must check for null at each step before listing a level.
 */
package com.galnovex.sh.common.database;

import java.util.List;

/**
 * 省市区 as api/basedata/region/listAllRegionData returns it: provinces holding cities holding
 * districts. A level's list may be null.
 */
public class Dictdata_AreaBean1 {
    private List<ProvinceBean> data;

    public List<ProvinceBean> getData() {
        return data;
    }

    public static class ProvinceBean {
        private String provinceId;
        private String provinceCode;
        private String provinceName;
        /**
         * The province's cities; when null, the province has nothing to list below it.
         */
        private List<CityBean> city;

        public String getProvinceId() {
            return provinceId;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public List<CityBean> getCity() {
            return city;
        }
    }

    public static class CityBean {
        private String cityId;
        private String cityCode;
        private String cityName;
        /**
         * The city's districts; when null, the city has no districts.
         */
        private List<DistBean> dist;

        public String getCityId() {
            return cityId;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }

        public List<DistBean> getDist() {
            return dist;
        }
    }

    /**
     * The leaf level, with no list below it.
     */
    public static class DistBean {
        private String distId;
        private String distCode;
        private String distName;

        public String getDistId() {
            return distId;
        }

        public String getDistCode() {
            return distCode;
        }

        public String getDistName() {
            return distName;
        }
    }
}
