/*
 * Contract for one schema upgrade step run on an open SQLite database.
 */
package com.dalvidex.ehealth_lib.db.upgrade;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public interface Migration {

    /**
     * greendao数据库迁移
     */
    void migrate(SQLiteDatabase db, Context context);
}
