/*
 * Restricts a Long parameter, for lint, to the activity lifecycle values RxLifeActivity emits.
 */
package com.dalvidex.ehealth_lib.base.rx

import android.support.annotation.LongDef
import kotlin.annotation.AnnotationRetention

/**
 * rx生命周期关联的事件
 */
@LongDef(
    RxLifeActivity.CREATE,
    RxLifeActivity.START,
    RxLifeActivity.RESUME,
    RxLifeActivity.PAUSE,
    RxLifeActivity.STOP,
    RxLifeActivity.DESTROY
)
/**
 * Source retention: checked by lint only, gone at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ActivityEvent
