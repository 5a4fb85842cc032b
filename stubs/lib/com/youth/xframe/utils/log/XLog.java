// Stand-in for XFrame (com.youth.xframe.utils.log.XLog): writes to android.util.Log once XFrame.initXLog has run.
package com.youth.xframe.utils.log;

import android.util.Log;

public class XLog {
    private static final String TAG = "XLog";
    private static boolean debug;

    public static void setDebug(boolean on) {
        debug = on;
    }

    public static void i(Object... msg) {
        if (debug) Log.i(TAG, join(msg));
    }

    public static void e(Object... msg) {
        if (debug) Log.e(TAG, join(msg));
    }

    private static String join(Object... msg) {
        StringBuilder sb = new StringBuilder();
        for (Object m : msg) sb.append(sb.length() > 0 ? " " : "").append(m);
        return sb.toString();
    }
}
