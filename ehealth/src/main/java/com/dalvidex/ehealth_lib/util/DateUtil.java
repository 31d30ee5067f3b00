/*
 * Converts between Date objects and strings using SimpleDateFormat in the Chinese locale. It also
 * builds a display label from a yyyy-MM-dd date, its weekday name and a time slot. Unparsable text
 * or a null string yields a null Date, and a null Date formats as an empty string.
 */
package com.dalvidex.ehealth_lib.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 */
public class DateUtil {

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, because Calendar counts Sunday as 1 and Saturday
     * as 7.
     */
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public static String getCurrentDate(String format) {
        return getStringByFormat(new Date(), format);
    }

    /**
     * 按格式解析，失败返回null
     */
    public static Date getDateByFormat(String strDate, String format) {
        if (strDate == null) {
            return null;
        }
        try {
            // A new formatter is made on every call, so no SimpleDateFormat instance is shared
            // across threads.
            return new SimpleDateFormat(format, Locale.CHINA).parse(strDate);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String getStringByFormat(Date date, String format) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /**
     * 就诊日期与时段拼成展示文字，例如 "2018-01-02 周二 上午"
     */
    public static String getMyDateFormatByDateString(String date, String time) {
        Date d = getDateByFormat(date, "yyyy-MM-dd");
        // Text that does not parse is kept as given, with no weekday, and a null date becomes
        // empty. For example, date "abc" with time null gives "abc", and date null with time "上午"
        // gives " 上午".
        String day = d == null ? (date == null ? "" : date) : date + " " + getWeekNumber(d);
        return time == null || time.isEmpty() ? day : day + " " + time;
    }

    public static String getWeekNumber(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String getDayNumber(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return String.valueOf(c.get(Calendar.DAY_OF_MONTH));
    }
}
