/*
 * Holds one page of collected materials as a list of records, each with an id, name, summary,
 * image and two URLs, all strings.
 */
package com.fenvilio.extend.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The wrapper is not Serializable but RecordsBean is, so a single record can travel in an Intent
 * or Bundle while the wrapper cannot.
 */
public class CollectEntity {
    /**
     * Null until setRecords is called, so callers check it before iterating.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Static, so a record holds no reference to a CollectEntity and can exist on its own.
     */
    public static class RecordsBean implements Serializable {
        private String materielId;
        private String name;
        private String summary;
        private String image;
        private String shareUrl;
        private String todetailUrl;

        public String getMaterielId() {
            return materielId;
        }

        public void setMaterielId(String materielId) {
            this.materielId = materielId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getTodetailUrl() {
            return todetailUrl;
        }

        public void setTodetailUrl(String todetailUrl) {
            this.todetailUrl = todetailUrl;
        }
    }
}
