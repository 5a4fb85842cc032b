/*
 * Holds a list of past price records for a customer together with status fields around it. The
 * outer class carries a result code, an error value, an elapsed time and a success flag, and its
 * data field is a list of nested DataBean records. Both classes implement Serializable. Their
 * accessors only read or write fields, so values pass through unchecked.
 */
package com.rallevio.dms.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a member changes it, and instances serialized before the change then fail
 * to deserialize.
 */
public class CustomerHistoryOfferBean implements Serializable {

    private int resultCode;
    private Object errMsg;
    private int elapsedMilliseconds;
    private boolean success;
    /**
     * setData stores the list by reference as given, so later changes made through the caller's
     * list show up here. The list is also serialized with this object, which only succeeds if the
     * concrete list class and each element are serializable.
     */
    private List<DataBean> data;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public Object getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(Object errMsg) {
        this.errMsg = errMsg;
    }

    public int getElapsedMilliseconds() {
        return elapsedMilliseconds;
    }

    public void setElapsedMilliseconds(int elapsedMilliseconds) {
        this.elapsedMilliseconds = elapsedMilliseconds;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static and Serializable in its own right, because every element of data is written out with
     * the outer object; it also declares no serialVersionUID.
     */
    public static class DataBean implements Serializable {

        private String cusId;
        private String projectId;
        private String series;
        private String model;
        /**
         * All price fields are strings and nothing parses or totals them. Any arithmetic needs
         * parsing by the caller, which must handle null or non-numeric text.
         */
        private String jpzhPrice;
        private String bxfprice;
        private String spfprice;
        private String gzsprice;
        private String otherPrice;
        private String priceIMGPath;
        /**
         * createOn and updateOn are plain strings as well; no format is enforced and nothing
         * requires one to come after the other.
         */
        private String createOn;
        private String salePrice;
        private String updateOn;
        private String carName;

        public String getCarName() {
            return carName;
        }

        public void setCarName(String carName) {
            this.carName = carName;
        }

        public String getJpzhPrice() {
            return jpzhPrice;
        }

        public void setJpzhPrice(String jpzhPrice) {
            this.jpzhPrice = jpzhPrice;
        }

        public String getCusId() {
            return cusId;
        }

        public void setCusId(String cusId) {
            this.cusId = cusId;
        }

        public String getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(String salePrice) {
            this.salePrice = salePrice;
        }

        public String getBxfprice() {
            return bxfprice;
        }

        public void setBxfprice(String bxfprice) {
            this.bxfprice = bxfprice;
        }

        public String getOtherPrice() {
            return otherPrice;
        }

        public void setOtherPrice(String otherPrice) {
            this.otherPrice = otherPrice;
        }

        public String getSeries() {
            return series;
        }

        public void setSeries(String series) {
            this.series = series;
        }

        public String getGzsprice() {
            return gzsprice;
        }

        public void setGzsprice(String gzsprice) {
            this.gzsprice = gzsprice;
        }

        public String getPriceIMGPath() {
            return priceIMGPath;
        }

        public void setPriceIMGPath(String priceIMGPath) {
            this.priceIMGPath = priceIMGPath;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getCreateOn() {
            return createOn;
        }

        public void setCreateOn(String createOn) {
            this.createOn = createOn;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getUpdateOn() {
            return updateOn;
        }

        public void setUpdateOn(String updateOn) {
            this.updateOn = updateOn;
        }

        public String getSpfprice() {
            return spfprice;
        }

        public void setSpfprice(String spfprice) {
            this.spfprice = spfprice;
        }
    }
}
