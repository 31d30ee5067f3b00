/*
 * Checks a search key against a string, ignoring case, by its full pinyin or pinyin initials, or
 * by plain characters. Each character is turned into pinyin one at a time and uppercased before
 * the containment test.
 */
package com.dalvidex.ehealth_lib.util

import com.github.promeg.pinyinhelper.Pinyin

/**
* 过滤工具(拼音、汉字)
*/
object FilterUtil {

    /**
     * 检索条目是否包含key(拼音首字母)
     * @param key 要检索 key
     */
    fun isContainsPYAbbr(conditionStr: String, key: String): Boolean {
        var pySb = StringBuilder()
        (0..conditionStr.length - 1).forEach {
            var py = Pinyin.toPinyin(conditionStr[it]).uppercase()
            // Only the first letter of each character's pinyin is kept, so "张三" gives "ZS" and the
            // key "zs" matches.
            pySb.append(py[0])
        }
        var fullPY = pySb.toString()
        // An empty conditionStr returns false even when the key is empty.
        if (fullPY.length == 0) {
            return false
        }
        return fullPY.contains(key.uppercase())
    }

    /**
     * 检索条目是否包含key(拼音)
     * @param key 要检索 key
     */
    fun isContainsPY(conditionStr: String, key: String): Boolean {
        var pySb = StringBuilder()
        (0..conditionStr.length - 1).forEach {
            var py = Pinyin.toPinyin(conditionStr[it]).uppercase()
            // Syllables are joined without separators, so a key can span characters: "GSAN"
            // matches "ZHANGSAN".
            pySb.append(py)
        }
        var fullPY = pySb.toString()
        if (fullPY.length == 0) {
            return false
        }
        return fullPY.contains(key.uppercase())
    }

    /**
     * 检索条目是否包含key(汉字)
     * @param key 要检索 key
     */
    fun isContainsChar(conditionStr: String, key: String): Boolean {
        // Case-sensitive raw substring test, with no pinyin conversion.
        return conditionStr.contains(key)
    }

}
