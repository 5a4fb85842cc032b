package com.fenvilio.extend.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The module's own preferences file, opened once by initialize (FenviLioIMExtend.init).
 */
public class SPUtils {
    private static SharedPreferences sp;

    public static void initialize(Context context, String name) {
        sp = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Booleans are stored as booleans, anything else as its string (null as ""). */
    public static void save(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? "" : String.valueOf(value));
        }
        editor.apply();
    }

    public static String get(String key) {
        return get(key, "");
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defValue) {
        if (defValue instanceof Boolean) {
            return (T) Boolean.valueOf(sp.getBoolean(key, (Boolean) defValue));
        }
        return (T) sp.getString(key, (String) defValue);
    }
}
