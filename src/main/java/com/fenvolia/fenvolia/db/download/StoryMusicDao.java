/*
 * Maps StoryMusic objects to and from the STORY_MUSIC SQLite table through greenDAO's AbstractDao.
 * Properties lists the 31 columns with ordinal, type and column name; createTable and dropTable
 * issue the DDL; the two bindValues overloads write an entity into a prepared statement, and the
 * two readEntity methods read a cursor row back. All of these follow one column order, with sid at
 * ordinal 0 stored in _id, so adding or moving a field means changing each of them together. After
 * an insert, updateKeyAfterInsert copies the SQLite row id back into the entity.
 */
package com.fenvolia.fenvolia.db.download;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;


import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STORY_MUSIC".
*/
public class StoryMusicDao extends AbstractDao<StoryMusic, Long> {

    /**
     * Same name as the quoted table in createTable and dropTable, which spell it out separately,
     * so a rename must change all three.
     */
    public static final String TABLENAME = "STORY_MUSIC";

    /**
     * Properties of entity StoryMusic.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n of each Property maps to bind index n + 1 and cursor column offset + n; for
         * example Tm, ordinal 3, is bound at index 4 and read from offset + 3. Only Sid is marked
         * as primary key, and it is stored in _id.
         */
        public final static Property Sid = new Property(0, Long.class, "sid", true, "_id");
        /**
         * Properties typed int or float back NOT NULL columns and are always written; the String
         * and Long ones may hold null.
         */
        public final static Property Userid = new Property(1, int.class, "userid", false, "USERID");
        public final static Property Pid = new Property(2, int.class, "pid", false, "PID");
        public final static Property Tm = new Property(3, String.class, "tm", false, "TM");
        public final static Property Nm = new Property(4, String.class, "nm", false, "NM");
        public final static Property Lb = new Property(5, String.class, "lb", false, "LB");
        public final static Property Sn = new Property(6, String.class, "sn", false, "SN");
        public final static Property Ds = new Property(7, String.class, "ds", false, "DS");
        public final static Property Pp = new Property(8, String.class, "pp", false, "PP");
        public final static Property Longpp = new Property(9, String.class, "longpp", false, "LONGPP");
        public final static Property Ap = new Property(10, String.class, "ap", false, "AP");
        public final static Property Src_ap = new Property(11, String.class, "src_ap", false, "SRC_AP");
        public final static Property As = new Property(12, int.class, "as", false, "AS");
        public final static Property Dur = new Property(13, String.class, "dur", false, "DUR");
        public final static Property Cid = new Property(14, String.class, "cid", false, "CID");
        public final static Property Cgn = new Property(15, String.class, "cgn", false, "CGN");
        public final static Property Aids = new Property(16, String.class, "aids", false, "AIDS");
        public final static Property Abu = new Property(17, int.class, "abu", false, "ABU");
        public final static Property Abc = new Property(18, int.class, "abc", false, "ABC");
        /**
         * Pr and Rpr are float fields in REAL columns: bindValues widens them with bindDouble and
         * readEntity narrows them back with getFloat.
         */
        public final static Property Pr = new Property(19, float.class, "pr", false, "PR");
        public final static Property Rpr = new Property(20, float.class, "rpr", false, "RPR");
        public final static Property St = new Property(21, int.class, "st", false, "ST");
        public final static Property Ves = new Property(22, int.class, "ves", false, "VES");
        public final static Property Ths = new Property(23, int.class, "ths", false, "THS");
        public final static Property Lks = new Property(24, int.class, "lks", false, "LKS");
        public final static Property Msgs = new Property(25, int.class, "msgs", false, "MSGS");
        public final static Property Lk = new Property(26, String.class, "lk", false, "LK");
        public final static Property Is_liked = new Property(27, int.class, "is_liked", false, "IS_LIKED");
        public final static Property Tp = new Property(28, int.class, "tp", false, "TP");
        public final static Property Single_purchase = new Property(29, int.class, "single_purchase", false, "SINGLE_PURCHASE");
        /**
         * Ct is the last ordinal, 30, giving 31 columns in all; a new property needs the next
         * ordinal plus matching changes in createTable, both bindValues and both readEntity
         * methods.
         */
        public final static Property Ct = new Property(30, int.class, "ct", false, "CT");
    }


    /**
     * Builds the DAO from a DaoConfig alone, without a DaoSession.
     */
    public StoryMusicDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also ties the DAO to a DaoSession.
     */
    public StoryMusicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS, so it can run
        // against a database that already has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite hand out increasing row ids that are not reused;
        // columns backing primitive fields are NOT NULL, while TEXT columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"STORY_MUSIC\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: sid
                "\"USERID\" INTEGER NOT NULL ," + // 1: userid
                "\"PID\" INTEGER NOT NULL ," + // 2: pid
                "\"TM\" TEXT," + // 3: tm
                "\"NM\" TEXT," + // 4: nm
                "\"LB\" TEXT," + // 5: lb
                "\"SN\" TEXT," + // 6: sn
                "\"DS\" TEXT," + // 7: ds
                "\"PP\" TEXT," + // 8: pp
                "\"LONGPP\" TEXT," + // 9: longpp
                "\"AP\" TEXT," + // 10: ap
                "\"SRC_AP\" TEXT," + // 11: src_ap
                "\"AS\" INTEGER NOT NULL ," + // 12: as
                "\"DUR\" TEXT," + // 13: dur
                "\"CID\" TEXT," + // 14: cid
                "\"CGN\" TEXT," + // 15: cgn
                "\"AIDS\" TEXT," + // 16: aids
                "\"ABU\" INTEGER NOT NULL ," + // 17: abu
                "\"ABC\" INTEGER NOT NULL ," + // 18: abc
                "\"PR\" REAL NOT NULL ," + // 19: pr
                "\"RPR\" REAL NOT NULL ," + // 20: rpr
                "\"ST\" INTEGER NOT NULL ," + // 21: st
                "\"VES\" INTEGER NOT NULL ," + // 22: ves
                "\"THS\" INTEGER NOT NULL ," + // 23: ths
                "\"LKS\" INTEGER NOT NULL ," + // 24: lks
                "\"MSGS\" INTEGER NOT NULL ," + // 25: msgs
                "\"LK\" TEXT," + // 26: lk
                "\"IS_LIKED\" INTEGER NOT NULL ," + // 27: is_liked
                "\"TP\" INTEGER NOT NULL ," + // 28: tp
                "\"SINGLE_PURCHASE\" INTEGER NOT NULL ," + // 29: single_purchase
                "\"CT\" INTEGER NOT NULL  );"); // 30: ct
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STORY_MUSIC\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StoryMusic entity) {
        // Statements are reused across entities, so old bindings are cleared first; otherwise a
        // null field would leave the previous entity's value in its slot instead of NULL.
        stmt.clearBindings();
 
        // A null sid leaves parameter 1 unbound, which is NULL, so on insert SQLite picks the next
        // _id.
        Long sid = entity.getSid();
        if (sid != null) {
            stmt.bindLong(1, sid);
        }
        // Parameters are 1-based, one above the ordinal: Userid, ordinal 1, goes to index 2 and
        // Pid, ordinal 2, to index 3.
        stmt.bindLong(2, entity.getUserid());
        stmt.bindLong(3, entity.getPid());
 
        // Each String is bound only when it is non-null; a skipped index stays NULL after
        // clearBindings.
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
 
        String longpp = entity.getLongpp();
        if (longpp != null) {
            stmt.bindString(10, longpp);
        }
 
        String ap = entity.getAp();
        if (ap != null) {
            stmt.bindString(11, ap);
        }
 
        String src_ap = entity.getSrc_ap();
        if (src_ap != null) {
            stmt.bindString(12, src_ap);
        }
        // Primitive ints are always bound with bindLong, so an unset value is stored as 0, not
        // NULL.
        stmt.bindLong(13, entity.getAs());
 
        String dur = entity.getDur();
        if (dur != null) {
            stmt.bindString(14, dur);
        }
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(15, cid);
        }
 
        String cgn = entity.getCgn();
        if (cgn != null) {
            stmt.bindString(16, cgn);
        }
 
        String aids = entity.getAids();
        if (aids != null) {
            stmt.bindString(17, aids);
        }
        stmt.bindLong(18, entity.getAbu());
        stmt.bindLong(19, entity.getAbc());
        // The float is widened to double for the REAL column.
        stmt.bindDouble(20, entity.getPr());
        stmt.bindDouble(21, entity.getRpr());
        stmt.bindLong(22, entity.getSt());
        stmt.bindLong(23, entity.getVes());
        stmt.bindLong(24, entity.getThs());
        stmt.bindLong(25, entity.getLks());
        stmt.bindLong(26, entity.getMsgs());
 
        String lk = entity.getLk();
        if (lk != null) {
            stmt.bindString(27, lk);
        }
        stmt.bindLong(28, entity.getIs_liked());
        stmt.bindLong(29, entity.getTp());
        stmt.bindLong(30, entity.getSingle_purchase());
        // Index 31 is the last of the 31 columns; any gap or shift in these indices writes values
        // into the wrong columns.
        stmt.bindLong(31, entity.getCt());
    }

    /**
     * Same mapping for the platform SQLiteStatement; the two overloads must stay identical so both
     * statement paths store a row the same way.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, StoryMusic entity) {
        stmt.clearBindings();
 
        Long sid = entity.getSid();
        if (sid != null) {
            stmt.bindLong(1, sid);
        }
        stmt.bindLong(2, entity.getUserid());
        stmt.bindLong(3, entity.getPid());
 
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
 
        String longpp = entity.getLongpp();
        if (longpp != null) {
            stmt.bindString(10, longpp);
        }
 
        String ap = entity.getAp();
        if (ap != null) {
            stmt.bindString(11, ap);
        }
 
        String src_ap = entity.getSrc_ap();
        if (src_ap != null) {
            stmt.bindString(12, src_ap);
        }
        stmt.bindLong(13, entity.getAs());
 
        String dur = entity.getDur();
        if (dur != null) {
            stmt.bindString(14, dur);
        }
 
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(15, cid);
        }
 
        String cgn = entity.getCgn();
        if (cgn != null) {
            stmt.bindString(16, cgn);
        }
 
        String aids = entity.getAids();
        if (aids != null) {
            stmt.bindString(17, aids);
        }
        stmt.bindLong(18, entity.getAbu());
        stmt.bindLong(19, entity.getAbc());
        stmt.bindDouble(20, entity.getPr());
        stmt.bindDouble(21, entity.getRpr());
        stmt.bindLong(22, entity.getSt());
        stmt.bindLong(23, entity.getVes());
        stmt.bindLong(24, entity.getThs());
        stmt.bindLong(25, entity.getLks());
        stmt.bindLong(26, entity.getMsgs());
 
        String lk = entity.getLk();
        if (lk != null) {
            stmt.bindString(27, lk);
        }
        stmt.bindLong(28, entity.getIs_liked());
        stmt.bindLong(29, entity.getTp());
        stmt.bindLong(30, entity.getSingle_purchase());
        stmt.bindLong(31, entity.getCt());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the row can be read out of
        // a wider result; a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StoryMusic readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order from offset + 0 to offset + 30; nullable
        // columns are checked with isNull so a NULL comes back as null.
        StoryMusic entity = new StoryMusic( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // sid
            cursor.getInt(offset + 1), // userid
            cursor.getInt(offset + 2), // pid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tm
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nm
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lb
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sn
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ds
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // pp
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // longpp
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ap
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // src_ap
            cursor.getInt(offset + 12), // as
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // dur
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // cid
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // cgn
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // aids
            cursor.getInt(offset + 17), // abu
            cursor.getInt(offset + 18), // abc
            cursor.getFloat(offset + 19), // pr
            cursor.getFloat(offset + 20), // rpr
            cursor.getInt(offset + 21), // st
            cursor.getInt(offset + 22), // ves
            cursor.getInt(offset + 23), // ths
            cursor.getInt(offset + 24), // lks
            cursor.getInt(offset + 25), // msgs
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // lk
            cursor.getInt(offset + 27), // is_liked
            cursor.getInt(offset + 28), // tp
            cursor.getInt(offset + 29), // single_purchase
            cursor.getInt(offset + 30) // ct
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance from the row, using the same offsets as the
     * constructor path above.
     */
    @Override
    public void readEntity(Cursor cursor, StoryMusic entity, int offset) {
        entity.setSid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserid(cursor.getInt(offset + 1));
        entity.setPid(cursor.getInt(offset + 2));
        entity.setTm(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNm(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLb(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSn(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDs(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPp(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLongpp(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAp(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSrc_ap(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAs(cursor.getInt(offset + 12));
        entity.setDur(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCid(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCgn(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setAids(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setAbu(cursor.getInt(offset + 17));
        entity.setAbc(cursor.getInt(offset + 18));
        entity.setPr(cursor.getFloat(offset + 19));
        entity.setRpr(cursor.getFloat(offset + 20));
        entity.setSt(cursor.getInt(offset + 21));
        entity.setVes(cursor.getInt(offset + 22));
        entity.setThs(cursor.getInt(offset + 23));
        entity.setLks(cursor.getInt(offset + 24));
        entity.setMsgs(cursor.getInt(offset + 25));
        entity.setLk(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setIs_liked(cursor.getInt(offset + 27));
        entity.setTp(cursor.getInt(offset + 28));
        entity.setSingle_purchase(cursor.getInt(offset + 29));
        entity.setCt(cursor.getInt(offset + 30));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(StoryMusic entity, long rowId) {
        // Writes the new SQLite row id into sid so the object now carries its key, and returns the
        // same id boxed.
        entity.setSid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StoryMusic entity) {
        // A null entity yields a null key here; hasKey below has no such check and needs a real
        // entity.
        if(entity != null) {
            return entity.getSid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StoryMusic entity) {
        // True once sid is set, either by the caller or by updateKeyAfterInsert after an insert.
        return entity.getSid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run updates on this type and refresh its entities in place.
        return true;
    }
    
}
