/*
 * Holds one client found by a search, with identity, contact, intent-car, brand, series, model,
 * colour and source fields, all Strings set once through the constructor. It is Serializable and
 * has no setters, so values cannot change after construction through this class.
 */
package com.rallevio.dms.bean;

import java.io.Serializable;

public class SearchClientBean implements Serializable {

    private String clientId;
    private String clientName;
    private String phone;
    private String gender;
    private String bSecond;
    private String intentCar;
    private String brandId;
    private String seriesId;
    private String modelId;
    private String outColor;
    private String inColor;
    private String customerFrom;

    /**
     * Twelve String arguments in a fixed order; swapping two of them compiles but stores each in
     * the other's field, e.g. passing outColor where inColor goes.
     */
    public SearchClientBean(String clientId, String clientName, String phone, String gender, String bSecond, String intentCar,
                            String brandId, String seriesId, String modelId, String outColor, String inColor, String customerFrom) {
        this.clientId = clientId;
        this.clientName = clientName;
        this.phone = phone;
        this.gender = gender;
        this.bSecond = bSecond;
        this.intentCar = intentCar;
        this.brandId = brandId;
        this.seriesId = seriesId;
        this.modelId = modelId;
        this.outColor = outColor;
        this.inColor = inColor;
        this.customerFrom = customerFrom;
    }

    public String getClientName() {
        return clientName;
    }

    public String getPhone() {
        return phone;
    }

    public String getGender() {
        return gender;
    }

    /**
     * Named getbSecond with a lowercase b to match the field bSecond.
     */
    public String getbSecond() {
        return bSecond;
    }

    public String getIntentCar() {
        return intentCar;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public String getModelId() {
        return modelId;
    }

    public String getOutColor() {
        return outColor;
    }

    public String getInColor() {
        return inColor;
    }

    public String getCustomerFrom() {
        return customerFrom;
    }
}
