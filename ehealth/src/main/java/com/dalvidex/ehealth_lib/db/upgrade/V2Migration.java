/*
 * One schema upgrade step: greenDAO's MigrationHelper brings the HosDao table in line with its
 * current entity definition.
 */
package com.dalvidex.ehealth_lib.db.upgrade;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dalvidex.ehealth_lib.model.hosdata.HosDao;
import com.github.yuweiguocn.library.greendao.MigrationHelper;

public class V2Migration implements Migration {
    @Override
    public void migrate(SQLiteDatabase db, Context context) {
        MigrationHelper.migrate(db, HosDao.class);
    }
}
