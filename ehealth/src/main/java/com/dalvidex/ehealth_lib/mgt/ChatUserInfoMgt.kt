/*
 * Keeps ChatUserInfo records in a greenDAO table behind the IListMgt interface, taking the DAO
 * from the injected DaoSession when the object is built. Adds, removes and clears act directly on
 * the table. getAll loads every row, and checkMgtStatus walks that list to log each record.
 */
package com.dalvidex.ehealth_lib.mgt

import com.dalvidex.ehealth_lib.mgt.imgt.IListMgt
import com.dalvidex.ehealth_lib.model.account.ChatUserInfo
import com.dalvidex.ehealth_lib.model.account.ChatUserInfoDao
import com.dalvidex.ehealth_lib.model.account.DaoSession
import com.dalvidex.ehealth_lib.util.LogUtil
import javax.inject.Inject

/**
 * Backed by the greenDAO table, so every operation reads or writes the database.
 */
class ChatUserInfoMgt @Inject constructor(daoSession: DaoSession) : IListMgt<ChatUserInfo> {

    var chatUserInfoDao: ChatUserInfoDao

    init {
        // The DAO is fetched once here, so every later call goes through this same session's DAO.
        this.chatUserInfoDao = daoSession.chatUserInfoDao
    }

    override fun addToMgt(t: ChatUserInfo) {
        // Overwrites any existing row with the same key instead of failing.
        this.chatUserInfoDao.insertOrReplace(t)
    }

    override fun checkMgtStatus() {
        for (chatUserInfo in getAll()) {
            // A present ryToken is logged as "***" so its value never reaches the log; a null
            // token prints as null.
            LogUtil.logv("idNo: " + chatUserInfo.idNo
                    + "; crtTimeStamp: " + chatUserInfo.crtTimeStamp
                    + "; defaultGroupId: " + chatUserInfo.defaultGroupId
                    + "; groups: " + chatUserInfo.groups
                    + "; imagePath: " + chatUserInfo.imagePath
                    + "; nickyName: " + chatUserInfo.nickyName
                    + "; roleType: " + chatUserInfo.roleType
                    + "; ryToken: " + (if (chatUserInfo.ryToken != null) "***" else null)
                    + "; sysUserId: " + chatUserInfo.sysUserId
                    + "; teams: " + chatUserInfo.teams
                    + "; uptTimeStamp: " + chatUserInfo.uptTimeStamp
                    + "; userId: " + chatUserInfo.userId
                    + "; userName: " + chatUserInfo.userName)
        }
    }
    /**
     * Always null; no ordering is tracked.
     */
    override fun getLastMember(): ChatUserInfo? = null

    /**
     * Each call reloads all rows; an empty table yields an empty list, and then checkMgtStatus
     * logs nothing.
     */
    override fun getAll(): List<ChatUserInfo> = this.chatUserInfoDao.loadAll()

    override fun remove(t: ChatUserInfo) {
        this.chatUserInfoDao.delete(t)
    }

    override fun clear() {
        // Empties the whole table, including rows never loaded through getAll.
        this.chatUserInfoDao.deleteAll()
    }
}
