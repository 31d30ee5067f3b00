/*
 * Restricts a Long parameter, for lint, to the ten fragment lifecycle values RxLifeFragment emits;
 * bindUntilEvent and bindUntilFragmentEvent use it.
 */
package com.dalvidex.ehealth_lib.base.rx

import android.support.annotation.LongDef
import kotlin.annotation.AnnotationRetention

/**
 * rx生命周期关联的事件
 */
@LongDef(
    RxLifeFragment.ATTACH,
    RxLifeFragment.CREATE,
    RxLifeFragment.CREATE_VIEW,
    RxLifeFragment.START,
    RxLifeFragment.RESUME,
    RxLifeFragment.PAUSE,
    RxLifeFragment.STOP,
    RxLifeFragment.DESTROY_VIEW,
    RxLifeFragment.DESTROY,
    RxLifeFragment.DETACH
)
/**
 * Source retention only, so nothing of it remains at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class FragmentEvent
