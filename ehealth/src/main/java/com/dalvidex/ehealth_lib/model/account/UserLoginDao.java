/*
 * Maps UserLogin entities to the UserLogin SQLite table for greenDAO's AbstractDao, with idNo as
 * the String primary key. Properties gives each column an ordinal. That ordinal is the cursor
 * offset in readEntity and, plus one, the parameter index in bindValues, so all three must change
 * together. createTable and dropTable run raw SQL on a Database. The two bindValues overloads and
 * the two readEntity overloads convert between entity fields and statement or cursor values, with
 * booleans stored as integer 0 or 1.
 */
package com.dalvidex.ehealth_lib.model.account;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "UserLogin".
*/
public class UserLoginDao extends AbstractDao<UserLogin, String> {

    /**
     * Table name, used quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "UserLogin";

    /**
     * Properties of entity UserLogin.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks idNo as the primary key; it is the only column with that flag.
         */
        public final static Property IdNo = new Property(0, String.class, "idNo", true, "ID_NO");
        public final static Property AccountNo = new Property(1, String.class, "accountNo", false, "ACCOUNT_NO");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property PhoneNumber = new Property(3, String.class, "phoneNumber", false, "PHONE_NUMBER");
        public final static Property SessionId = new Property(4, String.class, "sessionId", false, "SESSION_ID");
        public final static Property PltUserId = new Property(5, String.class, "pltUserId", false, "PLT_USER_ID");
        public final static Property Sex = new Property(6, String.class, "sex", false, "SEX");
        public final static Property LoginTime = new Property(7, String.class, "loginTime", false, "LOGIN_TIME");
        public final static Property AccountVersion = new Property(8, String.class, "accountVersion", false, "ACCOUNT_VERSION");
        /**
         * Declared boolean but stored in an INTEGER NOT NULL column.
         */
        public final static Property IsOnline = new Property(9, boolean.class, "isOnline", false, "IS_ONLINE");
    }


    public UserLoginDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session variant hands the DaoSession to AbstractDao along with the config.
     */
    public UserLoginDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"UserLogin\" (" + //
                "\"ID_NO\" TEXT PRIMARY KEY NOT NULL ," + // 0: idNo
                "\"ACCOUNT_NO\" TEXT," + // 1: accountNo
                "\"NAME\" TEXT," + // 2: name
                "\"PHONE_NUMBER\" TEXT," + // 3: phoneNumber
                "\"SESSION_ID\" TEXT," + // 4: sessionId
                "\"PLT_USER_ID\" TEXT," + // 5: pltUserId
                "\"SEX\" TEXT," + // 6: sex
                "\"LOGIN_TIME\" TEXT," + // 7: loginTime
                "\"ACCOUNT_VERSION\" TEXT," + // 8: accountVersion
                "\"IS_ONLINE\" INTEGER NOT NULL);"); // 9: isOnline
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UserLogin\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserLogin entity) {
        // Clearing first matters because the statement is reused: a field that is null here is
        // simply not bound, and without the clear it would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
 
        String idNo = entity.getIdNo();
        if (idNo != null) {
            // Index 1 is the primary key column, which is NOT NULL, so an entity whose idNo is
            // null leaves it NULL and the insert fails.
            stmt.bindString(1, idNo);
        }
 
        String accountNo = entity.getAccountNo();
        if (accountNo != null) {
            stmt.bindString(2, accountNo);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(4, phoneNumber);
        }
 
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(5, sessionId);
        }
 
        String pltUserId = entity.getPltUserId();
        if (pltUserId != null) {
            stmt.bindString(6, pltUserId);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(7, sex);
        }
 
        String loginTime = entity.getLoginTime();
        if (loginTime != null) {
            stmt.bindString(8, loginTime);
        }
 
        String accountVersion = entity.getAccountVersion();
        if (accountVersion != null) {
            stmt.bindString(9, accountVersion);
        }
        // Ordinal 9 binds at index 10; true becomes 1 and false 0, matching the getShort(...) != 0
        // read.
        stmt.bindLong(10, entity.getIsOnline() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserLogin entity) {
        // Same binding as the DatabaseStatement overload but for the platform SQLiteStatement;
        // both overloads must change together.
        stmt.clearBindings();
 
        String idNo = entity.getIdNo();
        if (idNo != null) {
            stmt.bindString(1, idNo);
        }
 
        String accountNo = entity.getAccountNo();
        if (accountNo != null) {
            stmt.bindString(2, accountNo);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String phoneNumber = entity.getPhoneNumber();
        if (phoneNumber != null) {
            stmt.bindString(4, phoneNumber);
        }
 
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            stmt.bindString(5, sessionId);
        }
 
        String pltUserId = entity.getPltUserId();
        if (pltUserId != null) {
            stmt.bindString(6, pltUserId);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(7, sex);
        }
 
        String loginTime = entity.getLoginTime();
        if (loginTime != null) {
            stmt.bindString(8, loginTime);
        }
 
        String accountVersion = entity.getAccountVersion();
        if (accountVersion != null) {
            stmt.bindString(9, accountVersion);
        }
        // Same 1/0 encoding as the other overload.
        stmt.bindLong(10, entity.getIsOnline() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at the offset, returning null for a NULL value.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public UserLogin readEntity(Cursor cursor, int offset) {
        // Builds a new entity in column order, and offset lets the row start after other columns.
        // For example, offset 3 reads idNo from cursor column 3 and isOnline from column 12. NULL
        // text columns give null fields, replacing the constructor's empty-string defaults.
        UserLogin entity = new UserLogin( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // idNo
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // accountNo
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // phoneNumber
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sessionId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pltUserId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sex
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // loginTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // accountVersion
            cursor.getShort(offset + 9) != 0 // isOnline
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserLogin entity, int offset) {
        // Refreshes an existing instance in place, with the same offsets and null handling as the
        // constructing overload.
        entity.setIdNo(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAccountNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhoneNumber(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSessionId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPltUserId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSex(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLoginTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAccountVersion(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Any nonzero stored integer reads as true.
        entity.setIsOnline(cursor.getShort(offset + 9) != 0);
     }
    
    @Override
    protected final String updateKeyAfterInsert(UserLogin entity, long rowId) {
        // The key is the caller-supplied idNo, so the SQLite rowId is not used and the entity is
        // left unchanged.
        return entity.getIdNo();
    }
    
    @Override
    public String getKey(UserLogin entity) {
        // Returns null for a null entity instead of dereferencing it.
        if(entity != null) {
            return entity.getIdNo();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserLogin entity) {
        // Only null counts as missing, so the default empty idNo counts as having a key.
        return entity.getIdNo() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Entities of this table may be updated in place through the DAO.
        return true;
    }
    
}
