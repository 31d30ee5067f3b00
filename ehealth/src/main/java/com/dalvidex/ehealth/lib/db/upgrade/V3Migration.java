/*
 * Upgrade step for two tables: ChatUserInfo goes to MigrationHelper first, then DoctorUserInfo,
 * each in its own call on the same database handle.
 */
package com.dalvidex.ehealth.lib.db.upgrade;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dalvidex.ehealth.lib.greendao.ChatUserInfoDao;
import com.dalvidex.ehealth.lib.greendao.DoctorUserInfoDao;
import com.github.yuweiguocn.library.greendao.MigrationHelper;

public class V3Migration implements Migration {
  @Override public void migrate(SQLiteDatabase db, Context context) {
    /** 升级 ChatUserInfo */
    MigrationHelper.migrate(db, ChatUserInfoDao.class);
    /** 升级 DoctorUserInfo */
    MigrationHelper.migrate(db, DoctorUserInfoDao.class);
  }
}
