// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary.ImmersionBar): one bar per activity; init() applies the settings
// made so far to its window (status/navigation bar colour, dark status bar text, fitsSystemWindows on the content,
// adjust-resize for the keyboard). statusBarAlpha darkens the status bar colour towards black.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

public class ImmersionBar {
    private static final Map<Activity, ImmersionBar> BARS = new HashMap<>();
    private final Activity activity;
    private int statusBarColorRes, navigationBarColorRes;
    private float statusBarAlpha;
    private boolean darkFont, fitsSystemWindows, keyboardEnable;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        ImmersionBar bar = BARS.get(activity);
        if (bar == null) BARS.put(activity, bar = new ImmersionBar(activity));
        return bar;
    }

    public ImmersionBar statusBarDarkFont(boolean dark) {
        darkFont = dark;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColorRes = colorRes;
        return this;
    }

    public ImmersionBar barColor(int colorRes) {
        statusBarColorRes = navigationBarColorRes = colorRes;
        return this;
    }

    public ImmersionBar statusBarAlpha(float alpha) {
        statusBarAlpha = alpha;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    public void init() {
        // The colours are applied with Lollipop window calls and no version check, whereas
        // ImmersionBar also supports KitKat through a translucent status bar and an added view of
        // the status bar's height.
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (statusBarColorRes != 0 || statusBarAlpha > 0) {
            int c = statusBarColorRes != 0 ? ContextCompat.getColor(activity, statusBarColorRes) : Color.TRANSPARENT;
            float a = statusBarAlpha, k = 1 - a;
            window.setStatusBarColor(Color.argb((int) (Color.alpha(c) * k + 255 * a),
                    (int) (Color.red(c) * k), (int) (Color.green(c) * k), (int) (Color.blue(c) * k)));
        }
        if (navigationBarColorRes != 0) window.setNavigationBarColor(ContextCompat.getColor(activity, navigationBarColorRes));
        View decor = window.getDecorView();
        // Dark status bar text is set only through the light-status-bar flag on Android 6.0 and
        // up. ImmersionBar also has vendor-specific ways below that for MIUI and Flyme, which this
        // stub lacks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ViewGroup content = decor.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) content.getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
        if (keyboardEnable) window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void destroy() {
        BARS.remove(activity);
    }
}
