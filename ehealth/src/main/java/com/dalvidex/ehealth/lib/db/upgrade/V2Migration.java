/*
 * Upgrade step that passes the Hos table's DAO class to MigrationHelper so that table is migrated
 * on the given database.
 */
package com.dalvidex.ehealth.lib.db.upgrade;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dalvidex.ehealth.lib.greendao.HosDao;
import com.github.yuweiguocn.library.greendao.MigrationHelper;

public class V2Migration implements Migration {

    @Override
    public void migrate(SQLiteDatabase db, Context context) {
        /** 升级 Hos*/
        MigrationHelper.migrate(db, HosDao.class);
    }
}
