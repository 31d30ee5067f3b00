/*
 * Encrypts and decrypts strings with AES/ECB/PKCS5Padding under one fixed key, moving between
 * UTF-8 text and standard Base64 without line breaks. Both directions map null input or any
 * exception to an empty string, so an empty result cannot tell a failure from an empty plaintext.
 */
package com.dalnetix.yz.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 加解密(AES/ECB/PKCS5Padding，Base64 文本)
 */
public class Aes {
    private static final String KEY = "yzjsTnnIldChk852";
    private static final String MODE = "AES/ECB/PKCS5Padding";

    public static String aesEncrypt(String content) {
        if (content == null) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(MODE);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            byte[] bytes = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtil.e("aesEncrypt " + e);
            return "";
        }
    }

    public static String aesDecrypt(String content) {
        if (content == null) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(MODE);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            // Expects the standard Base64 alphabet that aesEncrypt produces; wrong padding, a
            // different key or invalid Base64 throws and ends in the empty-string branch.
            byte[] bytes = cipher.doFinal(Base64.decode(content, Base64.NO_WRAP));
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtil.e("aesDecrypt " + e);
            return "";
        }
    }
}
