/*
 * Keeps drug reminders in a database through a DAO taken from the injected session, with no
 * in-memory cache. newInstance lazily opens one shared session for all later instances. addAllDrug
 * wipes the whole table before inserting reminders built from drugs.
 */
package com.dalvidex.ehealth_lib.mgt

import android.content.Context

import com.dalvidex.ehealth_lib.mgt.imgt.IListMgt
import com.dalvidex.ehealth_lib.model.account.DaoMaster
import com.dalvidex.ehealth_lib.model.account.DaoSession
import com.dalvidex.ehealth_lib.model.drug.Drug
import com.dalvidex.ehealth_lib.model.drug.DrugRemind
import com.dalvidex.ehealth_lib.model.drug.DrugRemindDao
import com.dalvidex.ehealth_lib.model.drug.helper.setDataByDrug

import javax.inject.Inject

class DrugRemindMgt @Inject constructor(daoSession: DaoSession) : IListMgt<DrugRemind> {

    var drugRemindDao: DrugRemindDao = daoSession.drugRemindDao

    companion object {
        private var sDaoSession: DaoSession? = null

        @Synchronized
        fun newInstance(context: Context): DrugRemindMgt {

            // The first call opens the helper and session on "eh.db"; later calls reuse that session.
            sDaoSession?.let { return DrugRemindMgt(it) }
            val mHelper = DaoMaster.DevOpenHelper(context.applicationContext, "eh.db", null)
            val db = mHelper.writableDatabase
            val mDaoMaster = DaoMaster(db)
            val mDaoSession = mDaoMaster.newSession()
            sDaoSession = mDaoSession
            return DrugRemindMgt(mDaoSession)
        }
    }

    override fun addToMgt(t: DrugRemind) {
        // insertOrReplace lets a reminder whose key already exists overwrite the stored row
        // instead of failing as a duplicate.
        drugRemindDao.insertOrReplace(t)
    }

    override fun remove(t: DrugRemind) {
        drugRemindDao.delete(t)
    }

    override fun getLastMember(): DrugRemind? = null

    override fun checkMgtStatus() {
        for (remind in getAll()) {

        }
    }

    fun addAll(drugRemindList: List<DrugRemind>?) {
        // A null list is ignored; otherwise all rows are written in one transaction.
        if (drugRemindList != null) {
            drugRemindDao.insertOrReplaceInTx(drugRemindList)
        }
    }

    /**
     * Replaces every stored reminder with reminders built from the given drugs.
     */
    @JvmName("addAllDrug")
    fun addAllDrug(drugList: MutableList<Drug>, userId: String, userName: String) {

        // clear() deletes every reminder, including other users' rows, so an empty drugList leaves
        // the table empty.
        clear()

        val list: List<DrugRemind> = drugList.map { DrugRemind().setDataByDrug(it, userId, userName) }

        addAll(list)
    }

    override fun getAll(): MutableList<DrugRemind> {
        return drugRemindDao.loadAll()
    }

    override fun clear() {
        drugRemindDao.deleteAll()
    }

    fun getAllByUserId(userId: String): MutableList<DrugRemind> {
        // Returns only rows whose UserId equals userId, falling back to an empty list.
        return drugRemindDao.queryBuilder().where(DrugRemindDao.Properties.UserId.eq(userId)).list() ?: mutableListOf()
    }
}
