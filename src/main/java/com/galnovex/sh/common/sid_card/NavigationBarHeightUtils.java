package com.galnovex.sh.common.sid_card;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;

public class NavigationBarHeightUtils {

    /**
     * The room the navigation bar takes along the screen's long side, in pixels; 0 without one.
     */
    public static int getNavigationBarHeight(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        Point real = new Point();
        display.getSize(size);
        display.getRealSize(real);
        return Math.max(real.x - size.x, real.y - size.y);
    }
}
