package com.dalvidex.ehealth_lib.mgt.imgt;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

/**
 * Common contract for the managers. An implementation may leave some members empty or return null
 * from getAll(), as HspsServiceMgt does.
 */
public interface IListMgt<T> {
    /**
     * get a member
     *
     * @return member
     */
    @Nullable
    T getLastMember();

    /**
     * add a member to mgt
     *
     * @param member
     */
    void addToMgt(@NonNull T member);

    /**
     * remove member from mgt
     *
     * @param member
     */
    void remove(@NonNull T member);

    /**
     * check mgt status
     */
    void checkMgtStatus();

    /**
     * get all members from mgt
     *
     * @return list of member
     */
    List<T> getAll();

    /**
     * clear members in mgt
     */
    void clear();
}
