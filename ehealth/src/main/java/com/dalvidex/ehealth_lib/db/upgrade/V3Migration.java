/*
 * One schema upgrade step: greenDAO's MigrationHelper runs once per table, ChatUserInfoDao first
 * and then DoctorUserInfoDao, bringing each in line with its entity definition.
 */
package com.dalvidex.ehealth_lib.db.upgrade;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dalvidex.ehealth_lib.model.account.ChatUserInfoDao;
import com.dalvidex.ehealth_lib.model.account.DoctorUserInfoDao;
import com.github.yuweiguocn.library.greendao.MigrationHelper;

public class V3Migration implements Migration {
    @Override
    public void migrate(SQLiteDatabase db, Context context) {
        MigrationHelper.migrate(db, ChatUserInfoDao.class);
        MigrationHelper.migrate(db, DoctorUserInfoDao.class);
    }
}
