/*
 * Exposes the application's Resources through a context fetched once, when this file's class is
 * first loaded.
 */
@file:JvmName("ResUtil")
@file:JvmMultifileClass

package com.dalvidex.ehealth_lib.util

import android.content.res.Resources
import com.dalvidex.ehealth_lib.EhApplication

private var _context = EhApplication.getContext()

fun getResources(): Resources{
    return _context.resources
}
