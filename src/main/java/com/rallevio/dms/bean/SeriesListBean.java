/*
 * Holds one series entry of id, name and a boolean type flag, created only through its
 * three-argument constructor.
 */
package com.rallevio.dms.bean;

public class SeriesListBean {
    private String seriesId;
    private String seriesName;
    private boolean seriesType;

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public boolean isSeriesType() {
        return seriesType;
    }

    public void setSeriesType(boolean seriesType) {
        this.seriesType = seriesType;
    }


    /**
     * As the sole constructor it suppresses the implicit no-argument one, so all three values must
     * be given at creation.
     */
    public SeriesListBean(String seriesId, String seriesName, boolean seriesType) {
        this.seriesId = seriesId;
        this.seriesName = seriesName;
        this.seriesType = seriesType;
    }

    /**
     * Quotes the two strings but not seriesType, which is a boolean.
     */
    @Override
    public String toString() {
        return "SeriesListBean{" +
                "seriesId='" + seriesId + '\'' +
                ", seriesName='" + seriesName + '\'' +
                ", seriesType=" + seriesType +
                '}';
    }
}
