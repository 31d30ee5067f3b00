/*
 * Maps HosParam entities, which have three text fields, to the "HosParams" table. The table has no
 * primary key column, and the key type is Void, so every key method returns null or false. Rows
 * are kept distinct by a unique index on the hospital and parameter code pair instead. Reading and
 * binding use the same column ordinals as the nested Properties, shifted by one for statement
 * indexes.
 */
package com.dalvidex.ehealth_lib.model.hosdata;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvidex.ehealth_lib.model.account.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "HosParams".
*/
public class HosParamDao extends AbstractDao<HosParam, Void> {

    public static final String TABLENAME = "HosParams";

    /**
     * Properties of entity HosParam.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * None of the properties is a primary key (fourth argument false), and all three map to
         * nullable TEXT columns.
         */
        public final static Property ParamCode = new Property(0, String.class, "paramCode", false, "PARAM_CODE");
        public final static Property ParamValue = new Property(1, String.class, "paramValue", false, "PARAM_VALUE");
        public final static Property HospitalCode = new Property(2, String.class, "hospitalCode", false, "HOSPITAL_CODE");
    }


    public HosParamDao(DaoConfig config) {
        super(config);
    }
    
    public HosParamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists guards both the table statement and the index statement.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index covers HOSPITAL_CODE then PARAM_CODE, so a hospital can hold a given
        // parameter code only once. SQLite treats NULLs as distinct, so rows with a null code in
        // either column are not blocked by it.
        db.execSQL("CREATE TABLE " + constraint + "\"HosParams\" (" + //
                "\"PARAM_CODE\" TEXT," + // 0: paramCode
                "\"PARAM_VALUE\" TEXT," + // 1: paramValue
                "\"HOSPITAL_CODE\" TEXT);"); // 2: hospitalCode
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_HosParams_HOSPITAL_CODE_PARAM_CODE ON HosParams" +
                " (\"HOSPITAL_CODE\" ASC,\"PARAM_CODE\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HosParams\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HosParam entity) {
        // After clearBindings, any null field leaves its parameter NULL. For example, a HosParam
        // with only paramCode set binds index 1 and stores NULL for the value and the hospital
        // code.
        stmt.clearBindings();
 
        String paramCode = entity.getParamCode();
        if (paramCode != null) {
            stmt.bindString(1, paramCode);
        }
 
        String paramValue = entity.getParamValue();
        if (paramValue != null) {
            stmt.bindString(2, paramValue);
        }
 
        String hospitalCode = entity.getHospitalCode();
        if (hospitalCode != null) {
            stmt.bindString(3, hospitalCode);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HosParam entity) {
        // Matches the DatabaseStatement overload for Android's native statement type, so both must
        // change together.
        stmt.clearBindings();
 
        String paramCode = entity.getParamCode();
        if (paramCode != null) {
            stmt.bindString(1, paramCode);
        }
 
        String paramValue = entity.getParamValue();
        if (paramValue != null) {
            stmt.bindString(2, paramValue);
        }
 
        String hospitalCode = entity.getHospitalCode();
        if (hospitalCode != null) {
            stmt.bindString(3, hospitalCode);
        }
    }

    /**
     * There is no key column, so no key is read whatever the offset.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public HosParam readEntity(Cursor cursor, int offset) {
        // Each column is null-checked because all three are nullable TEXT. offset shifts the read
        // when these columns follow others in a joined row.
        HosParam entity = new HosParam( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // paramCode
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // paramValue
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // hospitalCode
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HosParam entity, int offset) {
        // Overwrites every field of the given instance, setting it to null wherever the column is
        // NULL.
        entity.setParamCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setParamValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHospitalCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(HosParam entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(HosParam entity) {
        // Entities have no key, so even a fully populated entity yields null.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(HosParam entity) {
        // Returns false for every instance, since the table has no key column to hold a key.
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
