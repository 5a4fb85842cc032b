package com.fenvilio.extend.utils;

public class StringEscapeUtils {

    /** True when the whole text, spaces and dashes aside, is a mobile number. */
    public static boolean isPhoneNumber(String s) {
        return s != null && Judge.isMobile(s.replaceAll("[\\s-]", ""));
    }
}
