package com.dalvidex.ehealth.lib.model.common

/**
 * paramValue is nullable and stays null until it is set. The other fields default to empty.
 */
data class ProductParam<T>(
        var paramKey: String = "",
        var paramValue: T? = null,
        var paramDesc: String = ""
)
