/*
 * Sizes an ImageView to the width it is offered and derives the height from the drawable's aspect
 * ratio, rounding up. With no drawable, it measures like a plain ImageView.
 */
package com.fenvilio.extend.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class AdapterSizeImageView extends ImageView {

    public AdapterSizeImageView(Context context) {
        super(context);
    }

    public AdapterSizeImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = this.getDrawable();
        if (drawable == null) {
            // no image yet: measure normally so a dimension is always set
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        //求出控件的期望宽度
        int imgWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        // The width is the spec's size whatever its mode. Example: width 1000 with a 700 by 300
        // drawable gives 1000 * 300 / 700 = 428.57, rounded up to 429.
        int imgHeight = (int) Math.ceil(imgWidth * ((float) (drawable.getIntrinsicHeight()) / (float) drawable.getIntrinsicWidth()));

        //设置控件大小
        this.setMeasuredDimension(imgWidth, imgHeight);
    }
}
