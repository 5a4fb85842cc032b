package com.galnovex.sh.common.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.galnovex.sh.common.views.IosAlertDialog;

public class UIUtils {

    /**
     * A message in the middle of the screen with one button that closes it.
     */
    public static void alertCenterMsg(Activity activity, String msg) {
        new IosAlertDialog(activity).builder().setMsg(msg).setPositiveButton("确定", null).show();
    }

    public static int getScreentHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }
}
