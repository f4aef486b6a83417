/*
 * Maps RecentlyPlayedStoryModel objects to and from the RECENTLY_PLAYED_STORY_MODEL table through
 * greenDAO's AbstractDao, using the DaoSession type from the download package. Properties,
 * createTable, both bindValues overloads and both readEntity methods follow one order of 29
 * columns, with the key field in _id and duration and currentposition last. Many columns share
 * names with STORY_MUSIC but sit at other positions, because some STORY_MUSIC columns are absent
 * here, so indices cannot be copied between the two DAOs. updateKeyAfterInsert writes the row id
 * back into key after an insert.
 */
package com.fenvolia.fenvolia.db.recentlyplayed;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenvolia.fenvolia.db.download.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RECENTLY_PLAYED_STORY_MODEL".
*/
public class RecentlyPlayedStoryModelDao extends AbstractDao<RecentlyPlayedStoryModel, Long> {

    /**
     * Repeated as a literal in createTable and dropTable, so a rename touches all three.
     */
    public static final String TABLENAME = "RECENTLY_PLAYED_STORY_MODEL";

    /**
     * Properties of entity RecentlyPlayedStoryModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Key, ordinal 0, is the only primary key and lives in _id; ordinal n maps to bind index n
         * + 1 and cursor offset + n.
         */
        public final static Property Key = new Property(0, Long.class, "key", true, "_id");
        public final static Property Userid = new Property(1, int.class, "userid", false, "USERID");
        /**
         * Pids takes ordinal 2, the slot that Pid holds in STORY_MUSIC.
         */
        public final static Property Pids = new Property(2, int.class, "pids", false, "PIDS");
        public final static Property Tm = new Property(3, String.class, "tm", false, "TM");
        public final static Property Nm = new Property(4, String.class, "nm", false, "NM");
        public final static Property Lb = new Property(5, String.class, "lb", false, "LB");
        public final static Property Sn = new Property(6, String.class, "sn", false, "SN");
        public final static Property Ds = new Property(7, String.class, "ds", false, "DS");
        public final static Property Pp = new Property(8, String.class, "pp", false, "PP");
        /**
         * Ap is ordinal 9 here, one lower than in STORY_MUSIC because there is no LONGPP column:
         * it binds at index 10 and reads from offset + 9.
         */
        public final static Property Ap = new Property(9, String.class, "ap", false, "AP");
        public final static Property As = new Property(10, int.class, "as", false, "AS");
        public final static Property Dur = new Property(11, String.class, "dur", false, "DUR");
        public final static Property Cid = new Property(12, String.class, "cid", false, "CID");
        public final static Property Cgn = new Property(13, String.class, "cgn", false, "CGN");
        public final static Property Aids = new Property(14, String.class, "aids", false, "AIDS");
        public final static Property Abu = new Property(15, int.class, "abu", false, "ABU");
        public final static Property Abc = new Property(16, int.class, "abc", false, "ABC");
        public final static Property Pr = new Property(17, float.class, "pr", false, "PR");
        public final static Property Rpr = new Property(18, float.class, "rpr", false, "RPR");
        public final static Property St = new Property(19, int.class, "st", false, "ST");
        public final static Property Ves = new Property(20, int.class, "ves", false, "VES");
        public final static Property Ths = new Property(21, int.class, "ths", false, "THS");
        public final static Property Lks = new Property(22, int.class, "lks", false, "LKS");
        public final static Property Msgs = new Property(23, int.class, "msgs", false, "MSGS");
        public final static Property Lk = new Property(24, String.class, "lk", false, "LK");
        public final static Property Tp = new Property(25, int.class, "tp", false, "TP");
        public final static Property Ct = new Property(26, int.class, "ct", false, "CT");
        /**
         * Duration and Currentposition close the list at ordinals 27 and 28, giving 29 columns;
         * both are int and so back NOT NULL columns.
         */
        public final static Property Duration = new Property(27, int.class, "duration", false, "DURATION");
        public final static Property Currentposition = new Property(28, int.class, "currentposition", false, "CURRENTPOSITION");
    }


    /**
     * Builds the DAO from a DaoConfig alone, without a DaoSession.
     */
    public RecentlyPlayedStoryModelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also ties the DAO to a DaoSession.
     */
    public RecentlyPlayedStoryModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS, so it can run
        // when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Property ordinals; AUTOINCREMENT keeps SQLite from
        // reusing old _id values.
        db.execSQL("CREATE TABLE " + constraint + "\"RECENTLY_PLAYED_STORY_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: key
                "\"USERID\" INTEGER NOT NULL ," + // 1: userid
                "\"PIDS\" INTEGER NOT NULL ," + // 2: pids
                "\"TM\" TEXT," + // 3: tm
                "\"NM\" TEXT," + // 4: nm
                "\"LB\" TEXT," + // 5: lb
                "\"SN\" TEXT," + // 6: sn
                "\"DS\" TEXT," + // 7: ds
                "\"PP\" TEXT," + // 8: pp
                "\"AP\" TEXT," + // 9: ap
                "\"AS\" INTEGER NOT NULL ," + // 10: as
                "\"DUR\" TEXT," + // 11: dur
                "\"CID\" TEXT," + // 12: cid
                "\"CGN\" TEXT," + // 13: cgn
                "\"AIDS\" TEXT," + // 14: aids
                "\"ABU\" INTEGER NOT NULL ," + // 15: abu
                "\"ABC\" INTEGER NOT NULL ," + // 16: abc
                "\"PR\" REAL NOT NULL ," + // 17: pr
                "\"RPR\" REAL NOT NULL ," + // 18: rpr
                "\"ST\" INTEGER NOT NULL ," + // 19: st
                "\"VES\" INTEGER NOT NULL ," + // 20: ves
                "\"THS\" INTEGER NOT NULL ," + // 21: ths
                "\"LKS\" INTEGER NOT NULL ," + // 22: lks
                "\"MSGS\" INTEGER NOT NULL ," + // 23: msgs
                "\"LK\" TEXT," + // 24: lk
                "\"TP\" INTEGER NOT NULL ," + // 25: tp
                "\"CT\" INTEGER NOT NULL ," + // 26: ct
                "\"DURATION\" INTEGER NOT NULL ," + // 27: duration
                "\"CURRENTPOSITION\" INTEGER NOT NULL  );"); // 28: currentposition
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECENTLY_PLAYED_STORY_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RecentlyPlayedStoryModel entity) {
        // Clearing first matters because statements are reused: a null field must leave NULL in
        // its slot, not the previous entity's value.
        stmt.clearBindings();
 
        // A null key leaves parameter 1 as NULL, so SQLite assigns the next _id on insert.
        Long key = entity.getKey();
        if (key != null) {
            stmt.bindLong(1, key);
        }
        stmt.bindLong(2, entity.getUserid());
        stmt.bindLong(3, entity.getPids());
 
        // Strings are bound only when non-null; each skipped index stays NULL.
        String tm = entity.getTm();
        if (tm != null) {
            stmt.bindString(4, tm);
        }
 
        String nm = entity.getNm();
        if (nm != null) {
            stmt.bindString(5, nm);
        }
 
        String lb = entity.getLb();
        if (lb != null) {
            stmt.bindString(6, lb);
        }
 
        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(7, sn);
        }
 
        String ds = entity.getDs();
        if (ds != null) {
            stmt.bindString(8, ds);
        }
 
        String pp = entity.getPp();
        if (pp != null) {
            stmt.bindString(9, pp);
        }
 
        String ap = entity.getAp();
        if (ap != null) {
            stmt.bindString(10, ap);
        }
        // As sits at index 11 here, against 13 in STORY_MUSIC, because two text columns come
        // earlier there.
        stmt.bindLong(11, entity.getAs());
 
        String dur = entity.getDur();
        if (dur != null) {
            stmt.bindString(12, dur);
        }
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(13, cid);
        }
 
        String cgn = entity.getCgn();
        if (cgn != null) {
            stmt.bindString(14, cgn);
        }
 
        String aids = entity.getAids();
        if (aids != null) {
            stmt.bindString(15, aids);
        }
        stmt.bindLong(16, entity.getAbu());
        stmt.bindLong(17, entity.getAbc());
        // The float is widened to double for the REAL column.
        stmt.bindDouble(18, entity.getPr());
        stmt.bindDouble(19, entity.getRpr());
        stmt.bindLong(20, entity.getSt());
        stmt.bindLong(21, entity.getVes());
        stmt.bindLong(22, entity.getThs());
        stmt.bindLong(23, entity.getLks());
        stmt.bindLong(24, entity.getMsgs());
 
        String lk = entity.getLk();
        if (lk != null) {
            stmt.bindString(25, lk);
        }
        // With no IS_LIKED column, Tp follows LK directly at index 26.
        stmt.bindLong(26, entity.getTp());
        stmt.bindLong(27, entity.getCt());
        stmt.bindLong(28, entity.getDuration());
        // Index 29 is the last parameter, matching the 29 columns; a shifted index here puts
        // values in the wrong columns.
        stmt.bindLong(29, entity.getCurrentposition());
    }

    /**
     * Same mapping for the platform SQLiteStatement; keep it identical to the overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RecentlyPlayedStoryModel entity) {
        stmt.clearBindings();
 
        Long key = entity.getKey();
        if (key != null) {
            stmt.bindLong(1, key);
        }
        stmt.bindLong(2, entity.getUserid());
        stmt.bindLong(3, entity.getPids());
 
        String tm = entity.getTm();
        if (tm != null) {
            stmt.bindString(4, tm);
        }
 
        String nm = entity.getNm();
        if (nm != null) {
            stmt.bindString(5, nm);
        }
 
        String lb = entity.getLb();
        if (lb != null) {
            stmt.bindString(6, lb);
        }
 
        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(7, sn);
        }
 
        String ds = entity.getDs();
        if (ds != null) {
            stmt.bindString(8, ds);
        }
 
        String pp = entity.getPp();
        if (pp != null) {
            stmt.bindString(9, pp);
        }
 
        String ap = entity.getAp();
        if (ap != null) {
            stmt.bindString(10, ap);
        }
        stmt.bindLong(11, entity.getAs());
 
        String dur = entity.getDur();
        if (dur != null) {
            stmt.bindString(12, dur);
        }
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(13, cid);
        }
 
        String cgn = entity.getCgn();
        if (cgn != null) {
            stmt.bindString(14, cgn);
        }
 
        String aids = entity.getAids();
        if (aids != null) {
            stmt.bindString(15, aids);
        }
        stmt.bindLong(16, entity.getAbu());
        stmt.bindLong(17, entity.getAbc());
        stmt.bindDouble(18, entity.getPr());
        stmt.bindDouble(19, entity.getRpr());
        stmt.bindLong(20, entity.getSt());
        stmt.bindLong(21, entity.getVes());
        stmt.bindLong(22, entity.getThs());
        stmt.bindLong(23, entity.getLks());
        stmt.bindLong(24, entity.getMsgs());
 
        String lk = entity.getLk();
        if (lk != null) {
            stmt.bindString(25, lk);
        }
        stmt.bindLong(26, entity.getTp());
        stmt.bindLong(27, entity.getCt());
        stmt.bindLong(28, entity.getDuration());
        stmt.bindLong(29, entity.getCurrentposition());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RecentlyPlayedStoryModel readEntity(Cursor cursor, int offset) {
        // Arguments follow column order from offset + 0 to offset + 28, with isNull checks only on
        // the nullable Long and String columns.
        RecentlyPlayedStoryModel entity = new RecentlyPlayedStoryModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // key
            cursor.getInt(offset + 1), // userid
            cursor.getInt(offset + 2), // pids
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tm
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nm
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lb
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sn
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ds
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // pp
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ap
            cursor.getInt(offset + 10), // as
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // dur
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // cid
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // cgn
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // aids
            cursor.getInt(offset + 15), // abu
            cursor.getInt(offset + 16), // abc
            cursor.getFloat(offset + 17), // pr
            cursor.getFloat(offset + 18), // rpr
            cursor.getInt(offset + 19), // st
            cursor.getInt(offset + 20), // ves
            cursor.getInt(offset + 21), // ths
            cursor.getInt(offset + 22), // lks
            cursor.getInt(offset + 23), // msgs
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // lk
            cursor.getInt(offset + 25), // tp
            cursor.getInt(offset + 26), // ct
            cursor.getInt(offset + 27), // duration
            cursor.getInt(offset + 28) // currentposition
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RecentlyPlayedStoryModel entity, int offset) {
        // Fills an existing instance from the row, field by field, with the same offsets as the
        // constructor path.
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserid(cursor.getInt(offset + 1));
        entity.setPids(cursor.getInt(offset + 2));
        entity.setTm(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNm(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLb(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSn(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDs(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPp(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAp(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAs(cursor.getInt(offset + 10));
        entity.setDur(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCid(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCgn(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAids(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAbu(cursor.getInt(offset + 15));
        entity.setAbc(cursor.getInt(offset + 16));
        entity.setPr(cursor.getFloat(offset + 17));
        entity.setRpr(cursor.getFloat(offset + 18));
        entity.setSt(cursor.getInt(offset + 19));
        entity.setVes(cursor.getInt(offset + 20));
        entity.setThs(cursor.getInt(offset + 21));
        entity.setLks(cursor.getInt(offset + 22));
        entity.setMsgs(cursor.getInt(offset + 23));
        entity.setLk(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setTp(cursor.getInt(offset + 25));
        entity.setCt(cursor.getInt(offset + 26));
        entity.setDuration(cursor.getInt(offset + 27));
        entity.setCurrentposition(cursor.getInt(offset + 28));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RecentlyPlayedStoryModel entity, long rowId) {
        // Stores the new row id as the entity's key and returns it boxed.
        entity.setKey(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RecentlyPlayedStoryModel entity) {
        // A null entity gives a null key here; hasKey below needs a non-null entity.
        if(entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RecentlyPlayedStoryModel entity) {
        // True once key is set, by the caller or by updateKeyAfterInsert.
        return entity.getKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update rows of this type and refresh entities in place.
        return true;
    }
    
}
