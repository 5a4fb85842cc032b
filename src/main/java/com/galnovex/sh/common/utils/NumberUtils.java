/*
 * Number helpers for lenient int parsing, random digit strings, compact and grouped formatting,
 * and an 11-digit phone pattern check.
 */
package com.galnovex.sh.common.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.util.Random;

public class NumberUtils {

    /**
     * Any parse failure, including null, prints the stack trace and returns 0, so a result of 0
     * does not tell a bad input from a real zero.
     */
    public static int parseInt(String string) {
        try {
            return Integer.parseInt(string);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 得到随机数
     *
     * @param length 长度
     * @return String
     */
    public static String getRandomNum(int length) {
        // Each digit is drawn independently from 0–9, so the result may start with 0; a
        // non-positive length returns the initial value.
        String val = "";
        Random random = new Random();
        for (int i = 0; i < length; i++) {
            val += String.valueOf(random.nextInt(10));
        }
        return val;
    }

    public static String formatNum(int num) {
        // Negative numbers always take this branch. From 10000 upward, the value is shown in units
        // of ten thousand with one decimal, so 12345 becomes "1.2w".
        if (num < 10000) {
            return num + "";
        } else {
            DecimalFormat df = new DecimalFormat("#.0");
            return df.format(num / 10000.0) + "w";
        }

    }

    public static String formatString(double number) {
        // 每三位数字加,的位数格式
        DecimalFormat df = new DecimalFormat("#,##0.00");
        return df.format(number);
    }

    public static boolean isPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        // matches() requires the whole string to fit: a 1, then a digit from 3 to 9, then nine
        // more digits, so spaces or a country prefix fail.
        String regex = "[1][3456789]\\d{9}";
        return phone.matches(regex);
    }

}
