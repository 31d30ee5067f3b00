/*
 * String helpers for ID-card and phone numbers: one derives a yyyy-MM-dd birthday from fixed
 * positions in an ID number, and the others mask the middle of a number with asterisks.
 */
package com.dalvidex.ehealth.lib.util

import android.text.TextUtils

/**
 * 字符串工具
 */
class StringFormatUtils {

    companion object {

        /**
         * @Description: 根据身份证号获取生日
         *
         * @param num 身份证
         * @return 格式后的生日
         */
        fun getBirthDayByIdNo(num: String): String {
            if (TextUtils.isEmpty(num)) return ""
            var birthDay: String? = null
            var birthDayYear: String
            var birthDayMouth: String
            var birthDayDay: String
            // Any value shorter than 18 is read as a 15-character ID with a two-digit year at
            // index 6, so "900315" there gives "1990-03-15". An 18-character ID with "19900315" at
            // index 6 gives the same. Input shorter than 12 characters makes substring throw.
            if (num.length < 18) {
                birthDayYear = "19" + num.substring(6, 8)
                birthDayMouth = num.substring(8, 10)
                birthDayDay = num.substring(10, 12)
            } else {
                birthDayYear = num.substring(6, 10)
                birthDayMouth = num.substring(10, 12)
                birthDayDay = num.substring(12, 14)
            }
            birthDay = birthDayYear + "-" + birthDayMouth + "-" + birthDayDay

            return birthDay
        }

        /**
         * Phone numbers and ID cards share the same masking.
         */
        fun EncodePhone(num: String): String {
            return EncodeIDCard(num);
        }

        fun EncodeIDCard(num: String): String {
            return EncodeLonger7(num);
        }

        /***
         * 编码 大于7
         * @param inputNum
         * @return
         */
        private fun EncodeLonger7(inputNum: String): String {
            var num = inputNum
            if (TextUtils.isEmpty(num)) return "";
            // Keeps the first 3 and last 4 characters and stars the rest. For example,
            // "abcdefghijk" (11) becomes "abc****hijk", and an 18-character ID gets 11 stars.
            // Input of 7 characters or fewer comes back unchanged.
            if (num.length > 7) {
                val replaceNumLength = num.length - 7;
                val replaceNumSb = StringBuilder();
                for (i in 0..replaceNumLength - 1) {
                    replaceNumSb.append("*");
                }
                val replaceNum = replaceNumSb.toString();
                val begin = 3;
                val end = num.length - 4;
                val sb = StringBuilder(num);
                num = sb.replace(begin, end, replaceNum).toString();
            }
            return num;
        }


    }

}
