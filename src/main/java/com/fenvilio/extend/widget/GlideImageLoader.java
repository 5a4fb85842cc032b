/*
 * Adapts Glide to the xframe ImageLoader interface. Each load overload builds a Glide request from
 * the stored context, adds cross-fade, a placeholder or a BitmapTransformation as its arguments
 * ask, and puts the result into the given ImageView. The constructor also replaces the shared
 * static rounded-corner transform.
 */
package com.fenvilio.extend.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class GlideImageLoader implements com.youth.xframe.utils.imageload.ImageLoader {

    /**
     * Shared by all instances and reassigned by every constructor call, so the most recently
     * created loader's context backs it; radius 40 on all four corners.
     */
    public static GlideRoundedCornersTransform circleTransform;
    private Context mContext;
    public GlideImageLoader(Context context) {
        this.mContext = context;
        circleTransform=new GlideRoundedCornersTransform(mContext,40, GlideRoundedCornersTransform.CornerType.ALL);
    }

    @Override
    public void load(ImageView iv, Object url) {
        Glide.with(mContext).load(url).crossFade().into(iv);
    }

    @Override
    public void load(ImageView iv, Object url, int defaultImg) {
        Glide.with(mContext).load(url).crossFade().placeholder(defaultImg).into(iv);
    }

    @Override
    public void load(ImageView iv, Object url, Object transformation) {
        // transformation must be a BitmapTransformation or the cast throws ClassCastException.
        Glide.with(mContext).load(url).crossFade().transform((BitmapTransformation) transformation).into(iv);
    }

    @Override
    public void load(ImageView iv, Object url, int defaultImg, Object transformation) {
        // Unlike the other overloads, this one adds no cross-fade.
        Glide.with(mContext).load(url).placeholder(defaultImg).transform((BitmapTransformation) transformation).into(iv);
    }
}
