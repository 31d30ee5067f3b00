/*
 * Wraps the greenDAO Hos table: writes go through insertOrReplace, so a row with an existing key
 * is overwritten, and reads either load every row or run a QueryBuilder the caller gets from
 * getQueryBuilder and then refines.
 */
package com.dalvidex.ehealth_lib.mgt;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalvidex.ehealth_lib.mgt.imgt.IListMgt;
import com.dalvidex.ehealth_lib.model.account.DaoSession;
import com.dalvidex.ehealth_lib.model.hosdata.Hos;
import com.dalvidex.ehealth_lib.model.hosdata.HosDao;
import com.dalvidex.ehealth_lib.util.LogUtil;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 医院表管理（greenDAO）
 */
@Singleton
public class HosMgt implements IListMgt<Hos> {

    private HosDao hosDao;

    @Inject
    public HosMgt(DaoSession daoSession) {
        this.hosDao = daoSession.getHosDao();
    }

    /**
     * detachAll清空缓存实体，查询结果以表中数据为准
     */
    public QueryBuilder<Hos> getQueryBuilder() {
        hosDao.detachAll();
        return hosDao.queryBuilder();
    }

    public void addAll(List<Hos> hosList) {
        // A null or empty list does nothing; otherwise all rows go in one transaction, so a
        // failure stores none of them.
        if (hosList != null && !hosList.isEmpty()) {
            hosDao.insertOrReplaceInTx(hosList);
        }
    }

    @Override
    public void addToMgt(@NonNull Hos hos) {
        hosDao.insertOrReplace(hos);
    }

    @Override
    public void remove(@NonNull Hos hos) {
        hosDao.delete(hos);
    }

    @Override
    public void checkMgtStatus() {
        for (Hos hos : getAll()) {
            LogUtil.logv("HosMgt", hos.getHospitalCode() + ": " + hos.getHospitalName());
        }
    }

    @Override
    public Hos getLastMember() {
        // No ordering is kept, so there is no last member and callers get null.
        return null;
    }

    @Override
    public List<Hos> getAll() {
        return hosDao.loadAll();
    }

    @Override
    public void clear() {
        hosDao.deleteAll();
    }

    public List<Hos> queryAllBy(QueryBuilder<Hos> queryBuilder) {
        return queryBuilder.list();
    }

    @Nullable
    public Hos queryOneBy(QueryBuilder<Hos> queryBuilder) {
        // unique() returns null when nothing matches and throws when more than one row matches.
        return queryBuilder.unique();
    }
}
