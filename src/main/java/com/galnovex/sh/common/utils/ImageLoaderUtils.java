/*
 * Binds remote images into ImageViews through the xUtils image loader. Each method builds
 * ImageOptions with rounded corners, a scale type and one drawable used for both loading and
 * failure, with the memory cache on. The three methods differ only in corner radius and scale
 * type. Passing -1 as defaultImg selects the launcher icon.
 */
package com.galnovex.sh.common.utils;

import android.widget.ImageView;

import com.galnovex.sh.common.R;

import org.xutils.common.util.DensityUtil;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class ImageLoaderUtils {

    public static void setImage(ImageView imageView, String url, int defaultImg) {
        if (defaultImg == -1) {
            defaultImg = R.mipmap.ic_launcher;
        }
        // The radius is given as 5dp and converted to pixels by DensityUtil.dip2px; CENTER_CROP
        // fills the view and trims the overflow.
        ImageOptions options = new ImageOptions.Builder().setRadius(DensityUtil.dip2px(5))
                .setImageScaleType(ImageView.ScaleType.CENTER_CROP).setLoadingDrawableId(defaultImg)
                .setFailureDrawableId(defaultImg).setUseMemCache(true).build();
        x.image().bind(imageView, url, options);
    }

    /**
     * Like setImage, but with a 3dp radius and FIT_XY stretching.
     */
    public static void setImage1(ImageView imageView, String url, int defaultImg) {
        if (defaultImg == -1) {
            defaultImg = R.mipmap.ic_launcher;
        }
        ImageOptions options = new ImageOptions.Builder().setRadius(DensityUtil.dip2px(3))
                .setImageScaleType(ImageView.ScaleType.FIT_XY).setLoadingDrawableId(defaultImg)
                .setFailureDrawableId(defaultImg).setUseMemCache(true).build();
        x.image().bind(imageView, url, options);
    }

    public static void setImage2(ImageView imageView, String url, int defaultImg) {
        if (defaultImg == -1) {
            defaultImg = R.mipmap.ic_launcher;
        }
        // CENTER_INSIDE scales down to fit but never enlarges a smaller image.
        ImageOptions options = new ImageOptions.Builder().setRadius(DensityUtil.dip2px(3))
                .setImageScaleType(ImageView.ScaleType.CENTER_INSIDE).setLoadingDrawableId(defaultImg)
                .setFailureDrawableId(defaultImg).setUseMemCache(true).build();
        x.image().bind(imageView, url, options);
    }
}
