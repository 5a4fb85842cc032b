/*
 * Models a response holding one earlier project or clue, whose data carries customer identity and
 * contact, address by province, city and district, purchase and payment type, intended series,
 * model and colours, two alternative models, a memo and a planned buy date. All are Strings
 * exposed only through getters and are null when absent.
 */
package com.rallevio.dms.bean;

public class SelectHistoryProjectOrClueBean {

    private int resultCode;
    private Object errMsg;
    private int elapsedMilliseconds;
    private boolean success;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String address;
        private String buyType;
        private String carName;
        private String city;
        private String contactName;
        /**
         * contactName and contactSex describe a contact kept apart from customerName and gender,
         * so the two pairs may differ.
         */
        private String contactSex;
        private String cusTel;
        /**
         * customerFrom and customerFrom2 are two independent Strings; nothing here requires the
         * second to be set when the first is.
         */
        private String customerFrom;
        private String customerFrom2;
        private String customerName;
        private String customerType;
        private String district;
        private String gender;
        private String inColor;
        private String intentModel;
        private String intentSeries;
        private String memo;
        /**
         * cusTel and mobilePhone are separate fields, so a caller wanting one number has to choose
         * between them or fall back when one is null.
         */
        private String mobilePhone;
        private String outColor;
        private String payType;
        /**
         * preBuyDate is unparsed text, so any date handling is the caller's.
         */
        private String preBuyDate;
        private String province;
        /**
         * vieModel1 and vieModel2 are separate fields rather than a list, so a third value has
         * nowhere to go.
         */
        private String vieModel1;
        private String vieModel2;

        public String getAddress() {
            return address;
        }

        public String getBuyType() {
            return buyType;
        }

        public String getCarName() {
            return carName;
        }

        public String getCity() {
            return city;
        }

        public String getContactName() {
            return contactName;
        }

        public String getContactSex() {
            return contactSex;
        }

        public String getCusTel() {
            return cusTel;
        }

        public String getCustomerFrom() {
            return customerFrom;
        }

        public String getCustomerFrom2() {
            return customerFrom2;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerType() {
            return customerType;
        }

        public String getDistrict() {
            return district;
        }

        public String getGender() {
            return gender;
        }

        public String getInColor() {
            return inColor;
        }

        public String getIntentModel() {
            return intentModel;
        }

        public String getIntentSeries() {
            return intentSeries;
        }

        public String getMemo() {
            return memo;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public String getOutColor() {
            return outColor;
        }

        public String getPayType() {
            return payType;
        }

        public String getPreBuyDate() {
            return preBuyDate;
        }

        public String getProvince() {
            return province;
        }

        public String getVieModel1() {
            return vieModel1;
        }

        public String getVieModel2() {
            return vieModel2;
        }
    }
}
