// Stand-in for XFrame (com.youth.xframe.utils.imageload.ImageLoader): the image loader the app registers.
package com.youth.xframe.utils.imageload;

import android.widget.ImageView;

public interface ImageLoader {
    void load(ImageView iv, Object url);

    void load(ImageView iv, Object url, int defaultImg);

    void load(ImageView iv, Object url, Object transformation);

    void load(ImageView iv, Object url, int defaultImg, Object transformation);
}
