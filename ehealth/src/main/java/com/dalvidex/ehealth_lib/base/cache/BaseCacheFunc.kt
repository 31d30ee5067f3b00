/*
 * Lets a data-loading object fetch through the shared CacheMgt. initDataWithCache passes the
 * request to Async.checkCache with this object and the view, then hands each result to a callback,
 * or null when the stream errors.
 */
package com.dalvidex.ehealth_lib.base.cache

import com.dalvidex.ehealth_lib.EhApplication
import com.dalvidex.ehealth_lib.http.async.Async
import com.dalvidex.ehealth_lib.http.async.AsyncSubscriber
import com.dalvidex.ehealth_lib.mgt.CacheMgt
import java.lang.reflect.Type
import rx.Observable

interface BaseCacheFunc<T>: CacheMgt.ICacheMgt{

    val parseType: Type

    val defaultFuncId: Int
        get() = getCacheMgt().DEFAULT_FUNC_ID

    /**
     * The key combines the implementing runtime class, defaultFuncId and parseType, so two loads
     * from the same class and type share one key unless defaultFuncId is overridden.
     */
    override val cacheKey: CacheMgt.CacheKey
        get() = CacheMgt.CacheKey(javaClass, defaultFuncId, parseType)

    /**
     * The application's one CacheMgt, from its component.
     */
    override fun getCacheMgt(): CacheMgt = (EhApplication.getContext() as EhApplication).appComponent.cacheMgt()

    fun initDataWithCache(mView: BaseCacheView,
                          reqOb: Observable<T>,
                          refreshListView: (T?) -> Unit = { _ ->}){
        val checkOb = Async.checkCache(this, mView, reqOb)

        checkOb.subscribe(object : AsyncSubscriber<T>(mView) {
            override fun onNext(t: T & Any) {
                refreshListView(t)
            }

            // The base error handling runs first; the callback then receives null so the list can
            // still refresh after a failure.
            override fun onError(e: Throwable) {
                super.onError(e)
                refreshListView(null)
            }
        })
    }
}
