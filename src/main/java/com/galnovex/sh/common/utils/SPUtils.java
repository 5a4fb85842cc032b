package com.galnovex.sh.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Login and account values. The file is the one the extend screens read directly by name.
 */
public class SPUtils {
    static final String FILE_NAME = "GalnoVexCarOwner";

    static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void keepContent(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static void keepContent(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static void keepContent(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    /**
     * Gives "" for a key never stored.
     */
    public static String readString(Context context, String key) {
        return sp(context).getString(key, "");
    }
}
