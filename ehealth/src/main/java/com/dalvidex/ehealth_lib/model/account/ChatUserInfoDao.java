/*
 * Maps ChatUserInfo objects onto the ChatUserInfo SQLite table for greenDAO, where every column is
 * TEXT and ID_NO is the primary key. The Properties ordinals, the CREATE TABLE column order, the
 * bind indices and the cursor offsets all describe the same thirteen columns in the same order,
 * with bind indices one higher: userName is ordinal 12, binds at 13 and is read from offset + 12.
 * greenDAO calls bindValues when writing and readEntity when loading rows, and uses the key
 * methods to track entities by idNo.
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
 * DAO for table "ChatUserInfo".
*/
public class ChatUserInfoDao extends AbstractDao<ChatUserInfo, String> {

    /**
     * The create and drop statements spell the table name out literally rather than using this
     * constant, so a rename must change all three.
     */
    public static final String TABLENAME = "ChatUserInfo";

    /**
     * Properties of entity ChatUserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark idNo as the primary key; the last argument is the
         * column name used in SQL.
         */
        public final static Property IdNo = new Property(0, String.class, "idNo", true, "ID_NO");
        public final static Property CrtTimeStamp = new Property(1, String.class, "crtTimeStamp", false, "CRT_TIME_STAMP");
        public final static Property DefaultGroupId = new Property(2, String.class, "defaultGroupId", false, "DEFAULT_GROUP_ID");
        public final static Property Groups = new Property(3, String.class, "groups", false, "GROUPS");
        public final static Property ImagePath = new Property(4, String.class, "imagePath", false, "IMAGE_PATH");
        public final static Property NickyName = new Property(5, String.class, "nickyName", false, "NICKY_NAME");
        public final static Property RoleType = new Property(6, String.class, "roleType", false, "ROLE_TYPE");
        public final static Property RyToken = new Property(7, String.class, "ryToken", false, "RY_TOKEN");
        public final static Property SysUserId = new Property(8, String.class, "sysUserId", false, "SYS_USER_ID");
        public final static Property Teams = new Property(9, String.class, "teams", false, "TEAMS");
        public final static Property UptTimeStamp = new Property(10, String.class, "uptTimeStamp", false, "UPT_TIME_STAMP");
        public final static Property UserId = new Property(11, String.class, "userId", false, "USER_ID");
        public final static Property UserName = new Property(12, String.class, "userName", false, "USER_NAME");
    }


    public ChatUserInfoDao(DaoConfig config) {
        super(config);
    }
    
    public ChatUserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is false, running this against a database that already has the table
        // makes execSQL throw; true turns that case into a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, because readEntity reads by
        // position starting at offset.
        db.execSQL("CREATE TABLE " + constraint + "\"ChatUserInfo\" (" + //
                "\"ID_NO\" TEXT PRIMARY KEY NOT NULL ," + // 0: idNo
                "\"CRT_TIME_STAMP\" TEXT," + // 1: crtTimeStamp
                "\"DEFAULT_GROUP_ID\" TEXT," + // 2: defaultGroupId
                "\"GROUPS\" TEXT," + // 3: groups
                "\"IMAGE_PATH\" TEXT," + // 4: imagePath
                "\"NICKY_NAME\" TEXT," + // 5: nickyName
                "\"ROLE_TYPE\" TEXT," + // 6: roleType
                "\"RY_TOKEN\" TEXT," + // 7: ryToken
                "\"SYS_USER_ID\" TEXT," + // 8: sysUserId
                "\"TEAMS\" TEXT," + // 9: teams
                "\"UPT_TIME_STAMP\" TEXT," + // 10: uptTimeStamp
                "\"USER_ID\" TEXT," + // 11: userId
                "\"USER_NAME\" TEXT);"); // 12: userName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true lets a drop of a table that was never created pass without an error, which
        // DaoMaster's upgrade path relies on.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ChatUserInfo\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatUserInfo entity) {
        // Statements can be reused across entities; clearing first means a field skipped below
        // ends up NULL instead of keeping the last bound value.
        stmt.clearBindings();
 
        // A null field is skipped, which leaves its parameter NULL because clearBindings ran
        // first; for idNo that NULL breaks the primary key's NOT NULL rule, so the insert fails.
        String idNo = entity.getIdNo();
        if (idNo != null) {
            // SQLite parameters count from 1, so each field binds at its Property ordinal plus
            // one.
            stmt.bindString(1, idNo);
        }
 
        String crtTimeStamp = entity.getCrtTimeStamp();
        if (crtTimeStamp != null) {
            stmt.bindString(2, crtTimeStamp);
        }
 
        String defaultGroupId = entity.getDefaultGroupId();
        if (defaultGroupId != null) {
            stmt.bindString(3, defaultGroupId);
        }
 
        String groups = entity.getGroups();
        if (groups != null) {
            stmt.bindString(4, groups);
        }
 
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(5, imagePath);
        }
 
        String nickyName = entity.getNickyName();
        if (nickyName != null) {
            stmt.bindString(6, nickyName);
        }
 
        String roleType = entity.getRoleType();
        if (roleType != null) {
            stmt.bindString(7, roleType);
        }
 
        String ryToken = entity.getRyToken();
        if (ryToken != null) {
            stmt.bindString(8, ryToken);
        }
 
        String sysUserId = entity.getSysUserId();
        if (sysUserId != null) {
            stmt.bindString(9, sysUserId);
        }
 
        String teams = entity.getTeams();
        if (teams != null) {
            stmt.bindString(10, teams);
        }
 
        String uptTimeStamp = entity.getUptTimeStamp();
        if (uptTimeStamp != null) {
            stmt.bindString(11, uptTimeStamp);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(12, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(13, userName);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, for the plain Android SQLiteStatement; an
     * edit to one column's binding must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatUserInfo entity) {
        stmt.clearBindings();
 
        String idNo = entity.getIdNo();
        if (idNo != null) {
            stmt.bindString(1, idNo);
        }
 
        String crtTimeStamp = entity.getCrtTimeStamp();
        if (crtTimeStamp != null) {
            stmt.bindString(2, crtTimeStamp);
        }
 
        String defaultGroupId = entity.getDefaultGroupId();
        if (defaultGroupId != null) {
            stmt.bindString(3, defaultGroupId);
        }
 
        String groups = entity.getGroups();
        if (groups != null) {
            stmt.bindString(4, groups);
        }
 
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(5, imagePath);
        }
 
        String nickyName = entity.getNickyName();
        if (nickyName != null) {
            stmt.bindString(6, nickyName);
        }
 
        String roleType = entity.getRoleType();
        if (roleType != null) {
            stmt.bindString(7, roleType);
        }
 
        String ryToken = entity.getRyToken();
        if (ryToken != null) {
            stmt.bindString(8, ryToken);
        }
 
        String sysUserId = entity.getSysUserId();
        if (sysUserId != null) {
            stmt.bindString(9, sysUserId);
        }
 
        String teams = entity.getTeams();
        if (teams != null) {
            stmt.bindString(10, teams);
        }
 
        String uptTimeStamp = entity.getUptTimeStamp();
        if (uptTimeStamp != null) {
            stmt.bindString(11, uptTimeStamp);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(12, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(13, userName);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's columns, read at offset + 0; a NULL cell
        // yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ChatUserInfo readEntity(Cursor cursor, int offset) {
        // Values go to ChatUserInfo's thirteen-argument constructor by position, in column order,
        // and since all are strings a misordered argument would still compile. offset lets the
        // entity start part way into a wider cursor row, e.g. offset 13 reads idNo from column 13
        // and userName from column 25.
        ChatUserInfo entity = new ChatUserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // idNo
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // crtTimeStamp
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // defaultGroupId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // groups
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imagePath
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // nickyName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // roleType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ryToken
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sysUserId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // teams
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // uptTimeStamp
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // userId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // userName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChatUserInfo entity, int offset) {
        // Refills an existing object in place using the same offsets as the constructor form, so
        // NULL cells overwrite fields with null.
        entity.setIdNo(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCrtTimeStamp(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDefaultGroupId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroups(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImagePath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNickyName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRoleType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRyToken(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSysUserId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTeams(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUptTimeStamp(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUserId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUserName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    @Override
    protected final String updateKeyAfterInsert(ChatUserInfo entity, long rowId) {
        // The key is idNo itself, so the SQLite rowid reported by the insert is not used.
        return entity.getIdNo();
    }
    
    @Override
    public String getKey(ChatUserInfo entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getIdNo();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatUserInfo entity) {
        // Any non-null idNo counts as a key, even an empty one; greenDAO's save uses this to pick
        // update over insert.
        return entity.getIdNo() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO's update methods write these entities back, matching rows by idNo.
        return true;
    }
    
}
