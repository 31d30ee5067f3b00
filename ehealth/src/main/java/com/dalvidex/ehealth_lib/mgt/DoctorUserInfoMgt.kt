/*
 * Manages doctor profile records in a greenDAO table through the DAO taken from the injected
 * session. Adding an entity inserts or overwrites a row. The other methods read, delete or log
 * whole-table contents. getByIDNo clears the DAO's identity scope before querying, so it reads
 * fresh rows.
 */
package com.dalvidex.ehealth_lib.mgt

import com.dalvidex.ehealth_lib.mgt.imgt.IListMgt
import com.dalvidex.ehealth_lib.model.account.DaoSession
import com.dalvidex.ehealth_lib.model.account.DoctorUserInfo
import com.dalvidex.ehealth_lib.model.account.DoctorUserInfoDao
import com.dalvidex.ehealth_lib.util.LogUtil
import javax.inject.Inject
import org.greenrobot.greendao.query.QueryBuilder

class DoctorUserInfoMgt @Inject constructor(daoSession: DaoSession) : IListMgt<DoctorUserInfo> {

    var doctorUserInfoDao: com.dalvidex.ehealth_lib.model.account.DoctorUserInfoDao

    init {
        this.doctorUserInfoDao = daoSession.doctorUserInfoDao
    }

    /**
     * An entity whose key already exists overwrites the stored row instead of failing.
     */
    override fun addToMgt(t: DoctorUserInfo) {
        this.doctorUserInfoDao.insertOrReplace(t)
    }

    /**
     * Loads the full table and writes one verbose log line per record.
     */
    override fun checkMgtStatus() {
        for (doctorUserInfo in getAll()) {
            LogUtil.logv("idNo: " + doctorUserInfo.idNo
                    + "; attitudeNum: " + doctorUserInfo.attitudeNum
                    + "; departmentId: " + doctorUserInfo.departmentId
                    + "; departmentName: " + doctorUserInfo.departmentName
                    + "; effectNum: " + doctorUserInfo.effectNum
                    + "; expertDesc: " + doctorUserInfo.expertDesc
                    + "; expertId: " + doctorUserInfo.expertId
                    + "; expertName: " + doctorUserInfo.expertName
                    + "; expertSpeciality: " + doctorUserInfo.expertSpeciality
                    + "; expertTitle: " + doctorUserInfo.expertTitle
                    + "; hospitalCode: " + doctorUserInfo.hospitalCode
                    + "; hospitalName: " + doctorUserInfo.hospitalName
                    + "; imgUrl: " + doctorUserInfo.imgUrl
            )
        }
    }
    /**
     * Always returns null, because no order of members is tracked.
     */
    override fun getLastMember(): DoctorUserInfo? = null

    override fun getAll(): List<DoctorUserInfo> = this.doctorUserInfoDao.loadAll()

    override fun remove(t: DoctorUserInfo) {
        this.doctorUserInfoDao.delete(t)
    }

    override fun clear() {
        this.doctorUserInfoDao.deleteAll()
    }

    /**
     * detachAll empties the DAO identity scope, so the query builds entities from the database
     * rather than returning cached instances.
     */
    private fun getQueryBuilder(): QueryBuilder<DoctorUserInfo> {
        doctorUserInfoDao.detachAll()
        return doctorUserInfoDao.queryBuilder()
    }

    fun getByIDNo(idNo: String): DoctorUserInfo? {
        // unique() returns null when no row matches, and greenDAO throws when more than one row
        // matches.
        return getQueryBuilder().where(DoctorUserInfoDao.Properties.IdNo.eq(idNo)).unique()
    }
}
