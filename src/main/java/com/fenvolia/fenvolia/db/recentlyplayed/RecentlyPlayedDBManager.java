/*
 * Stores and reads recently played story rows through greenDAO over one SQLite database named by
 * dbName. The constructor builds a DevOpenHelper. Every data method then wraps the helper's
 * writable or readable database in a new DaoMaster, opens a new DaoSession and works through its
 * RecentlyPlayedStoryModelDao, so no session or DAO is kept between calls. Writes use
 * getWritableDatabase and queries use getReadableDatabase. The static getInstance stands apart
 * from all this and hands out one shared DBManager.
 */
package com.fenvolia.fenvolia.db.recentlyplayed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fenvolia.fenvolia.db.DBManager;
import com.fenvolia.fenvolia.db.download.DaoMaster;
import com.fenvolia.fenvolia.db.download.DaoSession;
import com.fenvolia.fenvolia.util.EmptyUtils;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class RecentlyPlayedDBManager {
    private static final String dbName = "fenvolia";
    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built
     * DBManager to other threads.
     */
    private static volatile DBManager mInstance;
    //在构造方法赋值context
    private Context context;
    //对sqlite关系帮助
    private DaoMaster.DevOpenHelper openHelper;
    /**
     * The context is kept so the helper can be rebuilt later; the database itself is not opened
     * until the first read or write.
     */
    public RecentlyPlayedDBManager(Context context) {
        this.context = context;
        //可操作读写的帮助类
        openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
    }
    /**
     * 单例模式
     *
     * @param context
     * @return
     */
    public static DBManager getInstance(final Context context) {
        // The first check skips locking once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating one.
        if (mInstance == null) {
            synchronized (DBManager.class) {
                if (mInstance == null) {
                    mInstance = new DBManager(context);
                }
            }
        }
        return mInstance;
    }
    /**
     * 可读SQLite database
     */
    private SQLiteDatabase getReadableDatabase() {
        // Guards against a null helper by rebuilding one with the same context and database name.
        if (openHelper == null) {
            openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        }
        return openHelper.getReadableDatabase();
    }
    /**
     * 可写的SQLite database
     */
    private SQLiteDatabase getWritableDatabase() {
        // Same lazy rebuild as the readable path.
        if (openHelper == null) {
            openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        }
        return openHelper.getWritableDatabase();
    }

    /**
     * 添加
     */
    public void insertUser(RecentlyPlayedStoryModel recentlyPlayedStoryModel) {
        // A model whose non-null key already exists in the table makes insert fail, because key is
        // the primary key.
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        RecentlyPlayedStoryModelDao recentlyPlayedStoryModelDao = daoSession.getRecentlyPlayedStoryModelDao();
        recentlyPlayedStoryModelDao.insert(recentlyPlayedStoryModel);
    }
    /**
     * 添加多条
     */
    public void insertUserList(List<RecentlyPlayedStoryModel> recentlyPlayedStoryModel) {
        // A null or empty list returns without opening the database.
        if (recentlyPlayedStoryModel != null && !recentlyPlayedStoryModel.isEmpty()) {

            DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
            DaoSession daoSession = daoMaster.newSession();
            RecentlyPlayedStoryModelDao recentlyPlayedStoryModelDao = daoSession.getRecentlyPlayedStoryModelDao();
            // insertInTx inserts the whole list in one transaction, so a failure part way rolls
            // back the earlier rows.
            recentlyPlayedStoryModelDao.insertInTx(recentlyPlayedStoryModel);
        }
    }
    /**
     * 删除单条记录
     */
    public void deleteUser(RecentlyPlayedStoryModel recentlyPlayedStoryModel) {
        // delete removes the row by the entity's key, so the model must carry the key it was
        // stored or loaded with.
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        RecentlyPlayedStoryModelDao recentlyPlayedStoryModelDao = daoSession.getRecentlyPlayedStoryModelDao();
        recentlyPlayedStoryModelDao.delete(recentlyPlayedStoryModel);
    }
    /**
     * 删除多条记录
     */
    public void deleteListUser(List<RecentlyPlayedStoryModel> recentlyPlayedStoryModel) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        RecentlyPlayedStoryModelDao recentlyPlayedStoryModelDao = daoSession.getRecentlyPlayedStoryModelDao();
        // Rows are deleted one at a time outside a transaction, so a failure leaves the earlier
        // deletions in place. A null list throws at size().
        for (int i = 0; i < recentlyPlayedStoryModel.size(); i++) {
            recentlyPlayedStoryModelDao.delete(recentlyPlayedStoryModel.get(i));
        }
    }
    /**
     * 删除所有
     */
    public void deleteAll() {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        RecentlyPlayedStoryModelDao recentlyPlayedStoryModelDao = daoSession.getRecentlyPlayedStoryModelDao();
        // Removes every row in the table, whatever its userid.
        recentlyPlayedStoryModelDao.deleteAll();
    }
    /**
     * 更新单条记录
     */
    public void updateUser(RecentlyPlayedStoryModel recentlyPlayedStoryModel) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        RecentlyPlayedStoryModelDao recentlyPlayedStoryModelDao = daoSession.getRecentlyPlayedStoryModelDao();
        // update finds the row by key and overwrites all of its columns with the model's values.
        recentlyPlayedStoryModelDao.update(recentlyPlayedStoryModel);
    }
    /**
     * 查询条件数据
     */
    public List<RecentlyPlayedStoryModel> queryUserList(int userid) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        RecentlyPlayedStoryModelDao recentlyPlayedStoryModelDao = daoSession.getRecentlyPlayedStoryModelDao();
        QueryBuilder<RecentlyPlayedStoryModel> qb = recentlyPlayedStoryModelDao.queryBuilder();
        // No sort is added, so the rows come back in no set order.
        qb.where(RecentlyPlayedStoryModelDao.Properties.Userid.eq(userid));
        return qb.list();
    }
    //根据ID查询一条数据
    public RecentlyPlayedStoryModel queryStory(int pids) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        RecentlyPlayedStoryModelDao recentlyPlayedStoryModelDao = daoSession.getRecentlyPlayedStoryModelDao();
        QueryBuilder<RecentlyPlayedStoryModel> qb = recentlyPlayedStoryModelDao.queryBuilder();
        qb.where(RecentlyPlayedStoryModelDao.Properties.Pids.eq(pids));
        List<RecentlyPlayedStoryModel> list = qb.list();
        // Returns null when no row has this pids. When several rows match, only the first one
        // returned is given.
        return !EmptyUtils.isNullOrEmpty(list)&&list.size()>0?list.get(0):null;
    }

    //根据aids查询
    public List<RecentlyPlayedStoryModel> queryAlbum(String aids,int tp) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        RecentlyPlayedStoryModelDao recentlyPlayedStoryModelDao = daoSession.getRecentlyPlayedStoryModelDao();
        QueryBuilder<RecentlyPlayedStoryModel> qb = recentlyPlayedStoryModelDao.queryBuilder();
        // aids is matched as a substring, so "12" also matches stored "123" or "4,12". A % or _
        // inside aids also acts as a wildcard.
        qb.where(RecentlyPlayedStoryModelDao.Properties.Aids.like("%"+aids+"%"));
        // This second where is ANDed with the first, so a row must match both the aids pattern and
        // tp.
        qb.where(RecentlyPlayedStoryModelDao.Properties.Tp.eq(tp));
        return qb.list();
    }

    //根据用户ID查询数据
    public List<RecentlyPlayedStoryModel> queryUser(int id) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        RecentlyPlayedStoryModelDao recentlyPlayedStoryModelDao = daoSession.getRecentlyPlayedStoryModelDao();
        QueryBuilder<RecentlyPlayedStoryModel> qb = recentlyPlayedStoryModelDao.queryBuilder();
        // Uses the same filter as queryUserList, so it gives the same rows for the same user id.
        qb.where(RecentlyPlayedStoryModelDao.Properties.Userid.eq(id));
        return qb.list();
    }

}
