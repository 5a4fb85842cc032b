package com.fenvilio.extend.widget.photoviewer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What ImagePagerActivity shows: the picture URLs, the first one to show, whether to show "n/total",
 * whether a long press saves the picture (into downloadPath on external storage) and the placeholder.
 */
public class PictureConfig implements Serializable {
    ArrayList<String> listData = new ArrayList<>();
    int position;
    String downloadPath = "pictureviewer";
    boolean isShowNumber = true;
    boolean needDownload;
    int placeHolder;

    public static class Builder {
        private final PictureConfig config = new PictureConfig();

        public Builder setListData(List<String> listData) {
            config.listData = new ArrayList<>(listData);
            return this;
        }

        public Builder setPosition(int position) {
            config.position = position;
            return this;
        }

        public Builder setDownloadPath(String downloadPath) {
            config.downloadPath = downloadPath;
            return this;
        }

        public Builder setIsShowNumber(boolean isShowNumber) {
            config.isShowNumber = isShowNumber;
            return this;
        }

        public Builder needDownload(boolean needDownload) {
            config.needDownload = needDownload;
            return this;
        }

        public Builder setPlacrHolder(int placeHolder) {
            config.placeHolder = placeHolder;
            return this;
        }

        public PictureConfig build() {
            return config;
        }
    }
}
