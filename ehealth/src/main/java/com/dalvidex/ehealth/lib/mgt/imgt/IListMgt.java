/*
 * Common contract for managers of one entity type: insert or update, remove, list all, clear, log
 * state, and fetch the latest member, which may be null.
 */
package com.dalvidex.ehealth.lib.mgt.imgt;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

/**
 * 管理列表内容的接口
 */
public interface IListMgt<T> {
    /**
     * 用于插入或更新
     * @param member 实体类
     */
    void addToMgt(@NonNull T member);
    void remove(@NonNull T obj);
    void checkMgtStatus();
    // 要求有排列顺序
    List<T> getAll();
    @Nullable
    T getLastMember();
    void clear();
}
