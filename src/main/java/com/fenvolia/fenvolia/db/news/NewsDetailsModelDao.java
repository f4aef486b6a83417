/*
 * Maps NewsDetailsModel objects to rows of the SQLite table NEWS_DETAILS_MODEL for greenDAO's
 * AbstractDao, which calls these overrides when it inserts, updates and loads entities. The column
 * order is wid, id, name, content, is_read, label, sys_user, sys_avatar, is_recommend, created,
 * and Properties, createTable, both bindValues methods and both readEntity methods must all keep
 * that same order. Statement bind positions start at one, so column index n binds at position n+1,
 * while cursor reads use offset+n. wid is the key and may be null until an insert, after which
 * updateKeyAfterInsert writes the row id back.
 */
package com.fenvolia.fenvolia.db.news;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenvolia.fenvolia.db.download.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NEWS_DETAILS_MODEL".
*/
public class NewsDetailsModelDao extends AbstractDao<NewsDetailsModel, Long> {

    /**
     * createTable and dropTable spell this name out as a literal, so renaming the table means
     * changing all three places.
     */
    public static final String TABLENAME = "NEWS_DETAILS_MODEL";

    /**
     * Properties of entity NewsDetailsModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * This is the only property flagged as the primary key, and it maps to _id; its boxed Long
         * type lets a new entity have no key yet.
         */
        public final static Property Wid = new Property(0, Long.class, "wid", true, "_id");
        /**
         * id is a plain int column apart from the key, so two rows can hold the same id.
         */
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Is_read = new Property(4, int.class, "is_read", false, "IS_READ");
        public final static Property Label = new Property(5, String.class, "label", false, "LABEL");
        public final static Property Sys_user = new Property(6, String.class, "sys_user", false, "SYS_USER");
        public final static Property Sys_avatar = new Property(7, String.class, "sys_avatar", false, "SYS_AVATAR");
        public final static Property Is_recommend = new Property(8, int.class, "is_recommend", false, "IS_RECOMMEND");
        public final static Property Created = new Property(9, int.class, "created", false, "CREATED");
    }


    public NewsDetailsModelDao(DaoConfig config) {
        super(config);
    }
    
    public NewsDetailsModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With IF NOT EXISTS, calling this on a database that already has the table does nothing
        // instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive int fields become NOT NULL columns, while String fields and wid allow NULL;
        // _id as INTEGER PRIMARY KEY is the SQLite rowid, so inserting NULL there makes SQLite
        // pick the next id.
        db.execSQL("CREATE TABLE " + constraint + "\"NEWS_DETAILS_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: wid
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"NAME\" TEXT," + // 2: name
                "\"CONTENT\" TEXT," + // 3: content
                "\"IS_READ\" INTEGER NOT NULL ," + // 4: is_read
                "\"LABEL\" TEXT," + // 5: label
                "\"SYS_USER\" TEXT," + // 6: sys_user
                "\"SYS_AVATAR\" TEXT," + // 7: sys_avatar
                "\"IS_RECOMMEND\" INTEGER NOT NULL ," + // 8: is_recommend
                "\"CREATED\" INTEGER NOT NULL );"); // 9: created
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEWS_DETAILS_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NewsDetailsModel entity) {
        // The statement is reused across entities, and null fields skip their bind; clearing first
        // makes a skipped slot NULL rather than the last value. For example, a row with name "a"
        // followed by one with a null name would otherwise store "a" twice.
        stmt.clearBindings();
 
        Long wid = entity.getWid();
        // A null wid leaves position 1 NULL, so on insert SQLite assigns the rowid.
        if (wid != null) {
            stmt.bindLong(1, wid);
        }
        // Primitive int fields have no null case and are always bound.
        stmt.bindLong(2, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        stmt.bindLong(5, entity.getIs_read());
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(6, label);
        }
 
        String sys_user = entity.getSys_user();
        if (sys_user != null) {
            stmt.bindString(7, sys_user);
        }
 
        String sys_avatar = entity.getSys_avatar();
        if (sys_avatar != null) {
            stmt.bindString(8, sys_avatar);
        }
        stmt.bindLong(9, entity.getIs_recommend());
        stmt.bindLong(10, entity.getCreated());
    }

    /**
     * Same binding for Android's own SQLiteStatement; this overload and the one above must stay
     * identical, or rows will differ by statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NewsDetailsModel entity) {
        stmt.clearBindings();
 
        Long wid = entity.getWid();
        if (wid != null) {
            stmt.bindLong(1, wid);
        }
        stmt.bindLong(2, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        stmt.bindLong(5, entity.getIs_read());
 
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(6, label);
        }
 
        String sys_user = entity.getSys_user();
        if (sys_user != null) {
            stmt.bindString(7, sys_user);
        }
 
        String sys_avatar = entity.getSys_avatar();
        if (sys_avatar != null) {
            stmt.bindString(8, sys_avatar);
        }
        stmt.bindLong(9, entity.getIs_recommend());
        stmt.bindLong(10, entity.getCreated());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets this entity's columns begin partway through a wider row; the key is always
        // the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NewsDetailsModel readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order; int columns use getInt without a null check,
        // which holds because createTable makes them NOT NULL.
        NewsDetailsModel entity = new NewsDetailsModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // wid
            cursor.getInt(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.getInt(offset + 4), // is_read
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // label
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sys_user
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sys_avatar
            cursor.getInt(offset + 8), // is_recommend
            cursor.getInt(offset + 9) // created
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NewsDetailsModel entity, int offset) {
        // Refills an existing instance instead of building a new one, with the same column mapping
        // as the method above.
        entity.setWid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIs_read(cursor.getInt(offset + 4));
        entity.setLabel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSys_user(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSys_avatar(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIs_recommend(cursor.getInt(offset + 8));
        entity.setCreated(cursor.getInt(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(NewsDetailsModel entity, long rowId) {
        // rowId is the SQLite rowid, which equals _id for this table; storing it makes hasKey true
        // for the entity from now on.
        entity.setWid(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(NewsDetailsModel entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getWid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewsDetailsModel entity) {
        // getWid is called with no null check, so entity must not be null here.
        return entity.getWid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao run updates on rows of this table.
        return true;
    }
    
}
