/*
 * Stores DoctorUserInfo rows through the greenDAO DAO taken from the session it is given, and can
 * dump them to the verbose log. Adds use insertOrReplace, so a record with an existing key
 * replaces the stored row. Lookup by idNo goes through getQueryBuilder, which clears the DAO's
 * identity scope first so the results come fresh from the database. newInstance lazily builds one
 * shared instance on a dev session over "eh.db"; the injected constructor accepts any session.
 */
package com.dalvidex.ehealth.lib.mgt

import com.dalvidex.ehealth.lib.EhApplication
import com.dalvidex.ehealth.lib.greendao.DaoMaster
import com.dalvidex.ehealth.lib.greendao.DaoSession
import com.dalvidex.ehealth.lib.greendao.DoctorUserInfoDao
import com.dalvidex.ehealth.lib.mgt.imgt.IListMgt
import com.dalvidex.ehealth.lib.model.account.DoctorUserInfo
import com.dalvidex.ehealth.lib.util.logv
import javax.inject.Inject
import org.greenrobot.greendao.query.QueryBuilder

class DoctorUserInfoMgt @Inject constructor(daoSession: DaoSession) : IListMgt<DoctorUserInfo> {
    override fun checkMgtStatus() {
        // Logs every stored doctor row, one line per row.
        getAll().forEach { doctor ->
            ("idNo: ${doctor.idNo}; attitudeNum: ${doctor.attitudeNum}; departmentId: ${doctor.departmentId}; departmentName: ${doctor.departmentName}; " +
                    "effectNum: ${doctor.effectNum}; expertDesc: ${doctor.expertDesc}; expertId: ${doctor.expertId}; expertName: ${doctor.expertName}; " +
                    "expertSpeciality: ${doctor.expertSpeciality}; expertTitle: ${doctor.expertTitle}; hospitalCode: ${doctor.hospitalCode}; hospitalName: ${doctor.hospitalName}; " +
                    "imgUrl: ${doctor.imgUrl}").logv()
        }
    }

    var doctorUserInfoDao: DoctorUserInfoDao = daoSession.doctorUserInfoDao
    override fun getLastMember(): DoctorUserInfo? {
        return null
    }

    override fun addToMgt(t: DoctorUserInfo) {
        doctorUserInfoDao.insertOrReplace(t)
    }

    override fun getAll(): MutableList<DoctorUserInfo> = doctorUserInfoDao.loadAll()

    override fun remove(t: DoctorUserInfo) {
        doctorUserInfoDao.delete(t)
    }

    override fun clear() {
        doctorUserInfoDao.deleteAll()
    }

    private fun getQueryBuilder(): QueryBuilder<DoctorUserInfo>{
        // detachAll empties the DAO's identity scope. Without it, the query could return an entity
        // already held in memory, including unsaved local changes, instead of the row as it is
        // stored.
        doctorUserInfoDao.detachAll()
        return doctorUserInfoDao.queryBuilder()
    }

    /**
     * Returns null when no row has this idNo and throws if several rows match.
     */
    fun getByIDNo(idNo: String): DoctorUserInfo? = getQueryBuilder().where(DoctorUserInfoDao.Properties.IdNo.eq(idNo)).unique()


    companion object {

        private var doctorUserInfoMgt: DoctorUserInfoMgt? = null
        fun newInstance(): DoctorUserInfoMgt{
            // Only the first call creates the session; every later call returns the same instance.
            if (doctorUserInfoMgt == null){
                val mDaoSession = DaoMaster.newDevSession(EhApplication.getContext(), "eh.db")
                doctorUserInfoMgt = DoctorUserInfoMgt(mDaoSession)
            }
            return doctorUserInfoMgt as DoctorUserInfoMgt
        }
    }
}
