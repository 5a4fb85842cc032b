package com.galnovex.sh.common.utils;

import android.content.Context;

/**
 * Holds the application context for code that has none at hand. The Application calls init from
 * its onCreate.
 */
public class ContextHelper {
    private static Context context;

    public static void init(Context context) {
        ContextHelper.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
