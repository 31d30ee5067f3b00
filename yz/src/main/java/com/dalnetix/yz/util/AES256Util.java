/*
 * Encrypts text with AES in ECB mode and PKCS5 padding under a fixed key, returning URL-safe
 * Base64; null input or any failure gives an empty string.
 */
package com.dalnetix.yz.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-256 加密(互联网医院链接里的身份证号)
 */
public class AES256Util {
    private static final String KEY = "yzjkInternetHospitalAes256Key032";

    public static String aesEncrypt(String content) {
        if (content == null) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] bytes = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            // URL_SAFE swaps + and / for - and _, and NO_WRAP drops line breaks, so the result can
            // sit in a link; = padding is kept.
            return Base64.encodeToString(bytes, Base64.NO_WRAP | Base64.URL_SAFE);
        } catch (Exception e) {
            LogUtil.e("aes256Encrypt " + e);
            return "";
        }
    }
}
