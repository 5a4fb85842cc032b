/*
 * Holds a list of article records, each a Serializable bean of plain string fields: an id, a name,
 * a summary, an image, a source name, data_url and share_url, and a collected flag. The outer
 * class only wraps the list and is not Serializable itself, so a single record is what can be put
 * into an Intent or a Bundle as a Serializable.
 */
package com.fenvilio.extend.bean;

import java.io.Serializable;
import java.util.List;

public class TopLineEntity {
    /**
     * Stays null until setRecords is called; nothing here creates an empty list, so a reader must
     * check for null before iterating.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * collectd "1" when collected, "0" when not.
     */
    public static class RecordsBean implements Serializable {
        /**
         * Field and accessor names keep their underscores, so a mapper that matches by property
         * name expects keys spelled the same way, such as materiel_id.
         */
        private String materiel_id;
        private String name;
        private String summary;
        private String image;
        private String source_name;
        private String data_url;
        private String share_url;
        /**
         * A String, not a boolean: test it with "1".equals(getCollectd()), which also treats a
         * null value as not collected and avoids comparing strings with ==.
         */
        private String collectd;

        public String getMateriel_id() {
            return materiel_id;
        }

        public void setMateriel_id(String materiel_id) {
            this.materiel_id = materiel_id;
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

        public String getSource_name() {
            return source_name;
        }

        public void setSource_name(String source_name) {
            this.source_name = source_name;
        }

        public String getData_url() {
            return data_url;
        }

        public void setData_url(String data_url) {
            this.data_url = data_url;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getCollectd() {
            return collectd;
        }

        public void setCollectd(String collectd) {
            this.collectd = collectd;
        }
    }
}
