/*
 * Source-only IntDef annotation that limits a Long parameter to the ten RxLifeFragment lifecycle
 * constants, so lint flags any other value passed to bindUntilEvent.
 */
package com.dalvidex.ehealth.lib.base.rx

import android.support.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * Fragment 基本生命周期事件
 *
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(RxLifeFragment.ATTACH, RxLifeFragment.CREATE, RxLifeFragment.CREATE_VIEW, RxLifeFragment.START,
        RxLifeFragment.RESUME, RxLifeFragment.PAUSE, RxLifeFragment.STOP, RxLifeFragment.DESTROY_VIEW,
        RxLifeFragment.DESTROY, RxLifeFragment.DETACH)
annotation class FragmentEvent
