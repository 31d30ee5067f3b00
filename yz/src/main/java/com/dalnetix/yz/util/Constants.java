package com.dalnetix.yz.util;

public class Constants {
    /**
     * 是否加密传输:为 true 时 RequstCenter 把请求体换成 {"aesData": Aes.aesEncrypt(json)}，并解密返回内容
     */
    public static boolean isShow = false;

    //空字符串处理
    public static String judText(String text) {
        if (text == null) {
            return "";
        }
        return text;
    }
}
