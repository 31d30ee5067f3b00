/*
 * Maps DrugRemind entities to the DrugRemind SQLite table for greenDAO's AbstractDao. The table
 * has no primary key, so the key type is Void and every key method returns null or false; rows
 * have to be found through queries on the Properties columns. Property ordinals give the cursor
 * offset in readEntity and, plus one, the bind index in bindValues. For example, DrugId is ordinal
 * 14, read at offset + 14 and bound at index 15. Seventeen columns are nullable text, and the last
 * two are booleans stored as 0 or 1.
 */
package com.dalvidex.ehealth_lib.model.drug;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvidex.ehealth_lib.model.account.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DrugRemind".
*/
public class DrugRemindDao extends AbstractDao<DrugRemind, Void> {

    /**
     * Must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "DrugRemind";

    /**
     * Properties of entity DrugRemind.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The false flag means not a primary key, and no property in this list sets it.
         */
        public final static Property UserId = new Property(0, String.class, "userId", false, "USER_ID");
        public final static Property Tips = new Property(1, String.class, "tips", false, "TIPS");
        public final static Property MedicalName = new Property(2, String.class, "medicalName", false, "MEDICAL_NAME");
        public final static Property Usage = new Property(3, String.class, "usage", false, "USAGE");
        public final static Property FirstReminderTime = new Property(4, String.class, "firstReminderTime", false, "FIRST_REMINDER_TIME");
        public final static Property SecondReminderTime = new Property(5, String.class, "secondReminderTime", false, "SECOND_REMINDER_TIME");
        public final static Property ThirdReminderTime = new Property(6, String.class, "thirdReminderTime", false, "THIRD_REMINDER_TIME");
        public final static Property FourthReminderTime = new Property(7, String.class, "fourthReminderTime", false, "FOURTH_REMINDER_TIME");
        public final static Property RemindContent = new Property(8, String.class, "remindContent", false, "REMIND_CONTENT");
        public final static Property PatientName = new Property(9, String.class, "patientName", false, "PATIENT_NAME");
        public final static Property UserName = new Property(10, String.class, "userName", false, "USER_NAME");
        public final static Property ReminderRepeat = new Property(11, String.class, "reminderRepeat", false, "REMINDER_REPEAT");
        public final static Property ReminderRingtoneTitle = new Property(12, String.class, "reminderRingtoneTitle", false, "REMINDER_RINGTONE_TITLE");
        public final static Property ReminderRingtoneUri = new Property(13, String.class, "reminderRingtoneUri", false, "REMINDER_RINGTONE_URI");
        public final static Property DrugId = new Property(14, String.class, "drugId", false, "DRUG_ID");
        public final static Property StartDate = new Property(15, String.class, "startDate", false, "START_DATE");
        public final static Property ReminderSwitch = new Property(16, String.class, "reminderSwitch", false, "REMINDER_SWITCH");
        /**
         * The two boolean columns are the only NOT NULL ones and come last, at ordinals 17 and 18.
         */
        public final static Property IsUsable = new Property(17, boolean.class, "isUsable", false, "IS_USABLE");
        public final static Property IsFirstRing = new Property(18, boolean.class, "isFirstRing", false, "IS_FIRST_RING");
    }


    public DrugRemindDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the DaoSession from the account package to AbstractDao.
     */
    public DrugRemindDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adding IF NOT EXISTS makes repeated creation a no-op instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No PRIMARY KEY or UNIQUE constraint is declared, so identical rows can be inserted
        // repeatedly; the four reminder times and the start date are plain TEXT with no format
        // check.
        db.execSQL("CREATE TABLE " + constraint + "\"DrugRemind\" (" + //
                "\"USER_ID\" TEXT," + // 0: userId
                "\"TIPS\" TEXT," + // 1: tips
                "\"MEDICAL_NAME\" TEXT," + // 2: medicalName
                "\"USAGE\" TEXT," + // 3: usage
                "\"FIRST_REMINDER_TIME\" TEXT," + // 4: firstReminderTime
                "\"SECOND_REMINDER_TIME\" TEXT," + // 5: secondReminderTime
                "\"THIRD_REMINDER_TIME\" TEXT," + // 6: thirdReminderTime
                "\"FOURTH_REMINDER_TIME\" TEXT," + // 7: fourthReminderTime
                "\"REMIND_CONTENT\" TEXT," + // 8: remindContent
                "\"PATIENT_NAME\" TEXT," + // 9: patientName
                "\"USER_NAME\" TEXT," + // 10: userName
                "\"REMINDER_REPEAT\" TEXT," + // 11: reminderRepeat
                "\"REMINDER_RINGTONE_TITLE\" TEXT," + // 12: reminderRingtoneTitle
                "\"REMINDER_RINGTONE_URI\" TEXT," + // 13: reminderRingtoneUri
                "\"DRUG_ID\" TEXT," + // 14: drugId
                "\"START_DATE\" TEXT," + // 15: startDate
                "\"REMINDER_SWITCH\" TEXT," + // 16: reminderSwitch
                "\"IS_USABLE\" INTEGER NOT NULL," + // 17: isUsable
                "\"IS_FIRST_RING\" INTEGER NOT NULL);"); // 18: isFirstRing
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists the drop fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DrugRemind\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DrugRemind entity) {
        // Clearing is needed because the statement is reused: a null field below is skipped and
        // would otherwise keep the previous entity's bound value rather than becoming NULL.
        stmt.clearBindings();
 
        // Each String field binds at its ordinal plus one only when non-null; a null leaves that
        // column NULL.
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
 
        // tips is ordinal 1, so it binds at index 2.
        String tips = entity.getTips();
        if (tips != null) {
            stmt.bindString(2, tips);
        }
 
        String medicalName = entity.getMedicalName();
        if (medicalName != null) {
            stmt.bindString(3, medicalName);
        }
 
        String usage = entity.getUsage();
        if (usage != null) {
            stmt.bindString(4, usage);
        }
 
        // The reminder times take indexes 5 to 8 in order: first, second, third, fourth.
        String firstReminderTime = entity.getFirstReminderTime();
        if (firstReminderTime != null) {
            stmt.bindString(5, firstReminderTime);
        }
 
        String secondReminderTime = entity.getSecondReminderTime();
        if (secondReminderTime != null) {
            stmt.bindString(6, secondReminderTime);
        }
 
        String thirdReminderTime = entity.getThirdReminderTime();
        if (thirdReminderTime != null) {
            stmt.bindString(7, thirdReminderTime);
        }
 
        String fourthReminderTime = entity.getFourthReminderTime();
        if (fourthReminderTime != null) {
            stmt.bindString(8, fourthReminderTime);
        }
 
        // remindContent, ordinal 8, binds at index 9, right after the four times.
        String remindContent = entity.getRemindContent();
        if (remindContent != null) {
            stmt.bindString(9, remindContent);
        }
 
        String patientName = entity.getPatientName();
        if (patientName != null) {
            stmt.bindString(10, patientName);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(11, userName);
        }
 
        String reminderRepeat = entity.getReminderRepeat();
        if (reminderRepeat != null) {
            stmt.bindString(12, reminderRepeat);
        }
 
        // The ringtone title and URI are separate text columns at indexes 13 and 14, stored
        // exactly as the entity holds them.
        String reminderRingtoneTitle = entity.getReminderRingtoneTitle();
        if (reminderRingtoneTitle != null) {
            stmt.bindString(13, reminderRingtoneTitle);
        }
 
        String reminderRingtoneUri = entity.getReminderRingtoneUri();
        if (reminderRingtoneUri != null) {
            stmt.bindString(14, reminderRingtoneUri);
        }
 
        // drugId, ordinal 14, binds at index 15.
        String drugId = entity.getDrugId();
        if (drugId != null) {
            stmt.bindString(15, drugId);
        }
 
        String startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindString(16, startDate);
        }
 
        // reminderSwitch is stored as text, unlike the two integer flags, so whatever string the
        // entity holds is written unchanged.
        String reminderSwitch = entity.getReminderSwitch();
        if (reminderSwitch != null) {
            stmt.bindString(17, reminderSwitch);
        }
        // Booleans bind as 1 or 0 at indexes 18 and 19; the NOT NULL constraint always holds
        // because a primitive always has a value.
        stmt.bindLong(18, entity.getIsUsable() ? 1L: 0L);
        stmt.bindLong(19, entity.getIsFirstRing() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DrugRemind entity) {
        // Same binding for the platform SQLiteStatement; keep both overloads in step with
        // Properties.
        stmt.clearBindings();
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
 
        String tips = entity.getTips();
        if (tips != null) {
            stmt.bindString(2, tips);
        }
 
        String medicalName = entity.getMedicalName();
        if (medicalName != null) {
            stmt.bindString(3, medicalName);
        }
 
        String usage = entity.getUsage();
        if (usage != null) {
            stmt.bindString(4, usage);
        }
 
        String firstReminderTime = entity.getFirstReminderTime();
        if (firstReminderTime != null) {
            stmt.bindString(5, firstReminderTime);
        }
 
        String secondReminderTime = entity.getSecondReminderTime();
        if (secondReminderTime != null) {
            stmt.bindString(6, secondReminderTime);
        }
 
        String thirdReminderTime = entity.getThirdReminderTime();
        if (thirdReminderTime != null) {
            stmt.bindString(7, thirdReminderTime);
        }
 
        String fourthReminderTime = entity.getFourthReminderTime();
        if (fourthReminderTime != null) {
            stmt.bindString(8, fourthReminderTime);
        }
 
        String remindContent = entity.getRemindContent();
        if (remindContent != null) {
            stmt.bindString(9, remindContent);
        }
 
        String patientName = entity.getPatientName();
        if (patientName != null) {
            stmt.bindString(10, patientName);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(11, userName);
        }
 
        String reminderRepeat = entity.getReminderRepeat();
        if (reminderRepeat != null) {
            stmt.bindString(12, reminderRepeat);
        }
 
        String reminderRingtoneTitle = entity.getReminderRingtoneTitle();
        if (reminderRingtoneTitle != null) {
            stmt.bindString(13, reminderRingtoneTitle);
        }
 
        String reminderRingtoneUri = entity.getReminderRingtoneUri();
        if (reminderRingtoneUri != null) {
            stmt.bindString(14, reminderRingtoneUri);
        }
 
        String drugId = entity.getDrugId();
        if (drugId != null) {
            stmt.bindString(15, drugId);
        }
 
        String startDate = entity.getStartDate();
        if (startDate != null) {
            stmt.bindString(16, startDate);
        }
 
        String reminderSwitch = entity.getReminderSwitch();
        if (reminderSwitch != null) {
            stmt.bindString(17, reminderSwitch);
        }
        // Same 1/0 encoding as the DatabaseStatement overload.
        stmt.bindLong(18, entity.getIsUsable() ? 1L: 0L);
        stmt.bindLong(19, entity.getIsFirstRing() ? 1L: 0L);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read and null is returned.
        return null;
    }    

    @Override
    public DrugRemind readEntity(Cursor cursor, int offset) {
        // Values are passed by position in column order, so they must line up with the DrugRemind
        // constructor's parameter order. With seventeen String parameters in a row, a swap still
        // compiles. offset shifts every column, e.g. offset 2 reads userId from column 2 and
        // isFirstRing from column 20.
        DrugRemind entity = new DrugRemind( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tips
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // medicalName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // usage
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // firstReminderTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // secondReminderTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // thirdReminderTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // fourthReminderTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // remindContent
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // patientName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // userName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // reminderRepeat
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // reminderRingtoneTitle
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // reminderRingtoneUri
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // drugId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // startDate
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // reminderSwitch
            cursor.getShort(offset + 17) != 0, // isUsable
            cursor.getShort(offset + 18) != 0 // isFirstRing
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DrugRemind entity, int offset) {
        // Overwrites every field of an existing instance, with the same offsets and null handling
        // as the constructing overload.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTips(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMedicalName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUsage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // The four reminder times come from offsets 4 to 7; a NULL column sets the field to null.
        entity.setFirstReminderTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSecondReminderTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setThirdReminderTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFourthReminderTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRemindContent(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPatientName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUserName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setReminderRepeat(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setReminderRingtoneTitle(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setReminderRingtoneUri(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDrugId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setStartDate(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setReminderSwitch(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // Any nonzero stored integer reads as true, for both flags.
        entity.setIsUsable(cursor.getShort(offset + 17) != 0);
        entity.setIsFirstRing(cursor.getShort(offset + 18) != 0);
     }
    
    /**
     * With no key column, the SQLite rowId from the insert is discarded and nothing is written
     * back to the entity.
     */
    @Override
    protected final Void updateKeyAfterInsert(DrugRemind entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(DrugRemind entity) {
        // Returns null for every entity, including null.
        return null;
    }

    @Override
    public boolean hasKey(DrugRemind entity) {
        // Always false, so no DrugRemind entity ever counts as having a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
