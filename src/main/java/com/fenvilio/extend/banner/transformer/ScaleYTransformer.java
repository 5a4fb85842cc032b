package com.fenvilio.extend.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScaleYTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.9f;

    /**
     * Position 0 is the centred page. Scale falls by distance from centre but never drops below
     * 0.9: position 0.05 gives 0.95, and 0.5 gives 0.9.
     */
    public void transformPage(View view, float position) {
        // Pages past one width on either side keep 0.9, the same value the clamp already yields at
        // exactly -1 and 1.
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setScaleY(MIN_SCALE);

        } else if (position <= 1) { // [-1,1]
            // Shrink the page vertically as it moves away from the center
            view.setScaleY(Math.max(MIN_SCALE, 1 - Math.abs(position)));
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setScaleY(MIN_SCALE);
        }
    }
}
