/*
 * Holds a response whose data is a list of entries that each carry only a numeric price; of the
 * envelope fields, only data has a getter.
 */
package com.rallevio.dms.bean;

import java.util.List;

public class CarPriceBean {

    private int resultCode;
    private Object errMsg;
    private int elapsedMilliseconds;
    private boolean success;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private double price;

        public double getPrice() {
            return price;
        }
    }
}
