/*
 * Logging facade whose five methods all have empty bodies, so calls through it produce no output.
 */
package com.galnovex.sh.common.utils;

public class LogUtils {

    public static void v(String tag, String msg) {
    }

    public static void d(String tag, String msg) {
    }

    public static void e(String tag, String msg) {
    }

    public static void w(String tag, String msg) {
    }

    public static void i(String tag, String msg) {
    }

}
