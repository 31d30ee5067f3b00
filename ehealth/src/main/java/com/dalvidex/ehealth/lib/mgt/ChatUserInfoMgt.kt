/*
 * Stores ChatUserInfo rows through the greenDAO DAO taken from the session it is given, and can
 * dump them to the verbose log. addToMgt uses insertOrReplace, so adding a record whose key
 * already exists overwrites that row. Reads either load every row or look one up by idNo. The
 * injected constructor takes any session, while newInstance lazily builds one shared instance on
 * its own dev session over "eh.db".
 */
package com.dalvidex.ehealth.lib.mgt

import com.dalvidex.ehealth.lib.EhApplication
import com.dalvidex.ehealth.lib.greendao.ChatUserInfoDao
import com.dalvidex.ehealth.lib.greendao.DaoMaster
import com.dalvidex.ehealth.lib.greendao.DaoSession
import com.dalvidex.ehealth.lib.mgt.imgt.IListMgt
import com.dalvidex.ehealth.lib.model.account.ChatUserInfo
import com.dalvidex.ehealth.lib.util.logv
import javax.inject.Inject

class ChatUserInfoMgt @Inject constructor(daoSession: DaoSession) : IListMgt<ChatUserInfo> {

    override fun checkMgtStatus() {
        // Logs every stored row field by field, with ryToken masked as *** so its value never
        // reaches the log.
        getAll().forEach { chatUserInfo ->
            ("idNo: ${chatUserInfo.idNo}; crtTimeStamp: ${chatUserInfo.crtTimeStamp}; " +
                    "defaultGroupId: ${chatUserInfo.defaultGroupId}; groups: ${chatUserInfo.groups}; " +
                    "imagePath: ${chatUserInfo.imagePath}; nickyName: ${chatUserInfo.nickyName}; " +
                    "roleType: ${chatUserInfo.roleType}; ryToken: ***; " +
                    "sysUserId: ${chatUserInfo.sysUserId}; teams: ${chatUserInfo.teams}; " +
                    "uptTimeStamp: ${chatUserInfo.uptTimeStamp}; userId: ${chatUserInfo.userId}; " +
                    "userName: ${chatUserInfo.userName}").logv()
        }
    }

    var chatUserInfoDao: ChatUserInfoDao = daoSession.chatUserInfoDao

    override fun getLastMember(): ChatUserInfo? {
        // Always null, whatever rows are stored.
        return null
    }

    override fun addToMgt(t: ChatUserInfo) {
        chatUserInfoDao.insertOrReplace(t)
    }

    override fun getAll(): MutableList<ChatUserInfo> = chatUserInfoDao.loadAll()

    override fun remove(t: ChatUserInfo) {
        chatUserInfoDao.delete(t)
    }

    override fun clear() {
        chatUserInfoDao.deleteAll()
    }

    fun getChatUserById(idNo: String): ChatUserInfo? {
        val whereCondition = ChatUserInfoDao.Properties.IdNo.eq(idNo)
        val queryBuilder = chatUserInfoDao.queryBuilder().where(whereCondition)
        // unique gives null when no row has this idNo and throws if more than one row matches.
        val unique = queryBuilder.unique()
        return unique
    }

    companion object {
        private var chatUserInfoMgt: ChatUserInfoMgt? = null
        fun newInstance(): ChatUserInfoMgt{
            // Only the first call opens a session on "eh.db". Every later call returns that same
            // instance and creates no new session.
            if (chatUserInfoMgt == null){
                val mDaoSession = DaoMaster.newDevSession(EhApplication.getContext(), "eh.db")
                chatUserInfoMgt = ChatUserInfoMgt(mDaoSession)
            }
            return chatUserInfoMgt as ChatUserInfoMgt
        }
    }
}
