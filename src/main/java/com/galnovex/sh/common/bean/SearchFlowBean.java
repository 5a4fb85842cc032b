/*
 * Holds one search response split into two lists, clue hits and project hits, each row with the
 * customer's name, gender, phone and intended car. The two row types share those customer and car
 * fields but differ in their ids: a clue row has only clueRecordId, while a project row has
 * projectId and customerId. Either list may be null when the response omits it, so callers check
 * both before showing results. All fields are read-only and serializable, so results can be handed
 * to another screen.
 */
package com.galnovex.sh.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 客户搜索结果: the matching clues and the matching chances (projects).
 */
public class SearchFlowBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Hits among clues, each identified by clueRecordId alone.
         */
        private List<CustomerClueSelectVOBean> customerClueSelectVO;
        /**
         * Hits among projects, each identified by projectId and linked to a customer by
         * customerId.
         */
        private List<CustomerProjectSelectVOBean> customerProjectSelectVO;

        public List<CustomerClueSelectVOBean> getCustomerClueSelectVO() {
            return customerClueSelectVO;
        }

        public List<CustomerProjectSelectVOBean> getCustomerProjectSelectVO() {
            return customerProjectSelectVO;
        }

        public static class CustomerClueSelectVOBean implements Serializable {
            /**
             * The only id a clue row carries, so it is the key for acting on a clue.
             */
            private String clueRecordId;
            private String customerName;
            private String gender;
            private String mobilePhone;
            /**
             * The car text and the intended series, model, exterior and interior colours are all
             * strings as received, with no codes kept beside them.
             */
            private String carName;
            private String intentSeries;
            private String intentModel;
            private String intentOutColor;
            private String intentInColor;

            public String getClueRecordId() {
                return clueRecordId;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getGender() {
                return gender;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public String getCarName() {
                return carName;
            }

            public String getIntentSeries() {
                return intentSeries;
            }

            public String getIntentModel() {
                return intentModel;
            }

            public String getIntentOutColor() {
                return intentOutColor;
            }

            public String getIntentInColor() {
                return intentInColor;
            }
        }

        public static class CustomerProjectSelectVOBean implements Serializable {
            /**
             * A project row carries its own id and the customer's id, which a clue row lacks.
             */
            private String projectId;
            private String customerId;
            private String customerName;
            private String gender;
            private String mobilePhone;
            private String carName;
            private String intentSeries;
            private String intentModel;
            private String intentOutColor;
            private String intentInColor;

            public String getProjectId() {
                return projectId;
            }

            public String getCustomerId() {
                return customerId;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getGender() {
                return gender;
            }

            public String getMobilePhone() {
                return mobilePhone;
            }

            public String getCarName() {
                return carName;
            }

            public String getIntentSeries() {
                return intentSeries;
            }

            public String getIntentModel() {
                return intentModel;
            }

            public String getIntentOutColor() {
                return intentOutColor;
            }

            public String getIntentInColor() {
                return intentInColor;
            }
        }
    }
}
