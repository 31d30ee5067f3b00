package com.github.promeg.pinyinhelper;

import android.icu.text.Transliterator;

import java.util.Locale;

/**
 * Stand-in for TinyPinyin: the pinyin of one Chinese character in upper case without tone marks
 * (through the platform's ICU Han-Latin transliteration); any other character comes back as itself.
 */
public class Pinyin {

    private static Transliterator transliterator;

    public static boolean isChinese(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }

    public static String toPinyin(char c) {
        if (!isChinese(c)) {
            return String.valueOf(c);
        }
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(String.valueOf(c)).trim().toUpperCase(Locale.ROOT);
    }
}
