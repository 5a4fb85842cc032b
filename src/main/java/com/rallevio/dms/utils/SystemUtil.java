/*
 * Static helpers that read device build fields, look up a system property by reflection, and test
 * or delete files by path; nothing is cached.
 */
package com.rallevio.dms.utils;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.lang.reflect.Method;

public class SystemUtil {

    /**
     * The maker's brand, e.g. "HUAWEI" or "Xiaomi".
     */
    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getAndroidDisplayVersion(Context context) {
        return Build.DISPLAY;
    }

    /**
     * The EMUI version of Huawei phones ("ro.build.version.emui"), "" elsewhere.
     */
    public static String getEMUI() {
        try {
            // SystemProperties is not public API, so it is reached by reflection; any failure
            // there returns the empty string.
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            return (String) get.invoke(null, "ro.build.version.emui", "");
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean fileIsExists(String path) {
        return new File(path).exists();
    }

    public static void deleteFile(String path) {
        File file = new File(path);
        // Only regular files are deleted; a missing path or a directory is left alone, and the
        // result of delete is not checked.
        if (file.isFile()) {
            file.delete();
        }
    }
}
