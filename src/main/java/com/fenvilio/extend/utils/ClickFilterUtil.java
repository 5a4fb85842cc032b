package com.fenvilio.extend.utils;

public class ClickFilterUtil {
    private static long lastClickTime;

    /** True when the previous accepted click was less than interval ms ago; such clicks are dropped. */
    public static synchronized boolean isFastDoubleClick(int interval) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < interval && now >= lastClickTime) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
