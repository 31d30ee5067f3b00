/*
 * Static helpers that show short toasts, either at the platform's default position or centred on
 * screen with a plain text view.
 */
package com.dalnetix.yz.activity.login.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtils {
    public static void toast(Context context, final CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void toast(Context context, final int text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void toast(Context context, final String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
    /**
     * 中间显示
     * @param context
     * @param text
     */
    public static void toastCenter(Context context, final CharSequence text) {
        // The toast is built by hand because the centred variant supplies its own bare TextView in
        // place of the standard layout; no duration is set here.
        Toast toast = new Toast(context);
        TextView tv = new TextView(context);
        tv.setText(text);
        toast.setView(tv);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
