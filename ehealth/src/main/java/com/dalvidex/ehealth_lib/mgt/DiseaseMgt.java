/*
 * Singleton store for Disease rows backed by a greenDAO DAO taken from the injected DaoSession.
 * Writes insert or replace by key, reads load the whole table, and getQueryBuilder gives callers
 * custom queries against uncached entities.
 */
package com.dalvidex.ehealth_lib.mgt;

import android.support.annotation.NonNull;

import com.dalvidex.ehealth_lib.mgt.imgt.IListMgt;
import com.dalvidex.ehealth_lib.model.account.DaoSession;
import com.dalvidex.ehealth_lib.model.disease.Disease;
import com.dalvidex.ehealth_lib.model.disease.DiseaseDao;
import com.dalvidex.ehealth_lib.util.LogUtil;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.greendao.query.QueryBuilder;

@Singleton
public class DiseaseMgt implements IListMgt<Disease> {

    private DiseaseDao diseaseDao;

    @Inject
    public DiseaseMgt(DaoSession daoSession) {
        this.diseaseDao = daoSession.getDiseaseDao();
    }

    public QueryBuilder<Disease> getQueryBuilder() {
        // Clearing the DAO's identity scope makes queries built from this builder load fresh
        // entities from the database instead of returning cached instances.
        diseaseDao.detachAll();
        return diseaseDao.queryBuilder();
    }

    @Override
    public void addToMgt(@NonNull Disease disease) {
        // A disease with an existing key overwrites that row instead of adding a duplicate.
        diseaseDao.insertOrReplace(disease);
    }

    public void addAll(List<Disease> diseaseList) {
        // The whole list is written in one transaction, and unlike HosParamMgt.addAll it does not
        // filter out null or empty lists.
        diseaseDao.insertOrReplaceInTx(diseaseList);
    }

    @Override
    public void remove(@NonNull Disease disease) {
        diseaseDao.delete(disease);
    }

    @Override
    public void checkMgtStatus() {
        // Logs each stored disease at verbose level as a way to inspect the table's contents.
        List<Disease> diseaseList = getAll();

        for (Disease disease : diseaseList) {
            LogUtil.logv("name: " + disease.getDiseaseName()
                    + "; bdDepId: " + disease.getBaiduDepartmentId()
                    + "; body: " + disease.getBodyName()
                    + "; crowd: " + disease.getCrowdId()
            );
        }
    }

    @Override
    public Disease getLastMember() {
        return null;
    }

    @Override
    public List<Disease> getAll() {
        return diseaseDao.loadAll();
    }

    @Override
    public void clear() {
        diseaseDao.deleteAll();
    }
}
