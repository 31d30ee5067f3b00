/*
 * Reads the birth date and the gender digit from fixed positions of an ID number; malformed input
 * yields 0 instead of throwing.
 */
package com.dalvidex.ehealth_lib.util;

import java.util.Calendar;

/**
 * 身份证号工具类（18位号码：7-14位为出生日期，第17位奇数为男）
 */
public class IDCardUtil {

    /**
     * 周岁年龄，号码无法解析时返回0
     */
    public static int getAgeByUserId(String idNo) {
        // Fourteen characters are enough to reach the birth date at indexes 6 to 13.
        if (idNo == null || idNo.length() < 14) {
            return 0;
        }
        try {
            int year = Integer.parseInt(idNo.substring(6, 10));
            int month = Integer.parseInt(idNo.substring(10, 12));
            int day = Integer.parseInt(idNo.substring(12, 14));
            Calendar now = Calendar.getInstance();
            int age = now.get(Calendar.YEAR) - year;
            int m = now.get(Calendar.MONTH) + 1;
            // One year is taken off while this year's birthday is still to come. For example, born
            // in month 5 on day 20 and checked on month 5 day 19 twenty-four years later, the age
            // is 24 - 1 = 23.
            if (m < month || (m == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
                age--;
            }
            // A birth date in the future would give a negative age, so it is clamped to 0.
            return Math.max(age, 0);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 0 男，1 女
     */
    public static int checkGender(String idNo) {
        if (idNo == null || idNo.length() < 17) {
            return 0;
        }
        // Index 16 is the seventeenth character. An odd digit gives 0, and every other character,
        // even digits included, gives 1.
        return (idNo.charAt(16) - '0') % 2 == 1 ? 0 : 1;
    }
}
