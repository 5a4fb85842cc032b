/*
 * Wraps a response whose data is a list of routes, each with a fromId, a path String and a checked
 * flag.
 */
package com.rallevio.dms.bean;

import java.util.List;

public class TestDriverRouteBean {

    private int resultCode;
    private Object errMsg;
    private int elapsedMilliseconds;
    private boolean success;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String fromId;
        private String path;
        /**
         * checked starts false and has the only setter, so selection can be toggled locally per
         * route.
         */
        private boolean checked;

        public String getFromId() {
            return fromId;
        }

        public String getPath() {
            return path;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
