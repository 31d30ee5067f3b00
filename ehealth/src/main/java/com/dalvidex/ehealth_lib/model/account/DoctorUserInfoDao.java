/*
 * Maps DoctorUserInfo objects onto the DoctorUserInfo SQLite table for greenDAO; all thirteen
 * columns are TEXT and ID_NO is the primary key. Writing goes through bindValues, loading goes
 * through readKey and the two readEntity forms, and the key methods let greenDAO track entities by
 * idNo. Column position is the shared contract: Property ordinal n is CREATE TABLE column n, bind
 * index n + 1 and cursor index offset + n, so imgUrl is ordinal 12, bind 13 and offset + 12.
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
 * DAO for table "DoctorUserInfo".
*/
public class DoctorUserInfoDao extends AbstractDao<DoctorUserInfo, String> {

    /**
     * createTable and dropTable write the quoted name as a literal instead of reading this
     * constant, so the three must be kept equal by hand.
     */
    public static final String TABLENAME = "DoctorUserInfo";

    /**
     * Properties of entity DoctorUserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The boolean marks the primary key and the last argument is the SQL column name; queries
         * built from these Properties refer to columns by that name.
         */
        public final static Property IdNo = new Property(0, String.class, "idNo", true, "ID_NO");
        public final static Property AttitudeNum = new Property(1, String.class, "attitudeNum", false, "ATTITUDE_NUM");
        public final static Property DepartmentId = new Property(2, String.class, "departmentId", false, "DEPARTMENT_ID");
        public final static Property DepartmentName = new Property(3, String.class, "departmentName", false, "DEPARTMENT_NAME");
        public final static Property EffectNum = new Property(4, String.class, "effectNum", false, "EFFECT_NUM");
        public final static Property ExpertDesc = new Property(5, String.class, "expertDesc", false, "EXPERT_DESC");
        public final static Property ExpertId = new Property(6, String.class, "expertId", false, "EXPERT_ID");
        public final static Property ExpertName = new Property(7, String.class, "expertName", false, "EXPERT_NAME");
        public final static Property ExpertSpeciality = new Property(8, String.class, "expertSpeciality", false, "EXPERT_SPECIALITY");
        public final static Property ExpertTitle = new Property(9, String.class, "expertTitle", false, "EXPERT_TITLE");
        public final static Property HospitalCode = new Property(10, String.class, "hospitalCode", false, "HOSPITAL_CODE");
        public final static Property HospitalName = new Property(11, String.class, "hospitalName", false, "HOSPITAL_NAME");
        public final static Property ImgUrl = new Property(12, String.class, "imgUrl", false, "IMG_URL");
    }


    /**
     * Builds the DAO from its DaoConfig alone; the second constructor also keeps the DaoSession.
     */
    public DoctorUserInfoDao(DaoConfig config) {
        super(config);
    }
    
    public DoctorUserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // false makes a repeat call on an existing table throw from execSQL; true skips the create
        // silently, leaving any older column layout in place.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID_NO is TEXT PRIMARY KEY NOT NULL, so an insert needs a non-null idNo; the other twelve
        // columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DoctorUserInfo\" (" + //
                "\"ID_NO\" TEXT PRIMARY KEY NOT NULL ," + // 0: idNo
                "\"ATTITUDE_NUM\" TEXT," + // 1: attitudeNum
                "\"DEPARTMENT_ID\" TEXT," + // 2: departmentId
                "\"DEPARTMENT_NAME\" TEXT," + // 3: departmentName
                "\"EFFECT_NUM\" TEXT," + // 4: effectNum
                "\"EXPERT_DESC\" TEXT," + // 5: expertDesc
                "\"EXPERT_ID\" TEXT," + // 6: expertId
                "\"EXPERT_NAME\" TEXT," + // 7: expertName
                "\"EXPERT_SPECIALITY\" TEXT," + // 8: expertSpeciality
                "\"EXPERT_TITLE\" TEXT," + // 9: expertTitle
                "\"HOSPITAL_CODE\" TEXT," + // 10: hospitalCode
                "\"HOSPITAL_NAME\" TEXT," + // 11: hospitalName
                "\"IMG_URL\" TEXT);"); // 12: imgUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent throws; DaoMaster's upgrade path
        // passes true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DoctorUserInfo\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DoctorUserInfo entity) {
        // Clearing resets every parameter to NULL, so a field skipped below cannot carry over a
        // value bound for an earlier entity on the same statement.
        stmt.clearBindings();
 
        // Null fields are not bound, leaving NULL in the row, while the entity's empty-string
        // defaults are non-null and are stored as empty text; for example, a new DoctorUserInfo
        // with only expertName set writes '' into the other twelve columns.
        String idNo = entity.getIdNo();
        if (idNo != null) {
            // Bind positions count from 1, one more than the Property ordinal.
            stmt.bindString(1, idNo);
        }
 
        String attitudeNum = entity.getAttitudeNum();
        if (attitudeNum != null) {
            stmt.bindString(2, attitudeNum);
        }
 
        String departmentId = entity.getDepartmentId();
        if (departmentId != null) {
            stmt.bindString(3, departmentId);
        }
 
        String departmentName = entity.getDepartmentName();
        if (departmentName != null) {
            stmt.bindString(4, departmentName);
        }
 
        String effectNum = entity.getEffectNum();
        if (effectNum != null) {
            stmt.bindString(5, effectNum);
        }
 
        String expertDesc = entity.getExpertDesc();
        if (expertDesc != null) {
            stmt.bindString(6, expertDesc);
        }
 
        String expertId = entity.getExpertId();
        if (expertId != null) {
            stmt.bindString(7, expertId);
        }
 
        String expertName = entity.getExpertName();
        if (expertName != null) {
            stmt.bindString(8, expertName);
        }
 
        String expertSpeciality = entity.getExpertSpeciality();
        if (expertSpeciality != null) {
            stmt.bindString(9, expertSpeciality);
        }
 
        String expertTitle = entity.getExpertTitle();
        if (expertTitle != null) {
            stmt.bindString(10, expertTitle);
        }
 
        String hospitalCode = entity.getHospitalCode();
        if (hospitalCode != null) {
            stmt.bindString(11, hospitalCode);
        }
 
        String hospitalName = entity.getHospitalName();
        if (hospitalName != null) {
            stmt.bindString(12, hospitalName);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(13, imgUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DoctorUserInfo entity) {
        stmt.clearBindings();
 
        String idNo = entity.getIdNo();
        if (idNo != null) {
            stmt.bindString(1, idNo);
        }
 
        String attitudeNum = entity.getAttitudeNum();
        if (attitudeNum != null) {
            stmt.bindString(2, attitudeNum);
        }
 
        String departmentId = entity.getDepartmentId();
        if (departmentId != null) {
            stmt.bindString(3, departmentId);
        }
 
        String departmentName = entity.getDepartmentName();
        if (departmentName != null) {
            stmt.bindString(4, departmentName);
        }
 
        String effectNum = entity.getEffectNum();
        if (effectNum != null) {
            stmt.bindString(5, effectNum);
        }
 
        String expertDesc = entity.getExpertDesc();
        if (expertDesc != null) {
            stmt.bindString(6, expertDesc);
        }
 
        String expertId = entity.getExpertId();
        if (expertId != null) {
            stmt.bindString(7, expertId);
        }
 
        String expertName = entity.getExpertName();
        if (expertName != null) {
            stmt.bindString(8, expertName);
        }
 
        String expertSpeciality = entity.getExpertSpeciality();
        if (expertSpeciality != null) {
            stmt.bindString(9, expertSpeciality);
        }
 
        String expertTitle = entity.getExpertTitle();
        if (expertTitle != null) {
            stmt.bindString(10, expertTitle);
        }
 
        String hospitalCode = entity.getHospitalCode();
        if (hospitalCode != null) {
            stmt.bindString(11, hospitalCode);
        }
 
        String hospitalName = entity.getHospitalName();
        if (hospitalName != null) {
            stmt.bindString(12, hospitalName);
        }
 
        String imgUrl = entity.getImgUrl();
        if (imgUrl != null) {
            stmt.bindString(13, imgUrl);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0 without building an entity.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public DoctorUserInfo readEntity(Cursor cursor, int offset) {
        // Builds the entity from thirteen consecutive columns starting at offset; a nonzero offset
        // lets one cursor row hold other columns first, e.g. offset 5 reads idNo from column 5 and
        // imgUrl from column 17.
        DoctorUserInfo entity = new DoctorUserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // idNo
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // attitudeNum
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // departmentId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // departmentName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // effectNum
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // expertDesc
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // expertId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // expertName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // expertSpeciality
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // expertTitle
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // hospitalCode
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // hospitalName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // imgUrl
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DoctorUserInfo entity, int offset) {
        // Overwrites every field of the given object, so a NULL cell replaces the empty-string
        // default with null rather than leaving it.
        entity.setIdNo(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAttitudeNum(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDepartmentId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDepartmentName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEffectNum(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setExpertDesc(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setExpertId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setExpertName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setExpertSpeciality(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setExpertTitle(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setHospitalCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setHospitalName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setImgUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    @Override
    protected final String updateKeyAfterInsert(DoctorUserInfo entity, long rowId) {
        // The primary key is idNo itself, so the rowid SQLite reports after the insert is ignored
        // and the key is read back from the entity.
        return entity.getIdNo();
    }
    
    @Override
    public String getKey(DoctorUserInfo entity) {
        // Returns null for a null entity instead of dereferencing it.
        if(entity != null) {
            return entity.getIdNo();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DoctorUserInfo entity) {
        // Only null counts as missing: the empty idNo a new DoctorUserInfo starts with counts as a
        // key, and greenDAO's save then chooses update instead of insert.
        return entity.getIdNo() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows greenDAO's update calls, which match rows on ID_NO.
        return true;
    }
    
}
