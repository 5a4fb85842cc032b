/*
 * One page of sales orders for a paged list: pages and total describe the whole result, while
 * records holds only the current page. The fields are read-only and filled from the response, and
 * records may be null if the response leaves it out.
 */
package com.galnovex.sh.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 经理销售单列表: one page of sales orders with the page count and the total.
 */
public class ManagerOrderRecordBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * pages counts the pages and total counts the records across all of them, so
         * records.size() is bounded by the page size, not by total.
         */
        private int pages;
        private int total;
        private List<RecordsBean> records;

        public int getPages() {
            return pages;
        }

        public int getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean implements Serializable {
            /**
             * Every column is a string, lastPrice included, so the price keeps the form it was
             * sent in and needs parsing before any arithmetic.
             */
            private String billno;
            private String bmatch;
            private String cusName;
            private String lastPrice;
            private String personName;
            private String saleTypeName;
            private String sex;

            public String getBillno() {
                return billno;
            }

            public String getBmatch() {
                return bmatch;
            }

            public String getCusName() {
                return cusName;
            }

            public String getLastPrice() {
                return lastPrice;
            }

            public String getPersonName() {
                return personName;
            }

            public String getSaleTypeName() {
                return saleTypeName;
            }

            public String getSex() {
                return sex;
            }
        }
    }
}
