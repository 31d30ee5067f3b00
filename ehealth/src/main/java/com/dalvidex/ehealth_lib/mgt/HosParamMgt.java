/*
 * Singleton store for per-hospital parameters kept in a greenDAO table. Lists are written with
 * insertOrReplace, and lookups go through getHosParam, which matches hospital code and parameter
 * code together. When no hospital code is given it uses the app's configured hospital, and when
 * the exact parameter is missing it falls back to that hospital's isDefault row. getHosParamValue
 * wraps the lookup and turns a missing row into an empty string.
 */
package com.dalvidex.ehealth_lib.mgt;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dalvidex.ehealth_lib.config.AppConfig;
import com.dalvidex.ehealth_lib.mgt.imgt.IListMgt;
import com.dalvidex.ehealth_lib.model.account.DaoSession;
import com.dalvidex.ehealth_lib.model.hosdata.HosParam;
import com.dalvidex.ehealth_lib.model.hosdata.HosParamDao;
import com.dalvidex.ehealth_lib.util.LogUtil;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.greendao.query.QueryBuilder;

@Singleton
public class HosParamMgt implements IListMgt<HosParam> {

    private HosParamDao hosParamDao;

    @Inject
    public HosParamMgt(DaoSession daoSession) {
        this.hosParamDao = daoSession.getHosParamDao();
    }

    public QueryBuilder<HosParam> getQueryBuilder() {
        // Detaching all cached entities first makes each builder's query read current rows from
        // the database.
        hosParamDao.detachAll();
        return hosParamDao.queryBuilder();
    }

    public void addAll(List<HosParam> hosParamList) {
        // Null or empty lists are skipped, so no empty transaction is opened.
        if (hosParamList != null && !hosParamList.isEmpty()) {
            hosParamDao.insertOrReplaceInTx(hosParamList);
        }
    }

    @Override
    public void addToMgt(@NonNull HosParam hosParam) {
        hosParamDao.insertOrReplace(hosParam);
    }

    @Override
    public void remove(@NonNull HosParam hosParam) {
        hosParamDao.delete(hosParam);
    }

    @Override
    public void checkMgtStatus() {
        // Only loads every row and discards the list; nothing is logged or checked.
        getAll();
    }

    @Override
    public HosParam getLastMember() {
        return null;
    }

    // DAO查询方法
    public List<HosParam> queryAllBy(QueryBuilder<HosParam> queryBuilder) {
        return queryBuilder.list();
    }

    @Nullable
    private HosParam queryOneBy(QueryBuilder<HosParam> queryBuilder) {
        // Returns null when no row matches, and greenDAO's unique throws if several rows match, so
        // hospital code plus parameter code must identify one row.
        return queryBuilder.unique();
    }

    // HosParam实际使用的方法
    @NonNull
    public String getHosParamValue(String paramCode) {
        return getHosParamValue(paramCode, "");
    }

    @NonNull
    public String getHosParamValue(String paramCode, String hosCode) {
        HosParam hosParam = getHosParam(paramCode, hosCode);

        // Starts empty, so the value is "" when neither the exact row nor the isDefault row
        // exists.
        String paramValue = "";
        if (hosParam != null) {
            paramValue = hosParam.getParamValue();
        }

        return paramValue;
    }

    @Nullable
    public HosParam getHosParam(String paramCode) {
        return getHosParam(paramCode, "");
    }

    @Nullable
    public HosParam getHosParam(String paramCode, String hosCode) {
        // A null or empty hosCode becomes the configured hospital, so getHosParam("x") queries
        // AppConfig.getHosCode() with paramCode "x".
        if (TextUtils.isEmpty(hosCode)) {
            hosCode = AppConfig.getHosCode();
        }

        // Each getQueryBuilder call detaches cached entities and makes a new builder; the inner
        // builder only combines the two conditions for the outer where.
        HosParam hosParam = queryOneBy(getQueryBuilder()
                .where(getQueryBuilder()
                        .and(HosParamDao.Properties.HospitalCode.eq(hosCode),
                                HosParamDao.Properties.ParamCode.eq(paramCode))));
        // 尝试查询isDefault
        if (hosParam == null) {
            // Fallback: the same hospital's row whose paramCode is "isDefault" is returned in
            // place of the requested one.
            hosParam = queryOneBy(getQueryBuilder().where(getQueryBuilder()
                    .and(HosParamDao.Properties.HospitalCode.eq(hosCode),
                            HosParamDao.Properties.ParamCode.eq("isDefault"))));
        }
        String logFormat = "查询HosParam -- paramCode = " + paramCode + ", hosCode = " + hosCode + "\n";
        if (hosParam == null) {
            LogUtil.logv("HosParamMgt", logFormat + "HosParam == null");
        } else {
            LogUtil.logv("HosParamMgt", logFormat
                    + "hosCode: " + hosParam.getHospitalCode()
                    + ", paramCode: " + hosParam.getParamCode()
                    + ", paramValue: " + hosParam.getParamValue()
            );
        }

        return hosParam;
    }

    @Override
    public List<HosParam> getAll() {
        return hosParamDao.loadAll();
    }

    @Override
    public void clear() {
        hosParamDao.deleteAll();
    }
}
