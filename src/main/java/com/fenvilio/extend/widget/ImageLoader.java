/*
 * Declares four load overloads that put an image from a source of any type into an ImageView,
 * optionally with a placeholder resource, a transformation object, or both.
 */
package com.fenvilio.extend.widget;

import android.widget.ImageView;

public interface ImageLoader {
    void load(ImageView iv, Object url);
    /**
     * 加载占位图片
     */
    void load(ImageView iv, Object url, int defaultImg);
    /**
     * 加载并应用变换效果
     */
    void load(ImageView iv, Object url, Object transformation);

    /**
     * 加载占位图片并应用变换效果
     */
    void load(ImageView iv, Object url,int defaultImg, Object transformation);
}
