/*
 * Upgrade step that passes the Disease table's DAO class to MigrationHelper so that table is
 * migrated on the given database.
 */
package com.dalvidex.ehealth_lib.db.upgrade;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dalvidex.ehealth_lib.model.disease.DiseaseDao;
import com.github.yuweiguocn.library.greendao.MigrationHelper;

public class V1Migration implements Migration{

    @Override
    public void migrate(SQLiteDatabase db, Context context) {
        /** 升级 */
        MigrationHelper.migrate(db, DiseaseDao.class);
    }
}
