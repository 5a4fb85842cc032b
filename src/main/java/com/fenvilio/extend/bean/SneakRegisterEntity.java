/*
 * Nests three levels: a result code with a data object, which holds the visitor's details and a
 * nested car-model object. Getters return the stored objects themselves, so a change made through
 * a getter's result shows in this entity.
 */
package com.fenvilio.extend.bean;

/**
 * Saved quick registration of a WeChat visitor (the whole response, read with Gson).
 */
public class SneakRegisterEntity {
    /**
     * A primitive int, so a missing code reads as 0.
     */
    private int resultCode;
    /**
     * Null until set; reading data.getCarModelDTO().getCarName() needs both levels checked.
     */
    private DataBean data;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without a SneakRegisterEntity; the same holds for
     * CarModelDTOBean inside it.
     */
    public static class DataBean {
        private String name;
        /**
         * sex and phone are stored as given, with no format checks.
         */
        private String sex;
        private String phone;
        /**
         * expectTime stays text; it is not parsed into a date here.
         */
        private String expectTime;
        private String remark;
        private CarModelDTOBean carModelDTO;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getExpectTime() {
            return expectTime;
        }

        public void setExpectTime(String expectTime) {
            this.expectTime = expectTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public CarModelDTOBean getCarModelDTO() {
            return carModelDTO;
        }

        public void setCarModelDTO(CarModelDTOBean carModelDTO) {
            this.carModelDTO = carModelDTO;
        }

        /**
         * Four fields here share names with ChatUserInfoDataEntity's: interestedSeries,
         * interestedModels, interestedColor and interestedInColor. That class uses intentCarName
         * where this one uses carName, and nothing here converts one type into the other.
         */
        public static class CarModelDTOBean {
            private String carName;
            private String interestedSeries;
            private String interestedModels;
            private String interestedColor;
            private String interestedInColor;

            public String getCarName() {
                return carName;
            }

            public void setCarName(String carName) {
                this.carName = carName;
            }

            public String getInterestedSeries() {
                return interestedSeries;
            }

            public void setInterestedSeries(String interestedSeries) {
                this.interestedSeries = interestedSeries;
            }

            public String getInterestedModels() {
                return interestedModels;
            }

            public void setInterestedModels(String interestedModels) {
                this.interestedModels = interestedModels;
            }

            public String getInterestedColor() {
                return interestedColor;
            }

            public void setInterestedColor(String interestedColor) {
                this.interestedColor = interestedColor;
            }

            public String getInterestedInColor() {
                return interestedInColor;
            }

            public void setInterestedInColor(String interestedInColor) {
                this.interestedInColor = interestedInColor;
            }
        }
    }
}
