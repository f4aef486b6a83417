/*
 * Stores HstoryRecordSql objects in a one-column HSTORY_RECORD_SQL table through greenDAO's
 * AbstractDao, with Void as the key type because the table declares no primary key. Writes go
 * through bindValues, which binds the string at index 1, and reads through readEntity, which
 * restores it from the cursor. Every key hook returns null or false, so the base class never gets
 * an id for an entity.
 */
package com.fenvolia.fenvolia.db.search;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenvolia.fenvolia.db.download.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "HSTORY_RECORD_SQL".
*/
public class HstoryRecordSqlDao extends AbstractDao<HstoryRecordSql, Void> {

    public static final String TABLENAME = "HSTORY_RECORD_SQL";

    /**
     * Properties of entity HstoryRecordSql.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Hstoryrecordsql = new Property(0, String.class, "hstoryrecordsql", false, "HSTORYRECORDSQL");
    }


    public HstoryRecordSqlDao(DaoConfig config) {
        super(config);
    }
    
    public HstoryRecordSqlDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column has no NOT NULL or UNIQUE constraint, so null values and repeated copies of
        // the same string can both be inserted as separate rows.
        db.execSQL("CREATE TABLE " + constraint + "\"HSTORY_RECORD_SQL\" (" +
                "\"HSTORYRECORDSQL\" TEXT);"); // 0: hstoryrecordsql
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HSTORY_RECORD_SQL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HstoryRecordSql entity) {
        // A null string leaves index 1 unbound after clearing, so NULL is stored; readEntity turns
        // that NULL back into null, which keeps the round trip intact.
        stmt.clearBindings();
 
        String hstoryrecordsql = entity.getHstoryrecordsql();
        if (hstoryrecordsql != null) {
            stmt.bindString(1, hstoryrecordsql);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HstoryRecordSql entity) {
        stmt.clearBindings();
 
        String hstoryrecordsql = entity.getHstoryrecordsql();
        if (hstoryrecordsql != null) {
            stmt.bindString(1, hstoryrecordsql);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public HstoryRecordSql readEntity(Cursor cursor, int offset) {
        HstoryRecordSql entity = new HstoryRecordSql(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0) // hstoryrecordsql
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HstoryRecordSql entity, int offset) {
        entity.setHstoryrecordsql(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(HstoryRecordSql entity, long rowId) {
        // The rowId from the insert is discarded because the entity has nowhere to hold it.
        return null;
    }
    
    @Override
    public Void getKey(HstoryRecordSql entity) {
        return null;
    }

    @Override
    public boolean hasKey(HstoryRecordSql entity) {
        // Always false, since no entity here has a key field to check.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
