/*
 * Holds a response whose data is a list of vehicles, each with a car id, a license tag and a model
 * name, all as strings.
 */
package com.rallevio.dms.bean;

import java.util.List;

public class ChooseCarTypeBean {

    private int resultCode;
    private Object errMsg;
    private int elapsedMilliseconds;
    private boolean success;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String carId;
        private String licenseTag;
        private String modelName;

        public String getCarId() {
            return carId;
        }

        public String getLicenseTag() {
            return licenseTag;
        }

        public String getModelName() {
            return modelName;
        }
    }
}
