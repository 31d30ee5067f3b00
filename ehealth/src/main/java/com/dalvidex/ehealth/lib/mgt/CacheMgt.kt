/*
 * Keeps string values in one process-wide in-memory LRU cache, keyed by CacheKey and capped by the
 * total byte size of the stored strings. The object's init calls create once, so mMemoryCache is
 * set before any add, get, remove, resize or clear call. Calling create again replaces the cache
 * and drops every entry. Lookups that miss return an empty string instead of null.
 */
package com.dalvidex.ehealth.lib.mgt

import android.os.Build
import android.util.LruCache
import com.dalvidex.ehealth.lib.mgt.imgt.IMapMgt
import com.dalvidex.ehealth.lib.util.logv
import java.lang.reflect.Type
import java.nio.charset.Charset

object CacheMgt:
        IMapMgt<CacheMgt.CacheKey,String>{

    val DEFAULT_FUNC_ID:Int = 0 //缓存时，使用默认功能ＩＤ

    /**缓存大小：应用可用最大内存的1/8*/
    val maxMemory:Int = Runtime.getRuntime().maxMemory().toInt() / 8


    lateinit var mMemoryCache:LruCache<CacheKey,String>

    init {
        create()
    }

    override fun create() {
        mMemoryCache =
                object : LruCache<CacheKey, String>(maxMemory){
                    override fun sizeOf(key: CacheKey?, value: String?): Int {
                        // Each entry is weighed by its byte length in the default charset, which
                        // keeps it in the same unit as maxMemory. A null value falls back to the
                        // base sizeOf.
                        return value?.toByteArray(Charset.defaultCharset())?.size ?:
                                super.sizeOf(key, value)
                    }
                }
    }

    fun setMemoryCacheSize(maxSize:Int){
        // LruCache.resize exists only from API 21, so on older devices this call leaves the size
        // unchanged.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            mMemoryCache.resize(maxSize)
        }
    }

    override fun addToMgt(k: CacheKey, v: String) {
        mMemoryCache.put(k,v)
    }

    override fun remove(k: CacheKey) {
        mMemoryCache.remove(k)
    }

    override fun get(k: CacheKey): String = mMemoryCache.get(k) ?: ""

    /**
     * snapshot is a copy ordered from least to most recently used, so changing it does not touch
     * the cache.
     */
    override fun getAll(): MutableMap<CacheKey, String> = mMemoryCache.snapshot()

    override fun checkMgtStatus() {
        mMemoryCache.toString().logv()
    }

    override fun clear() {
        mMemoryCache.evictAll()
    }

    /**功能简述: 缓存key
     *
     * 功能详细描述:
     * 相同构造对象可以视为相同
     *
     * @Exception 无异常
     *
     * 异常影响:无影响
     */
    open class CacheKey(var targetClass:Class<*>, var funcId:Int, var parseType:Type){

        override fun equals(other: Any?): Boolean {
            when {
                other == null -> return false

                this === other -> return true

                other is CacheKey -> {
                    // Only the class hash code and funcId are compared and parseType is ignored,
                    // so keys that differ only in parseType share one entry.
                    return (other.targetClass.hashCode() == this.targetClass.hashCode()
                            && other.funcId == this.funcId)
                }

                else -> return false
            }
        }

        /**
         * This uses the same two fields as equals. Different keys can still collide: funcId 1 with
         * class hash 10 and funcId 2 with class hash 9 both give 11, but equals still tells them
         * apart.
         */
        override fun hashCode(): Int = funcId + targetClass.hashCode()
    }

    interface ICacheMgt{
        fun getCacheMgt():CacheMgt

        fun getCacheKey():CacheKey

    }

}
