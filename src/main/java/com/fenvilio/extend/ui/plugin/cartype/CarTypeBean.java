package com.fenvilio.extend.ui.plugin.cartype;

/**
 * A car model the car page hands back to the chat (JSON under "dataFromWeb").
 */
public class CarTypeBean {
    private String carName;
    private String carModelUrl;
    private String refPrice;
    private String dealerName;
    private String brokerPhone;
    private String link;
    private String appLink;

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getCarModelUrl() {
        return carModelUrl;
    }

    public void setCarModelUrl(String carModelUrl) {
        this.carModelUrl = carModelUrl;
    }

    public String getRefPrice() {
        return refPrice;
    }

    public void setRefPrice(String refPrice) {
        this.refPrice = refPrice;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getBrokerPhone() {
        return brokerPhone;
    }

    public void setBrokerPhone(String brokerPhone) {
        this.brokerPhone = brokerPhone;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getAppLink() {
        return appLink;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }
}
