/*
 * Holds one car brand row, with a getter and setter for each column, and is serializable so it can
 * be put into an Intent or a Bundle. brandId is the only numeric field; every other column, flags
 * included, is kept as a string.
 */
package com.galnovex.sh.common.bean;

import java.io.Serializable;

/**
 * 车辆品牌, as kept in the car_brand_data table.
 */
public class CarBrandBean implements Serializable {
    /**
     * An int, so a row that never sets it reads as 0.
     */
    private int brandId;
    private String dealerCode;
    private String brandCode;
    private String brandName;
    private String dataSources;
    /**
     * These flags are strings, not booleans, so tests have to compare them as text.
     */
    private String isValid;
    private String isVehicleSalesBrand;

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getDataSources() {
        return dataSources;
    }

    public void setDataSources(String dataSources) {
        this.dataSources = dataSources;
    }

    public String getIsValid() {
        return isValid;
    }

    public void setIsValid(String isValid) {
        this.isValid = isValid;
    }

    public String getIsVehicleSalesBrand() {
        return isVehicleSalesBrand;
    }

    public void setIsVehicleSalesBrand(String isVehicleSalesBrand) {
        this.isVehicleSalesBrand = isVehicleSalesBrand;
    }
}
