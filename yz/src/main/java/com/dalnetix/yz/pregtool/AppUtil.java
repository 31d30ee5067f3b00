/*
 * Reports a click as a repeat when it comes under 1000 ms after the last accepted click; one
 * static timestamp serves every caller.
 */
package com.dalnetix.yz.pregtool;

/**
 * 防止按钮连点:两次点击间隔不到 1 秒算连点
 */
public class AppUtil {
    private static long lastClickTime;

    public static synchronized boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
