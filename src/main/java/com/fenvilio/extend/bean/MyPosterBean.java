/*
 * Holds a list of saved posters, each reduced to an id and an image reference.
 */
package com.fenvilio.extend.bean;

import java.util.List;

public class MyPosterBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * A static nested record with two strings; unlike CollectEntity's records, it is not
     * Serializable.
     */
    public static class RecordsBean {
        private String postersId;
        private String imgUrl;

        public String getPostersId() {
            return postersId;
        }

        public void setPostersId(String postersId) {
            this.postersId = postersId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
