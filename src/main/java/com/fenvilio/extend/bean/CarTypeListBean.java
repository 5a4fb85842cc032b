/*
 * Holds one list of car configurations, each with a name, a displacement and a picture reference,
 * all kept as plain strings.
 */
package com.fenvilio.extend.bean;

import java.util.List;

public class CarTypeListBean {
    /**
     * Null until set, so callers check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String configName;
        /**
         * Kept as a String, so no unit handling or number parsing happens here.
         */
        private String disPlacement;
        private String carparamSinglePic;

        public String getConfigName() {
            return configName;
        }

        public void setConfigName(String configName) {
            this.configName = configName;
        }

        public String getDisPlacement() {
            return disPlacement;
        }

        public void setDisPlacement(String disPlacement) {
            this.disPlacement = disPlacement;
        }

        public String getCarparamSinglePic() {
            return carparamSinglePic;
        }

        public void setCarparamSinglePic(String carparamSinglePic) {
            this.carparamSinglePic = carparamSinglePic;
        }
    }
}
