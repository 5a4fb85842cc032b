/*
 * Models one notice's detail response: a title, creation time, business type and check detail,
 * plus a list of linked business entries each giving a business id, customer name and phone. All
 * fields are read through getters only and are null until filled reflectively.
 */
package com.rallevio.dms.bean;

import java.util.List;

public class NoticeDetailsBean {

    private int resultCode;
    private Object errMsg;
    private int elapsedMilliseconds;
    private boolean success;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * May be null rather than empty when no list was supplied, so guard before iterating.
         */
        private List<BusinessListBean> businessList;
        private String businessType;
        private String checkDetail;
        /**
         * createOn is kept as raw text; no parsing happens here.
         */
        private String createOn;
        private String title;

        public List<BusinessListBean> getBusinessList() {
            return businessList;
        }

        public String getBusinessType() {
            return businessType;
        }

        public String getCheckDetail() {
            return checkDetail;
        }

        public String getCreateOn() {
            return createOn;
        }

        public String getTitle() {
            return title;
        }

        public static class BusinessListBean {

            private String businessId;
            private String customerName;
            private String mobilePhone;

            public String getBusinessId() {
                return businessId;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }
        }
    }
}
