/*
 * Models a sales visit list response: data pairs a NumMapBean of three integer counts with a paged
 * VisitListBean of records and a total. Each record takes its fields from HomeSaleVisitListBean by
 * extending it.
 */
package com.rallevio.dms.bean;

import java.util.List;

public class SaleVisitListBean {

    private int resultCode;
    private Object errMsg;
    private int elapsedMilliseconds;
    private boolean success;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private NumMapBean numMap;
        private VisitListBean visitList;

        public NumMapBean getNumMap() {
            return numMap;
        }

        public VisitListBean getVisitList() {
            return visitList;
        }

        public static class NumMapBean {

            /**
             * The three counts read 0 when absent; the getter for todatNum is spelled getTodatNum,
             * matching the field.
             */
            private int afterNum;
            private int beforeNum;
            private int todatNum;

            public int getAfterNum() {
                return afterNum;
            }

            public int getBeforeNum() {
                return beforeNum;
            }

            public int getTodatNum() {
                return todatNum;
            }
        }

        public static class VisitListBean {

            private List<RecordsBean> records;
            private int total;

            public List<RecordsBean> getRecords() {
                return records;
            }

            public int getTotal() {
                return total;
            }

            /** A visit record has the fields of the home screen's visit item. */
            public static class RecordsBean extends HomeSaleVisitListBean {
                /**
                 * Package-private no-argument constructor that passes nine nulls to the
                 * HomeSaleVisitListBean constructor, so a record can be built without arguments;
                 * what those nulls set is decided by that superclass.
                 */
                RecordsBean() {
                    super(null, null, null, null, null, null, null, null, null);
                }
            }
        }
    }
}
