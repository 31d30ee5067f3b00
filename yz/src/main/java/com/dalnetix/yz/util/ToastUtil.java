/*
 * Keeps at most one toast showing by holding it in a static field and cancelling it before each
 * new message.
 */
package com.dalnetix.yz.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    private static Toast toast;

    /**
     * 显示 Toast
     *
     * @param msg :toast 内容
     */
    public static void showToast(String msg, Context context) {
        cancel();
        if (toast == null) {
            // Using the application context keeps the static Toast from holding on to an activity.
            toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
            toast.setText(msg);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }


    /**
     * 隐藏 Toast
     */
    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
