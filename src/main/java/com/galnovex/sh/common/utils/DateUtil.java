package com.galnovex.sh.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts the screens use: "yyyy-MM-dd" for dates, "yyyy-MM-dd HH:mm" for times, and stamps as
 * millisecond strings. The compare methods give 1 when the first is later, -1 when it is earlier
 * and 0 when equal or unreadable.
 */
public class DateUtil {
    private static final String DAY = "yyyy-MM-dd";
    private static final String MINUTE = "yyyy-MM-dd HH:mm";
    private static final String SECOND = "yyyy-MM-dd HH:mm:ss";

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    private static int compare(String d1, String d2, String pattern) {
        try {
            return Integer.signum(format(pattern).parse(d1).compareTo(format(pattern).parse(d2)));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Compares two "yyyy-MM-dd" dates.
     */
    public static int compareDate(String d1, String d2) {
        return compare(d1, d2, DAY);
    }

    /**
     * Compares two "yyyy-MM-dd HH:mm" times.
     */
    public static int compareDate1(String d1, String d2) {
        return compare(d1, d2, MINUTE);
    }

    public static int compareDate2(String d1, String d2) {
        return compare(d1, d2, MINUTE);
    }

    private static long diff(String start, String end, String pattern, long unit) {
        try {
            return (format(pattern).parse(end).getTime() - format(pattern).parse(start).getTime()) / unit;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Whole days from start to end, both in the given pattern; 0 when either is unreadable.
     */
    public static long dateDiff(String start, String end, String pattern) {
        return diff(start, end, pattern, 24 * 3600 * 1000L);
    }

    public static long dateDiffDay(String start, String end, String pattern) {
        return diff(start, end, pattern, 24 * 3600 * 1000L);
    }

    /**
     * Whole hours from start to end in all, not the hours left over after the days.
     */
    public static long dateDiffHour(String start, String end, String pattern) {
        return diff(start, end, pattern, 3600 * 1000L);
    }

    public static long dateDiffMinutes(String start, String end, String pattern) {
        return diff(start, end, pattern, 60 * 1000L);
    }

    /**
     * "yyyy-MM-dd HH:mm" text to a millisecond stamp string.
     */
    public static String dateToStamp(String s) throws ParseException {
        return String.valueOf(format(MINUTE).parse(s).getTime());
    }

    /**
     * "yyyy-MM-dd" text to a millisecond stamp string.
     */
    public static String dateToStamp1(String s) throws ParseException {
        return String.valueOf(format(DAY).parse(s).getTime());
    }

    public static String dateToStamp2(String s) throws ParseException {
        return dateToStamp(s);
    }

    /**
     * A millisecond stamp string as "yyyy-MM-dd"; "" when it is not a number.
     */
    public static String stampToDate1(String stamp) {
        return stampToDate(stamp, DAY);
    }

    /**
     * A millisecond stamp string as "yyyy-MM-dd HH:mm"; "" when it is not a number.
     */
    public static String stampToDate2(String stamp) {
        return stampToDate(stamp, MINUTE);
    }

    private static String stampToDate(String stamp, String pattern) {
        try {
            return longToDateString(Long.parseLong(stamp.trim()), pattern);
        } catch (Exception e) {
            return "";
        }
    }

    public static String longToDateString(long time, String pattern) {
        return format(pattern).format(new Date(time));
    }

    public static String date2String(Date date, String pattern) {
        return format(pattern).format(date);
    }

    /**
     * "yyyy-MM-dd HH:mm" text to milliseconds; 0 when unreadable.
     */
    public static long getTimeMillis1(String s) {
        try {
            return format(MINUTE).parse(s).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getDataToString(Date date) {
        return format(MINUTE).format(date);
    }

    public static String getDataToString1(Date date) {
        return format(DAY).format(date);
    }

    public static String getDataToString2(Date date) {
        return format(MINUTE).format(date);
    }

    /**
     * The month, "yyyy-MM".
     */
    public static String getDataToString3(Date date) {
        return format("yyyy-MM").format(date);
    }

    public static String getPresentTime1() {
        return format(SECOND).format(new Date());
    }

    public static String getPresentTime2() {
        return format(DAY).format(new Date());
    }

    public static String getPresentTime3() {
        return format(MINUTE).format(new Date());
    }

    /**
     * This time tomorrow, as "yyyy-MM-dd HH:mm".
     */
    public static String getDateAddOneDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return format(MINUTE).format(calendar.getTime());
    }

    /**
     * A duration in milliseconds as "mm:ss", or "H:mm:ss" from one hour on.
     */
    public static String formatTime(long ms) {
        long s = ms / 1000;
        return s >= 3600 ? String.format(Locale.CHINA, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60);
    }

    public static Calendar getYear1900() {
        return year(1900);
    }

    public static Calendar getYear2000() {
        return year(2000);
    }

    /**
     * The last day of 2100, the end of the date pickers' range.
     */
    public static Calendar getYear2100() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2100, Calendar.DECEMBER, 31);
        return calendar;
    }

    private static Calendar year(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, Calendar.JANUARY, 1);
        return calendar;
    }
}
