/*
 * Maps Disease entities to the "disease" table: twelve columns keyed by an autoincrement _id, with
 * a unique index on ORDER_ID. The nested Properties give each column's ordinal, Java type and
 * name. Those ordinals are the cursor offsets used when reading, and one less than the 1-based
 * statement indexes used when binding. createTable and dropTable manage the schema, bindValues
 * writes an entity into a statement, readEntity builds or refills an entity from a cursor row, and
 * the key methods let the base DAO track rows by their Long id. Column order must match across all
 * of these.
 */
package com.dalvidex.ehealth_lib.model.disease;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvidex.ehealth_lib.model.account.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "disease".
*/
public class DiseaseDao extends AbstractDao<Disease, Long> {

    public static final String TABLENAME = "disease";

    /**
     * Properties of entity Disease.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is the primary key (fourth argument true), and it maps to column _id. Ordinals
         * run 0 to 11 in the same order as the CREATE TABLE columns and the Disease constructor
         * arguments in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Properties typed int map to NOT NULL INTEGER columns, while String properties map to
         * nullable TEXT columns.
         */
        public final static Property OrderId = new Property(1, int.class, "orderId", false, "ORDER_ID");
        public final static Property DiseaseId = new Property(2, int.class, "diseaseId", false, "DISEASE_ID");
        public final static Property CrowdId = new Property(3, int.class, "crowdId", false, "CROWD_ID");
        public final static Property CrowdName = new Property(4, String.class, "crowdName", false, "CROWD_NAME");
        public final static Property BodyId = new Property(5, int.class, "bodyId", false, "BODY_ID");
        public final static Property BodyName = new Property(6, String.class, "bodyName", false, "BODY_NAME");
        public final static Property DiseaseName = new Property(7, String.class, "diseaseName", false, "DISEASE_NAME");
        public final static Property DepartmentId = new Property(8, int.class, "departmentId", false, "DEPARTMENT_ID");
        public final static Property DepartmentName = new Property(9, String.class, "departmentName", false, "DEPARTMENT_NAME");
        public final static Property IsCommon = new Property(10, int.class, "isCommon", false, "IS_COMMON");
        public final static Property BaiduDepartmentId = new Property(11, String.class, "baiduDepartmentId", false, "BAIDU_DEPARTMENT_ID");
    }


    public DiseaseDao(DaoConfig config) {
        super(config);
    }
    
    public DiseaseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the same prefix guards both the table and the index, so running
        // this on an existing schema does nothing. With false, a second call fails because the
        // table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index on ORDER_ID means two rows cannot share an orderId. A plain insert of a
        // duplicate fails with a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"disease\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORDER_ID\" INTEGER NOT NULL ," + // 1: orderId
                "\"DISEASE_ID\" INTEGER NOT NULL ," + // 2: diseaseId
                "\"CROWD_ID\" INTEGER NOT NULL ," + // 3: crowdId
                "\"CROWD_NAME\" TEXT," + // 4: crowdName
                "\"BODY_ID\" INTEGER NOT NULL ," + // 5: bodyId
                "\"BODY_NAME\" TEXT," + // 6: bodyName
                "\"DISEASE_NAME\" TEXT," + // 7: diseaseName
                "\"DEPARTMENT_ID\" INTEGER NOT NULL ," + // 8: departmentId
                "\"DEPARTMENT_NAME\" TEXT," + // 9: departmentName
                "\"IS_COMMON\" INTEGER NOT NULL ," + // 10: isCommon
                "\"BAIDU_DEPARTMENT_ID\" TEXT);"); // 11: baiduDepartmentId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_disease_ORDER_ID ON disease" +
                " (\"ORDER_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there is an error rather than a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"disease\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Disease entity) {
        // clearBindings resets every parameter to NULL first. A nullable field skipped below
        // therefore writes NULL instead of a value left over from the previous entity bound to
        // this statement.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so SQLite assigns the next _id; an id that is set is
        // written as given. Example: a new Disease with a null id, inserted when 6 is the highest
        // _id ever used, gets _id 7.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Statement indexes are the Property ordinal plus one. For example, orderId has ordinal 1
        // and binds at index 2, and the last text column (ordinal 11) binds at 12.
        stmt.bindLong(2, entity.getOrderId());
        stmt.bindLong(3, entity.getDiseaseId());
        stmt.bindLong(4, entity.getCrowdId());
 
        String crowdName = entity.getCrowdName();
        if (crowdName != null) {
            stmt.bindString(5, crowdName);
        }
        stmt.bindLong(6, entity.getBodyId());
 
        String bodyName = entity.getBodyName();
        if (bodyName != null) {
            stmt.bindString(7, bodyName);
        }
 
        String diseaseName = entity.getDiseaseName();
        if (diseaseName != null) {
            stmt.bindString(8, diseaseName);
        }
        stmt.bindLong(9, entity.getDepartmentId());
 
        String departmentName = entity.getDepartmentName();
        if (departmentName != null) {
            stmt.bindString(10, departmentName);
        }
        stmt.bindLong(11, entity.getIsCommon());
 
        String baiduDepartmentId = entity.getBaiduDepartmentId();
        if (baiduDepartmentId != null) {
            stmt.bindString(12, baiduDepartmentId);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Disease entity) {
        // Binds exactly as the DatabaseStatement overload does, but on Android's own
        // SQLiteStatement. The two must stay identical, or rows written through one path would
        // differ from those written through the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getOrderId());
        stmt.bindLong(3, entity.getDiseaseId());
        stmt.bindLong(4, entity.getCrowdId());
 
        String crowdName = entity.getCrowdName();
        if (crowdName != null) {
            stmt.bindString(5, crowdName);
        }
        stmt.bindLong(6, entity.getBodyId());
 
        String bodyName = entity.getBodyName();
        if (bodyName != null) {
            stmt.bindString(7, bodyName);
        }
 
        String diseaseName = entity.getDiseaseName();
        if (diseaseName != null) {
            stmt.bindString(8, diseaseName);
        }
        stmt.bindLong(9, entity.getDepartmentId());
 
        String departmentName = entity.getDepartmentName();
        if (departmentName != null) {
            stmt.bindString(10, departmentName);
        }
        stmt.bindLong(11, entity.getIsCommon());
 
        String baiduDepartmentId = entity.getBaiduDepartmentId();
        if (baiduDepartmentId != null) {
            stmt.bindString(12, baiduDepartmentId);
        }
    }

    /**
     * Reads only the id from the key column at offset. A NULL there yields a null key rather than
     * 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Disease readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so the same code can read
        // columns placed after others in a joined row; with offset 5, crowdName comes from column
        // 9. Integer columns are read directly because they are NOT NULL, while text columns are
        // null-checked. Arguments must stay in ordinal order.
        Disease entity = new Disease( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // orderId
            cursor.getInt(offset + 2), // diseaseId
            cursor.getInt(offset + 3), // crowdId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // crowdName
            cursor.getInt(offset + 5), // bodyId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // bodyName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // diseaseName
            cursor.getInt(offset + 8), // departmentId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // departmentName
            cursor.getInt(offset + 10), // isCommon
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // baiduDepartmentId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Disease entity, int offset) {
        // Refills an existing instance in place instead of creating one, using the same offsets as
        // the constructor-based read.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderId(cursor.getInt(offset + 1));
        entity.setDiseaseId(cursor.getInt(offset + 2));
        entity.setCrowdId(cursor.getInt(offset + 3));
        entity.setCrowdName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBodyId(cursor.getInt(offset + 5));
        entity.setBodyName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDiseaseName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDepartmentId(cursor.getInt(offset + 8));
        entity.setDepartmentName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsCommon(cursor.getInt(offset + 10));
        entity.setBaiduDepartmentId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Disease entity, long rowId) {
        // Copies the rowid that SQLite reported into the entity. Because _id is INTEGER PRIMARY
        // KEY it is the rowid, so the entity now matches its stored row; for example, rowId 7
        // gives getId() 7.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Disease entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Disease entity) {
        // An entity counts as keyed only once its id is set, for example after
        // updateKeyAfterInsert or after reading a row whose _id is not NULL.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
