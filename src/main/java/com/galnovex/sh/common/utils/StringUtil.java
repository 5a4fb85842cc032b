package com.galnovex.sh.common.utils;

public class StringUtil {

    /**
     * null becomes "", any other string is returned as it is.
     */
    public static String toValidateString(String str) {
        return str == null ? "" : str;
    }

    /**
     * The int value of a decimal string, or 0 when it is null or not a number.
     */
    public static int getIntFromString(String str) {
        try {
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
