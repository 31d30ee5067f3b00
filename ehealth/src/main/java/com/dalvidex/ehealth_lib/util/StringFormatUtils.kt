/*
 * Formats a birth date from an identity number and masks identity and phone numbers for display;
 * both masking entry points share one rule that keeps the first three and last four characters.
 */
package com.dalvidex.ehealth_lib.util

import android.text.TextUtils

class StringFormatUtils {
    companion object {
        /**
         * Under 18 characters the year is two digits at index 6 prefixed with 19; otherwise it is
         * four digits, e.g. 19900512 at index 6 gives 1990-05-12.
         */
        fun getBirthDayByIdNo(num: String): String {
            if (TextUtils.isEmpty(num))
                return ""

            var year: String
            var month: String
            var day: String

            if (num.length < 18) {
                year = "19" + num.substring(6, 8)
                month = num.substring(8, 10)
                day = num.substring(10, 12)
            } else {
                year = num.substring(6, 10)
                month = num.substring(10, 12)
                day = num.substring(12, 14)
            }

            return year + "-" + month + "-" + day
        }

        fun EncodePhone(num: String): String {
            return EncodeIDCard(num)
        }

        fun EncodeIDCard(num: String): String {
            return EncodeLonger7(num)
        }

        /**
         * Replaces the middle with length minus 7 asterisks, e.g. 12345678901 becomes 123****8901;
         * empty input and anything of seven or fewer characters come back unchanged.
         */
        private fun EncodeLonger7(num: String): String {
            var num = num
            if (TextUtils.isEmpty(num)) {
                num = ""
            } else if (num.length > 7) {
                val replaceNumLength = num.length - 7
                val replaceNumSb = StringBuilder()
                var i = 0
                val len = replaceNumLength - 1
                while (i <= len) {
                    replaceNumSb.append("*")
                    i++
                }
                num = StringBuilder(num).replace(3, num.length - 4, replaceNumSb.toString()).toString()
            }
            return num
        }
    }
}
