/*
 * Key-value manager contract: create() builds the store that the other methods act on.
 */
package com.dalvidex.ehealth_lib.mgt.imgt

/**
 * 键值型管理器的公共约定（如 CacheMgt）
 */
interface IMapMgt<K, V> {
    fun create()

    fun addToMgt(k: K, v: V)

    fun remove(k: K)

    operator fun get(k: K): V

    val all: Map<K, V>

    fun checkMgtStatus()

    fun clear()
}
