/*
 * Maps Hos objects to the "Hos" SQLite table for greenDAO, with hospitalCode as the text primary
 * key. createTable and dropTable manage the schema, and the two bindValues overloads copy the
 * seven getters into statement parameters 1 to 7. readKey and both readEntity methods read cursor
 * columns at offset+0 to offset+6 in that same order. Properties, the CREATE TABLE column list,
 * the binding indices and the cursor offsets all encode one column order, so a change to any one
 * must be made in all of them.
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
 * DAO for table "Hos".
*/
public class HosDao extends AbstractDao<Hos, String> {

    public static final String TABLENAME = "Hos";

    /**
     * Properties of entity Hos.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, matching the cursor offset used in readEntity.
         * The true flag marks hospitalCode as the primary key, and the last argument is the SQL
         * column name.
         */
        public final static Property HospitalCode = new Property(0, String.class, "hospitalCode", true, "HOSPITAL_CODE");
        public final static Property HospitalName = new Property(1, String.class, "hospitalName", false, "HOSPITAL_NAME");
        public final static Property AreaCode = new Property(2, String.class, "areaCode", false, "AREA_CODE");
        /**
         * Declared with int.class, which matches the INTEGER NOT NULL column and the getInt read.
         */
        public final static Property OrderNo = new Property(3, int.class, "orderNo", false, "ORDER_NO");
        public final static Property HospitalLevel = new Property(4, String.class, "hospitalLevel", false, "HOSPITAL_LEVEL");
        public final static Property HospitalAddress = new Property(5, String.class, "hospitalAddress", false, "HOSPITAL_ADDRESS");
        public final static Property ImgUrl = new Property(6, String.class, "imgUrl", false, "IMG_URL");
    }


    public HosDao(DaoConfig config) {
        super(config);
    }
    
    public HosDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true this adds "IF NOT EXISTS ", so calling it on an existing table
        // does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // HOSPITAL_CODE is TEXT PRIMARY KEY NOT NULL, so inserting a Hos whose hospitalCode is
        // null fails, and a duplicate code conflicts with the existing row.
        db.execSQL("CREATE TABLE " + constraint + "\"Hos\" (" + //
                "\"HOSPITAL_CODE\" TEXT PRIMARY KEY NOT NULL ," + // 0: hospitalCode
                "\"HOSPITAL_NAME\" TEXT," + // 1: hospitalName
                "\"AREA_CODE\" TEXT," + // 2: areaCode
                "\"ORDER_NO\" INTEGER NOT NULL," + // 3: orderNo
                "\"HOSPITAL_LEVEL\" TEXT," + // 4: hospitalLevel
                "\"HOSPITAL_ADDRESS\" TEXT," + // 5: hospitalAddress
                "\"IMG_URL\" TEXT);"); // 6: imgUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Hos\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Hos entity) {
        // Clears earlier bindings first because a reused statement would otherwise keep the
        // previous entity's values in any parameter skipped below. Skipped parameters are bound as
        // NULL.
        stmt.clearBindings();
 
        String hospitalCode = entity.getHospitalCode();
        // A null field is not bound at all, which leaves the parameter NULL after clearBindings.
        // Bind indices are 1-based, so hospitalCode goes to parameter 1 while it is offset 0 when
        // read.
        if (hospitalCode != null) {
            stmt.bindString(1, hospitalCode);
        }
 
        String hospitalName = entity.getHospitalName();
        if (hospitalName != null) {
            stmt.bindString(2, hospitalName);
        }
 
        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(3, areaCode);
        }
        // Always bound, since an int cannot be null and the column is NOT NULL.
        stmt.bindLong(4, entity.getOrderNo());
 
        String hospitalLevel = entity.getHospitalLevel();
        if (hospitalLevel != null) {
            stmt.bindString(5, hospitalLevel);
        }
 
        String hospitalAddress = entity.getHospitalAddress();
        if (hospitalAddress != null) {
            stmt.bindString(6, hospitalAddress);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(7, imgUrl);
        }
    }

    /**
     * Same bindings for Android's SQLiteStatement instead of greenDAO's DatabaseStatement, so both
     * overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Hos entity) {
        stmt.clearBindings();
 
        String hospitalCode = entity.getHospitalCode();
        if (hospitalCode != null) {
            stmt.bindString(1, hospitalCode);
        }
 
        String hospitalName = entity.getHospitalName();
        if (hospitalName != null) {
            stmt.bindString(2, hospitalName);
        }
 
        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(3, areaCode);
        }
        stmt.bindLong(4, entity.getOrderNo());
 
        String hospitalLevel = entity.getHospitalLevel();
        if (hospitalLevel != null) {
            stmt.bindString(5, hospitalLevel);
        }
 
        String hospitalAddress = entity.getHospitalAddress();
        if (hospitalAddress != null) {
            stmt.bindString(6, hospitalAddress);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(7, imgUrl);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column offset+0. A NULL value gives a null key instead of an empty string.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Hos readEntity(Cursor cursor, int offset) {
        // Builds through the all-argument constructor in column order. Any NULL text column
        // becomes null, replacing the empty-string defaults, while orderNo is read with getInt.
        Hos entity = new Hos( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // hospitalCode
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // hospitalName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // areaCode
            cursor.getInt(offset + 3), // orderNo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // hospitalLevel
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // hospitalAddress
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // imgUrl
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Hos entity, int offset) {
        // Overwrites every field of an existing entity from the cursor, including setting nulls,
        // so no earlier value survives a refresh.
        entity.setHospitalCode(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setHospitalName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAreaCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrderNo(cursor.getInt(offset + 3));
        entity.setHospitalLevel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHospitalAddress(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImgUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final String updateKeyAfterInsert(Hos entity, long rowId) {
        // Ignores the SQLite rowId because the key is the text hospitalCode, which is already on
        // the entity before insert.
        return entity.getHospitalCode();
    }
    
    @Override
    public String getKey(Hos entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getHospitalCode();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Hos entity) {
        // Treats a null hospitalCode as having no key. The empty string counts as a key.
        return entity.getHospitalCode() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that Hos instances can be changed in place, as the three-argument
        // readEntity does.
        return true;
    }
    
}
