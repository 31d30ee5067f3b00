/*
 * Holds one data-access object for each of seven entity types over a shared database, all built in
 * the constructor from a caller-supplied map of per-DAO configurations. Each configuration is
 * cloned before use, so the identity scopes set up here belong to this session rather than to the
 * shared map. The DAOs are then registered by entity class with the base session. clear() empties
 * every scope without touching stored rows.
 */
package com.dalvidex.ehealth_lib.model.account;

import com.dalvidex.ehealth_lib.model.disease.Disease;
import com.dalvidex.ehealth_lib.model.disease.DiseaseDao;
import com.dalvidex.ehealth_lib.model.drug.DrugRemind;
import com.dalvidex.ehealth_lib.model.drug.DrugRemindDao;
import com.dalvidex.ehealth_lib.model.hosdata.Hos;
import com.dalvidex.ehealth_lib.model.hosdata.HosDao;
import com.dalvidex.ehealth_lib.model.hosdata.HosParam;
import com.dalvidex.ehealth_lib.model.hosdata.HosParamDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are session-owned copies of each DAO's configuration. They carry the identity scopes
     * that clear() empties, so they are kept as fields after the DAOs are built.
     */
    private final DaoConfig chatUserInfoDaoConfig;
    private final DaoConfig doctorUserInfoDaoConfig;
    private final DaoConfig userLoginDaoConfig;
    private final DaoConfig diseaseDaoConfig;
    private final DaoConfig drugRemindDaoConfig;
    private final DaoConfig hosDaoConfig;
    private final DaoConfig hosParamDaoConfig;

    /**
     * There is one DAO per entity type, each bound to this session. The getters below return these
     * same instances on every call.
     */
    private final ChatUserInfoDao chatUserInfoDao;
    private final DoctorUserInfoDao doctorUserInfoDao;
    private final UserLoginDao userLoginDao;
    private final DiseaseDao diseaseDao;
    private final DrugRemindDao drugRemindDao;
    private final HosDao hosDao;
    private final HosParamDao hosParamDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // A missing map entry makes get() return null and clone() throw, so the map must cover
        // every DAO class used here. Cloning keeps initIdentityScope from altering the shared
        // configuration.
        chatUserInfoDaoConfig = daoConfigMap.get(ChatUserInfoDao.class).clone();
        chatUserInfoDaoConfig.initIdentityScope(type);

        doctorUserInfoDaoConfig = daoConfigMap.get(DoctorUserInfoDao.class).clone();
        doctorUserInfoDaoConfig.initIdentityScope(type);


        userLoginDaoConfig = daoConfigMap.get(UserLoginDao.class).clone();
        userLoginDaoConfig.initIdentityScope(type);

        diseaseDaoConfig = daoConfigMap.get(DiseaseDao.class).clone();
        diseaseDaoConfig.initIdentityScope(type);

        drugRemindDaoConfig = daoConfigMap.get(DrugRemindDao.class).clone();
        drugRemindDaoConfig.initIdentityScope(type);

        hosDaoConfig = daoConfigMap.get(HosDao.class).clone();
        hosDaoConfig.initIdentityScope(type);

        hosParamDaoConfig = daoConfigMap.get(HosParamDao.class).clone();
        hosParamDaoConfig.initIdentityScope(type);

        // Each DAO is built from its session-owned config, after that config has its identity
        // scope, and is given this session as its owner.
        chatUserInfoDao = new ChatUserInfoDao(chatUserInfoDaoConfig, this);
        doctorUserInfoDao = new DoctorUserInfoDao(doctorUserInfoDaoConfig, this);
        userLoginDao = new UserLoginDao(userLoginDaoConfig, this);
        diseaseDao = new DiseaseDao(diseaseDaoConfig, this);
        drugRemindDao = new DrugRemindDao(drugRemindDaoConfig, this);
        hosDao = new HosDao(hosDaoConfig, this);
        hosParamDao = new HosParamDao(hosParamDaoConfig, this);

        // Registration keys each DAO by its entity class, which is how the base session's
        // entity-typed operations find the right DAO.
        registerDao(ChatUserInfo.class, chatUserInfoDao);
        registerDao(DoctorUserInfo.class, doctorUserInfoDao);
        registerDao(UserLogin.class, userLoginDao);
        registerDao(Disease.class, diseaseDao);
        registerDao(DrugRemind.class, drugRemindDao);
        registerDao(Hos.class, hosDao);
        registerDao(HosParam.class, hosParamDao);
    }
    
    public void clear() {
        // Empties the cached entity instances of all seven DAOs when a scope is in use. Later
        // loads then build fresh objects from the database instead of returning earlier cached
        // ones.
        chatUserInfoDaoConfig.clearIdentityScope();
        doctorUserInfoDaoConfig.clearIdentityScope();
        userLoginDaoConfig.clearIdentityScope();
        diseaseDaoConfig.clearIdentityScope();
        drugRemindDaoConfig.clearIdentityScope();
        hosDaoConfig.clearIdentityScope();
        hosParamDaoConfig.clearIdentityScope();
    }

    public ChatUserInfoDao getChatUserInfoDao() {
        return chatUserInfoDao;
    }

    public DoctorUserInfoDao getDoctorUserInfoDao() {
        return doctorUserInfoDao;
    }

    public UserLoginDao getUserLoginDao() {
        return userLoginDao;
    }

    public DiseaseDao getDiseaseDao() {
        return diseaseDao;
    }

    public DrugRemindDao getDrugRemindDao() {
        return drugRemindDao;
    }

    public HosDao getHosDao() {
        return hosDao;
    }

    public HosParamDao getHosParamDao() {
        return hosParamDao;
    }

}
