/*
 * Reads a text file from the app's assets into one string.
 */
package com.dalvidex.ehealth_lib.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * assets 目录下文件读取
 */
public class AssetsUtil {

    /**
     * assets 下文本文件（UTF-8）的内容；读不到时为空串
     */
    public static String getJson(String fileName, Context context) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line breaks, so a file with the lines "a" and "b" returns "ab".
                // On an IOException the error is logged and the text read so far is returned.
                sb.append(line);
            }
        } catch (IOException e) {
            LogUtil.loge(e);
        }
        return sb.toString();
    }
}
