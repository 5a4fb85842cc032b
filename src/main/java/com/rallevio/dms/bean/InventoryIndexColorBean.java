/*
 * Response envelope whose data holds two colour lists, inColorList and outColorList. Both lists
 * use the same ColorListBean type, with colorId, colorCode and colorName, so one piece of handling
 * code can serve either list.
 */
package com.rallevio.dms.bean;

import java.util.List;

public class InventoryIndexColorBean {

    private int resultCode;
    private Object errMsg;
    private int elapsedMilliseconds;
    private boolean success;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ColorListBean> inColorList;
        private List<ColorListBean> outColorList;

        public List<ColorListBean> getInColorList() {
            return inColorList;
        }

        public List<ColorListBean> getOutColorList() {
            return outColorList;
        }

        /**
         * Both lists use this type, so a field added here appears in both.
         */
        public static class ColorListBean {

            private String colorCode;
            private String colorId;
            private String colorName;

            public String getColorCode() {
                return colorCode;
            }

            public String getColorId() {
                return colorId;
            }

            public String getColorName() {
                return colorName;
            }
        }
    }
}
