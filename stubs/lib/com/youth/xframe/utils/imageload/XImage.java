// Stand-in for XFrame (com.youth.xframe.utils.imageload.XImage): passes each load to the loader set by
// XFrame.initXImageLoader (none set: nothing is loaded).
package com.youth.xframe.utils.imageload;

import android.widget.ImageView;

public class XImage {
    private static final XImage INSTANCE = new XImage();
    private ImageLoader loader;

    public static XImage getInstance() {
        return INSTANCE;
    }

    public static void init(ImageLoader imageLoader) {
        INSTANCE.loader = imageLoader;
    }

    public void load(ImageView iv, Object url) {
        if (loader != null) loader.load(iv, url);
    }

    public void load(ImageView iv, Object url, int defaultImg) {
        if (loader != null) loader.load(iv, url, defaultImg);
    }

    public void load(ImageView iv, Object url, Object transformation) {
        if (loader != null) loader.load(iv, url, transformation);
    }

    public void load(ImageView iv, Object url, int defaultImg, Object transformation) {
        if (loader != null) loader.load(iv, url, defaultImg, transformation);
    }
}
