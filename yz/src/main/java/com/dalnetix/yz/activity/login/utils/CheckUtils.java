/*
 * Input validators that return a boolean and show the reason in a toast when the input fails. The
 * account, mobile and password checks first call checkInputIsNull, so empty input shows "请输入" plus
 * the field label. Two masking helpers hide digits for display and return the input unchanged when
 * it is null or too short.
 */
package com.dalnetix.yz.activity.login.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * 输入校验(不通过时提示原因)与号码打码
 */
public class CheckUtils {

    public static boolean checkInputIsNull(Context context, String value, String label) {
        // TextUtils.isEmpty is true for both null and "", so a null value also fails. A string of
        // spaces passes, which is why callers trim first.
        if (TextUtils.isEmpty(value)) {
            ToastUtils.toast(context, "请输入" + label);
            return false;
        }
        return true;
    }

    //账号:4-20 位字母、数字或下划线
    public static boolean checkUserAccount(Context context, String account) {
        if (!checkInputIsNull(context, account, "账号")) {
            return false;
        }
        // For example, "ab_1" passes at four characters, while "ab" or "ab-1" fail.
        if (!account.matches("^[A-Za-z0-9_]{4,20}$")) {
            ToastUtils.toast(context, "账号为4-20位字母、数字或下划线");
            return false;
        }
        return true;
    }

    //手机号:1 开头的 11 位数字
    public static boolean checkMobile(Context context, String mobile) {
        if (!checkInputIsNull(context, mobile, "手机号")) {
            return false;
        }
        if (!mobile.matches("^1\\d{10}$")) {
            ToastUtils.toast(context, "请输入正确的手机号");
            return false;
        }
        return true;
    }

    //密码:6-20 位
    public static boolean checkPwd(Context context, String pwd) {
        if (!checkInputIsNull(context, pwd, "密码")) {
            return false;
        }
        // The length is counted in chars: "12345" fails and "123456" passes.
        if (pwd.length() < 6 || pwd.length() > 20) {
            ToastUtils.toast(context, "密码为6-20位");
            return false;
        }
        return true;
    }

    //身份证号只显示首末各 4 位
    public static String hideId(String id) {
        // Keeps the first and last four characters and puts one star for each character between
        // them. For example, "1234567890" becomes "1234**7890".
        if (id == null || id.length() < 8) {
            return id;
        }
        StringBuilder sb = new StringBuilder(id.substring(0, 4));
        for (int i = 4; i < id.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(id.substring(id.length() - 4)).toString();
    }

    //手机号中间四位打码
    public static String phoneNumberHiddenMethod(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        // "13812345678" becomes "138****5678". For longer input, everything from index 7 onward is
        // kept.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
