/*
 * Response envelope whose data holds a record list and a total. Each record describes one stock
 * entry with vin, car state, inside and outside colour names, price, stock age and warehouse name,
 * all Strings.
 */
package com.rallevio.dms.bean;

import java.util.List;

public class InventoryIndexListBean {

    private int resultCode;
    private Object errMsg;
    private int elapsedMilliseconds;
    private boolean success;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RecordsBean> records;
        /**
         * total is an int and reads 0 if never assigned; records stays null in that case.
         */
        private int total;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getTotal() {
            return total;
        }

        public static class RecordsBean {

            private String carState;
            private String inColorName;
            private String outColorName;
            /**
             * price and stockAge are Strings, so arithmetic or numeric sorting on them needs the
             * caller to parse them first.
             */
            private String price;
            private String stockAge;
            private String vin;
            private String wareHouseName;

            public String getCarState() {
                return carState;
            }

            public String getInColorName() {
                return inColorName;
            }

            public String getOutColorName() {
                return outColorName;
            }

            public String getPrice() {
                return price;
            }

            public String getStockAge() {
                return stockAge;
            }

            public String getVin() {
                return vin;
            }

            public String getWareHouseName() {
                return wareHouseName;
            }
        }
    }
}
