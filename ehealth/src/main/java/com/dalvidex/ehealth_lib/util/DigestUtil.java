/*
 * Hashes the UTF-8 bytes of a string with MD5 and returns the 16-byte digest as 32 lowercase hex
 * characters, or an empty string if the runtime has no MD5 provider.
 */
package com.dalvidex.ehealth_lib.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要工具类
 */
public class DigestUtil {

    /**
     * 32位小写MD5
     */
    public static String md5Just(String str) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(str.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                // %02x prints a byte's unsigned value with a leading zero, so 0x0f gives "0f" and
                // -1 gives "ff".
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
