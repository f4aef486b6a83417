/*
 * Maps MusicSchedule objects to the MUSIC_SCHEDULE table through greenDAO's AbstractDao, keyed by
 * a Long in the _id column. The base class calls the overridden hooks: bindValues fills statement
 * parameters on writes, readKey and readEntity rebuild values from cursor rows, and
 * updateKeyAfterInsert writes the generated id back. All of them share one column order: _id, PID,
 * DURATION, CURRENTPOSITION.
 */
package com.fenvolia.fenvolia.db.schedule;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenvolia.fenvolia.db.download.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MUSIC_SCHEDULE".
*/
public class MusicScheduleDao extends AbstractDao<MusicSchedule, Long> {

    public static final String TABLENAME = "MUSIC_SCHEDULE";

    /**
     * Properties of entity MusicSchedule.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column's position, matching the cursor offsets in readEntity
         * and, plus one, the bind indexes in bindValues; true marks sid as the primary key.
         */
        public final static Property Sid = new Property(0, Long.class, "sid", true, "_id");
        public final static Property Pid = new Property(1, int.class, "pid", false, "PID");
        public final static Property Duration = new Property(2, int.class, "duration", false, "DURATION");
        public final static Property Currentposition = new Property(3, int.class, "currentposition", false, "CURRENTPOSITION");
    }


    public MusicScheduleDao(DaoConfig config) {
        super(config);
    }
    
    public MusicScheduleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MUSIC_SCHEDULE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: sid
                "\"PID\" INTEGER NOT NULL ," + // 1: pid
                "\"DURATION\" INTEGER NOT NULL ," + // 2: duration
                "\"CURRENTPOSITION\" INTEGER NOT NULL );"); // 3: currentposition
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MUSIC_SCHEDULE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MusicSchedule entity) {
        // Clearing matters because a null sid skips index 1; a reused statement would otherwise
        // keep the previous entity's id instead of NULL, which lets SQLite assign a new id to the
        // INTEGER PRIMARY KEY.
        stmt.clearBindings();
 
        Long sid = entity.getSid();
        if (sid != null) {
            stmt.bindLong(1, sid);
        }
        stmt.bindLong(2, entity.getPid());
        stmt.bindLong(3, entity.getDuration());
        stmt.bindLong(4, entity.getCurrentposition());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MusicSchedule entity) {
        // Must bind exactly as the DatabaseStatement overload does.
        stmt.clearBindings();
 
        Long sid = entity.getSid();
        if (sid != null) {
            stmt.bindLong(1, sid);
        }
        stmt.bindLong(2, entity.getPid());
        stmt.bindLong(3, entity.getDuration());
        stmt.bindLong(4, entity.getCurrentposition());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset shifts every read when the entity's columns start later in the cursor, for
        // example offset 4 reads the key from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MusicSchedule readEntity(Cursor cursor, int offset) {
        MusicSchedule entity = new MusicSchedule(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // sid
            cursor.getInt(offset + 1), // pid
            cursor.getInt(offset + 2), // duration
            cursor.getInt(offset + 3) // currentposition
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MusicSchedule entity, int offset) {
        entity.setSid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPid(cursor.getInt(offset + 1));
        entity.setDuration(cursor.getInt(offset + 2));
        entity.setCurrentposition(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MusicSchedule entity, long rowId) {
        // After inserting with a null sid, the row id is the value SQLite gave _id, so storing it
        // makes the entity's key match its new row.
        entity.setSid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MusicSchedule entity) {
        // Tolerates null, unlike hasKey, which dereferences entity directly.
        if(entity != null) {
            return entity.getSid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MusicSchedule entity) {
        return entity.getSid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
