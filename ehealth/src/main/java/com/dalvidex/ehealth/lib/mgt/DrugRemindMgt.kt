/*
 * Persists medication reminders in the "eh.db" table through greenDAO, either one at a time or in
 * batches. The Drug overload of addAll empties the whole table and then writes one reminder per
 * Drug for the given user. Because the table is shared, that call also removes reminders belonging
 * to other users. getAllByUserId reads back only one user's rows. The synchronized newInstance
 * opens the database once and shares that session with every manager it returns.
 */
package com.dalvidex.ehealth.lib.mgt

import android.content.Context
import com.dalvidex.ehealth.lib.greendao.DaoMaster
import com.dalvidex.ehealth.lib.greendao.DaoSession
import com.dalvidex.ehealth.lib.greendao.DrugRemindDao
import com.dalvidex.ehealth.lib.mgt.imgt.IListMgt
import com.dalvidex.ehealth.lib.model.drug.Drug
import com.dalvidex.ehealth.lib.model.drug.DrugRemind
import com.dalvidex.ehealth.lib.model.drug.helper.setDataByDrug
import javax.inject.Inject
import kotlin.jvm.JvmName

/**
 * 服药提醒管理，使用greenDao

 */

class DrugRemindMgt @Inject constructor(daoSession: DaoSession) : IListMgt<DrugRemind> {
    /**
     * daoSession指定了 对应的数据库表
     * */
    var drugRemindDao:DrugRemindDao = daoSession.drugRemindDao

    /**
     * 删除全部提醒数据

     */
    override fun clear() {
        drugRemindDao.deleteAll()
    }

    override fun addToMgt(t: DrugRemind) {
        drugRemindDao.insertOrReplace(t)
    }

    override fun remove(t: DrugRemind) {
        drugRemindDao.delete(t)
    }

    override fun getLastMember(): DrugRemind? {
        return null
    }

    override fun getAll(): MutableList<DrugRemind> = drugRemindDao.loadAll()

    override fun checkMgtStatus() {
        getAll().forEach {
        }
    }

    /**
     * 批量插入或替换提醒数据

     */
    fun addAll(drugRemindList: List<DrugRemind>?) {
        if (drugRemindList != null) {
            // insertOrReplaceInTx writes the whole list in one transaction, replacing rows with
            // matching keys. A null list writes nothing.
            drugRemindDao.insertOrReplaceInTx(drugRemindList)
        }
    }


    /**
     * 删除老数据，重新插入新数据

     */
    @JvmName("addAllDrug")
    fun addAll(drugList: MutableList<Drug>, userId: String, userName: String) {
        // The table is emptied first, so afterwards it holds only reminders built from drugList.
        // An empty drugList therefore leaves no reminders at all.
        clear()
        // Each Drug becomes a new DrugRemind, filled by setDataByDrug with the given userId and
        // userName.
        addAll(drugList.map { DrugRemind().setDataByDrug(it, userId, userName) })
    }


    /**
     * 根据userId getAll
     */
    fun getAllByUserId(userId: String): MutableList<DrugRemind> =
            drugRemindDao.queryBuilder().where(DrugRemindDao.Properties.UserId.eq(userId)).list()
                    ?: mutableListOf()


    companion object {
        private var sDaoSession: DaoSession? = null

        // Synchronized so that concurrent first calls cannot each open the database. Each call
        // still returns a new manager object over the shared session.
        @Synchronized
        fun newInstance(context: Context):DrugRemindMgt{
            // The first call opens "eh.db" through a helper and session; later calls reuse that session.
            val cached = sDaoSession
            if (cached != null) return DrugRemindMgt(cached)
            // The application context is passed so that the helper does not hold on to a
            // short-lived context such as an Activity.
            val mHelper =  DaoMaster.DevOpenHelper(context.applicationContext,"eh.db",null)
            // writableDatabase opens or creates "eh.db", running the helper's create or upgrade
            // step if needed, before the DaoMaster wraps it.
            val db = mHelper.writableDatabase
            val mDaoMaster = DaoMaster(db)
            val mDaoSession = mDaoMaster.newSession()
            sDaoSession = mDaoSession
            return DrugRemindMgt(mDaoSession)
        }
    }
}
