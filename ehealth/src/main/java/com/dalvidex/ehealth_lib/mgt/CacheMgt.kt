/*
 * A singleton string cache held in memory, keyed by a target class and a function id, and backed
 * by an Android LruCache. Its capacity is counted in bytes of the cached strings. The init block
 * calls create, so the lateinit cache exists before any other member is used. Callers add, read,
 * remove or evict entries through the IMapMgt methods.
 */
package com.dalvidex.ehealth_lib.mgt

import android.os.Build
import android.util.LruCache
import com.dalvidex.ehealth_lib.mgt.imgt.IMapMgt
import com.dalvidex.ehealth_lib.util.LogUtil
import java.lang.reflect.Type
import java.nio.charset.Charset
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class CacheMgt
@Inject
constructor() : IMapMgt<CacheMgt.CacheKey, String> {
    val DEFAULT_FUNC_ID = 0

    lateinit var mMemoryCache: LruCache<CacheKey, String>

    // an eighth of the maximum heap, used as the cache capacity
    val maxMemory = Runtime.getRuntime().maxMemory().toInt() / 8

    // This runs after the maxMemory initializer because declarations execute in textual order. If
    // it came earlier, create would see 0, which LruCache rejects.
    init {
        create()
    }

    final override fun create() {
        mMemoryCache = object : LruCache<CacheKey, String>(maxMemory) {
            // Entries are measured in bytes, matching the byte-based maxMemory. For example, a 256
            // MB maximum heap allows about 32 MB of strings.
            override fun sizeOf(key: CacheKey?, value: String?): Int {
                if (value != null) {
                    return value.toByteArray(Charset.defaultCharset()).size
                }
                return super.sizeOf(key, value)
            }
        }
    }

    /**
     * 内存
     * @param maxSize
     */
    fun setMemoryCacheSize(maxSize: Int) {
        // LruCache.resize exists only from API 21. On older devices this call does nothing.
        if (Build.VERSION.SDK_INT >= 21) {
            mMemoryCache.resize(maxSize)
        }
    }

    override fun addToMgt(k: CacheKey, v: String) {
        mMemoryCache.put(k, v)
    }

    override fun remove(k: CacheKey) {
        mMemoryCache.remove(k)
    }

    // A missing key yields "", so callers cannot tell a miss from a stored empty string.
    override operator fun get(k: CacheKey): String {
        return mMemoryCache.get(k) ?: ""
    }

    override val all: Map<CacheKey, String>
        get() = mMemoryCache.snapshot()

    override fun checkMgtStatus() {
        LogUtil.logv(mMemoryCache.toString())
    }

    override fun clear() {
        mMemoryCache.evictAll()
    }

    // Equality compares only the targetClass hash and funcId, and ignores parseType. Keys that
    // differ only in parseType therefore share an entry. hashCode uses the same two fields.
    open class CacheKey(var targetClass: Class<*>, var funcId: Int, var parseType: Type) {
        override fun equals(other: Any?): Boolean {
            if (other == null) {
                return false
            } else if (this === other) {
                return true
            }
            return other is CacheKey && other.targetClass.hashCode() == targetClass.hashCode() && other.funcId == funcId
        }

        override fun hashCode(): Int {
            return funcId + targetClass.hashCode()
        }
    }


    interface ICacheMgt {
        val cacheKey: CacheKey

        fun getCacheMgt(): CacheMgt
    }
}
