/*
 * Opens the local database file and supplies the SQLiteDatabase, the DaoMaster on it and a
 * DaoSession from that master, each a singleton that depends on the one before. On a version
 * upgrade, UpgradeOpenHelper runs the registered migrations in ascending order of target version.
 */
package com.dalvidex.ehealth_lib.di.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dalvidex.ehealth_lib.db.upgrade.Migration;
import com.dalvidex.ehealth_lib.db.upgrade.V2Migration;
import com.dalvidex.ehealth_lib.db.upgrade.V3Migration;
import com.dalvidex.ehealth_lib.model.account.DaoMaster;
import com.dalvidex.ehealth_lib.model.account.DaoSession;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库模块：库文件 eh.db；升级时按版本依次执行 V2Migration、V3Migration
 */
@Module
public class DbModule {

    /**
     * File name passed to the open helper, resolved by SQLite in the app's database directory.
     */
    public static final String DB_NAME = "eh.db";

    /**
     * 下标为升级到的版本号
     */
    private static final Migration[] MIGRATIONS = {null, null, new V2Migration(), new V3Migration()};

    /**
     * Keeps the Context because each migration receives it along with the raw database.
     */
    static class UpgradeOpenHelper extends DaoMaster.OpenHelper {
        private final Context context;

        UpgradeOpenHelper(Context context, String name) {
            super(context, name);
            this.context = context;
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // The migrations take Android's SQLiteDatabase, so the wrapped database underneath
            // greenDAO's Database is unwrapped.
            SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) db.getRawDatabase();
            // Runs each step from oldVersion+1 up to newVersion. Example: upgrading from 1 to 3
            // runs index 2 (V2Migration), then index 3 (V3Migration). Versions beyond the array
            // length are skipped.
            for (int v = oldVersion + 1; v <= newVersion && v < MIGRATIONS.length; v++) {
                // Slots 0 and 1 are null because no migration leads to those versions.
                if (MIGRATIONS[v] != null) {
                    MIGRATIONS[v].migrate(sqLiteDatabase, context);
                }
            }
        }
    }

    @Provides
    @Singleton
    public SQLiteDatabase provideDatabase(Context context) {
        // getWritableDatabase creates or upgrades the file at this point, so the first injection
        // of the database runs any migrations.
        return new UpgradeOpenHelper(context, DB_NAME).getWritableDatabase();
    }

    @Provides
    @Singleton
    public DaoMaster provideDaoMaster(SQLiteDatabase sqLiteDatabase) {
        return new DaoMaster(sqLiteDatabase);
    }

    @Provides
    @Singleton
    public DaoSession provideDaoSession(DaoMaster daoMaster) {
        // Every injection gets this one session because the provider is @Singleton.
        return daoMaster.newSession();
    }
}
