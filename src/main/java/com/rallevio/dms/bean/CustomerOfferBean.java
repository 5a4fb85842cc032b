/*
 * Carries one price quote for a customer as plain fields with matching accessors. It holds the
 * price parts, the vehicle series and model, an image path, customer and project ids and a record
 * version number, and none of them is checked on set.
 */
package com.rallevio.dms.bean;

//功能描述:报价 bean


public class CustomerOfferBean {
    /**
     * Field names differ in case from the matching ones in CustomerHistoryOfferBean.DataBean, such
     * as bxfPrice against bxfprice and cusID against cusId. Case-sensitive, name-based copying
     * between the two classes would therefore skip those fields.
     */
    private String bxfPrice;
    private String cusID;
    private String gzsPrice;
    private String jpzhPrice;
    private String model;
    private String otherPrice;
    private String priceIMGPath;
    private String projectID;
    /**
     * The only primitive field, so it reads 0 rather than null when never set; the prices stay
     * strings and callers must parse them.
     */
    private int recordVersion;
    private String salePrice;
    private String series;
    private String spfPrice;

    public String getBxfPrice() {
        return bxfPrice;
    }

    public void setBxfPrice(String bxfPrice) {
        this.bxfPrice = bxfPrice;
    }

    public String getCusID() {
        return cusID;
    }

    public void setCusID(String cusID) {
        this.cusID = cusID;
    }

    public String getGzsPrice() {
        return gzsPrice;
    }

    public void setGzsPrice(String gzsPrice) {
        this.gzsPrice = gzsPrice;
    }

    public String getJpzhPrice() {
        return jpzhPrice;
    }

    public void setJpzhPrice(String jpzhPrice) {
        this.jpzhPrice = jpzhPrice;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOtherPrice() {
        return otherPrice;
    }

    public void setOtherPrice(String otherPrice) {
        this.otherPrice = otherPrice;
    }

    public String getPriceIMGPath() {
        return priceIMGPath;
    }

    public void setPriceIMGPath(String priceIMGPath) {
        this.priceIMGPath = priceIMGPath;
    }

    public String getProjectID() {
        return projectID;
    }

    public void setProjectID(String projectID) {
        this.projectID = projectID;
    }

    public int getRecordVersion() {
        return recordVersion;
    }

    public void setRecordVersion(int recordVersion) {
        this.recordVersion = recordVersion;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public String getSpfPrice() {
        return spfPrice;
    }

    public void setSpfPrice(String spfPrice) {
        this.spfPrice = spfPrice;
    }
}
