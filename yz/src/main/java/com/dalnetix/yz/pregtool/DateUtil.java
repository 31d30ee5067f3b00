/*
 * Formats the current moment with the given SimpleDateFormat pattern, such as yyyy-MM-dd, in the
 * Chinese locale.
 */
package com.dalnetix.yz.pregtool;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    //按给定格式返回当前日期
    public static String getCurrentDate(String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date());
    }
}
