/*
 * Wraps greenDAO access to the HstoryRecordSql table in the same "fenvolia" SQLite file the
 * schedule manager uses. Methods share one open helper and build a new DaoMaster and DaoSession on
 * each call. The list of all rows is read back through QueryBuilder. Unlike the other deletes,
 * deleteUser matches rows by their stored text rather than by primary key.
 */
package com.fenvolia.fenvolia.db.search;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fenvolia.fenvolia.db.DBManager;
import com.fenvolia.fenvolia.db.download.DaoMaster;
import com.fenvolia.fenvolia.db.download.DaoSession;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SearchDBManager {
    /**
     * Held so the open helper can be recreated if the field becomes null.
     */
    private  Context context;
    private static DBManager mInstance;
    private static final String dbName = "fenvolia";
    private DaoMaster.DevOpenHelper openHelper;
    public SearchDBManager(Context context) {
        this.context = context;
        openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
    }
    /**
     * Lazily builds one static DBManager under a lock on DBManager.class; the context passed first
     * is the one it keeps.
     */
    public static DBManager getInstance(Context context){
        if(mInstance ==null){
            synchronized (DBManager.class){
                if(null==mInstance){
                    mInstance = new DBManager( context);
                }
            }
        }
        return mInstance;
    }
    /**
     * Rebuilds the helper if it is null, then returns the database it opens.
     */
    private SQLiteDatabase getReadableDatabase(){
        if(openHelper ==null){
            openHelper = new DaoMaster.DevOpenHelper(context,dbName,null);
        }
        return openHelper.getReadableDatabase();
    }
    private SQLiteDatabase getWritableDatabase(){
        if(openHelper ==null){
            openHelper = new DaoMaster.DevOpenHelper(context,dbName,null);
        }
        return openHelper.getWritableDatabase();
    }

    /**
     * 插入一条记录
     * @param hstoryRecordSql
     */
    public void insertUser(HstoryRecordSql hstoryRecordSql){
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        HstoryRecordSqlDao hstoryRecordSqlDao = daoSession.getHstoryRecordSqlDao();
        hstoryRecordSqlDao.insert(hstoryRecordSql);
    }
    /**
     * 插入用户集合
     * @param hstoryRecordSqlDaos
     */
    public void insertUserList(List<HstoryRecordSql> hstoryRecordSqlDaos){
        // Null or empty lists end the call before the database is touched.
        if (hstoryRecordSqlDaos == null || hstoryRecordSqlDaos.isEmpty()) {
            return;
        }
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        HstoryRecordSqlDao hstoryRecordSqlDao = daoSession.getHstoryRecordSqlDao();
        // All rows are inserted inside a single transaction.
        hstoryRecordSqlDao.insertInTx(hstoryRecordSqlDaos);
    }

    /**
     * 删除单个记录
     * @param hstoryRecordSql
     */
    public void deleteUser(HstoryRecordSql hstoryRecordSql){
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        HstoryRecordSqlDao hstoryRecordSqlDao = daoSession.getHstoryRecordSqlDao();
        // Deletes by the Hstoryrecordsql column value, so every row holding the same text is
        // removed, not just one. Without detaching, cached entity objects stay in the session,
        // which is discarded when the method returns.
        hstoryRecordSqlDao.queryBuilder().where(HstoryRecordSqlDao.Properties.Hstoryrecordsql.eq(hstoryRecordSql.getHstoryrecordsql()))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }


    public void deleteAll(){
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        HstoryRecordSqlDao hstoryRecordSqlDao = daoSession.getHstoryRecordSqlDao();
        // Clears every row of the table while keeping its schema.
        hstoryRecordSqlDao.deleteAll();
    }

    /**
     * 更新单个记录
     * @param hstoryRecordSql
     */
    public void updateUser(HstoryRecordSql hstoryRecordSql){
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        HstoryRecordSqlDao hstoryRecordSqlDao = daoSession.getHstoryRecordSqlDao();
        // Matches the row by primary key and overwrites its columns with this object's values.
        hstoryRecordSqlDao.update(hstoryRecordSql);
    }

    /**
     * 查询用户列表
     */
    public List<HstoryRecordSql> queryUserList(){
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        HstoryRecordSqlDao hstoryRecordSqlDao = daoSession.getHstoryRecordSqlDao();
        QueryBuilder<HstoryRecordSql> qb = hstoryRecordSqlDao.queryBuilder();
        // Returns every stored row in no guaranteed order; an empty list when the table is empty.
        return qb.list();
    }
}
