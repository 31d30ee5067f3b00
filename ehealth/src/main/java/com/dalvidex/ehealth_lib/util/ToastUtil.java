package com.dalvidex.ehealth_lib.util;

import android.widget.Toast;

import com.dalvidex.ehealth_lib.EhApplication;

/**
 * 短提示：ToastUtil.kt 的顶层函数 showToast 经由此处显示
 */
public class ToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(EhApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
