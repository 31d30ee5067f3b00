package com.dalvidex.ehealth.lib.base.cache

import com.dalvidex.ehealth.lib.http.async.Async
import com.dalvidex.ehealth.lib.http.async.AsyncSubscriber
import com.dalvidex.ehealth.lib.mgt.CacheMgt
import java.lang.reflect.Type
import rx.Observable

interface BaseCacheFunc<T>: CacheMgt.ICacheMgt{

    val parseType: Type

    val defaultFuncId: Int
        get() = CacheMgt.DEFAULT_FUNC_ID

    /**
     * The key combines the implementing class, the func id and the parse type, so one class can
     * keep separate caches by overriding defaultFuncId.
     */
    override val cacheKey: CacheMgt.CacheKey
        get() = CacheMgt.CacheKey(javaClass, defaultFuncId, parseType)

    override val cacheMgt: CacheMgt
        get() = CacheMgt

    fun initDataWithCache(mView: BaseCacheView,
                          reqOb: Observable<T>,
                          refreshListView: (T?) -> Unit = { _ ->}){
        val checkOb = Async.checkCache(this, mView, reqOb)

        checkOb.subscribe(object : AsyncSubscriber<T>(mView) {
            override fun onNext(t: T) {
                refreshListView(t)
            }

            // On error the list is still refreshed, with null, after the base subscriber's
            // handling.
            override fun onError(e: Throwable) {
                super.onError(e)
                refreshListView(null)
            }
        })
    }
}
