/*
 * Reads and writes NewsDetailsModel rows with greenDAO in a SQLite database opened under the name
 * news. Each public method gets the database from the helper made in the constructor, builds a
 * fresh DaoMaster and DaoSession on it, takes the NewsDetailsModelDao and runs one insert, delete,
 * update or query. No session is kept between calls, so each call works in its own session. The
 * static getInstance returns a shared DBManager, not an instance of this class.
 */
package com.fenvolia.fenvolia.db.news;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fenvolia.fenvolia.db.DBManager;
import com.fenvolia.fenvolia.db.download.DaoMaster;
import com.fenvolia.fenvolia.db.download.DaoSession;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class NewsDetailsDBManager {

    /**
     * Typed DBManager, so the singleton below is of that class, not of NewsDetailsDBManager.
     */
    private static DBManager mInstance;
    private static final String dbName = "news";
    private Context context;
    /**
     * greenDAO's DevOpenHelper drops and recreates all tables when the schema version rises, so
     * stored news rows are lost on such an upgrade.
     */
    private DaoMaster.DevOpenHelper openHelper;

    public NewsDetailsDBManager(Context context) {
        this.context = context;
        openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
    }

    /**
     * Builds the DBManager on the first call with that call's context; later calls ignore their
     * argument and return the same object. The lock is on DBManager.class, so it is shared with
     * any other code locking that class.
     */
    public static DBManager getInstance(Context context) {
        if (null == mInstance) {
            synchronized (DBManager.class) {
                if (null == mInstance) {
                    mInstance = new DBManager(context);
                }
            }
        }
        return mInstance;

    }


    private SQLiteDatabase getReadableDatabase() {
        if (null == openHelper) {
            openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        }
        return openHelper.getReadableDatabase();
    }

    private SQLiteDatabase getWritableDatabase() {
        if (null == openHelper) {
            openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        }
        return openHelper.getWritableDatabase();
    }

    /**
     * Uses insert, not insertOrReplace, so a model whose key already exists in the table makes the
     * SQLite insert fail.
     */
    public void insertUser(NewsDetailsModel newsDetailsModel) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        NewsDetailsModelDao newsDetailsModelDao = daoSession.getNewsDetailsModelDao();
        newsDetailsModelDao.insert(newsDetailsModel);
    }

    public void insertUserList(List<NewsDetailsModel> newsDetailsModels) {
        // Null or empty input returns before the database is opened.
        if (null==newsDetailsModels || newsDetailsModels.isEmpty()){
            return;
        }
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        NewsDetailsModelDao newsDetailsModelDao = daoSession.getNewsDetailsModelDao();

        // Runs all inserts in one transaction, so if one fails none of the list is kept.
        newsDetailsModelDao.insertInTx(newsDetailsModels);
    }

    public void deleteUser(NewsDetailsModel newsDetailsModel) {

        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        NewsDetailsModelDao newsDetailsModelDao = daoSession.getNewsDetailsModelDao();
        // Deletes the row matching the model's key.
        newsDetailsModelDao.delete(newsDetailsModel);

    }

    public void deleteAll(){
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        NewsDetailsModelDao newsDetailsModelDao = daoSession.getNewsDetailsModelDao();
        // Removes every row of this table; other tables are untouched.
        newsDetailsModelDao.deleteAll();
    }

    public void updateUser(NewsDetailsModel newsDetailsModel) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        NewsDetailsModelDao newsDetailsModelDao = daoSession.getNewsDetailsModelDao();
        // Matches the row by the model's key and overwrites its columns.
        newsDetailsModelDao.update(newsDetailsModel);
    }

    public List<NewsDetailsModel> queryUserList() {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        NewsDetailsModelDao newsDetailsModelDao = daoSession.getNewsDetailsModelDao();
        QueryBuilder<NewsDetailsModel> qb = newsDetailsModelDao.queryBuilder();
        // Returns every row with no filter or order; an empty table gives an empty list.
        List<NewsDetailsModel> list = qb.list();

        return list;
    }

    public List<NewsDetailsModel> queryWhereList(int is_recommend) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        NewsDetailsModelDao newsDetailsModelDao = daoSession.getNewsDetailsModelDao();
        QueryBuilder<NewsDetailsModel> qb = newsDetailsModelDao.queryBuilder();

        qb.where(NewsDetailsModelDao.Properties.Is_recommend.eq(is_recommend));

        List<NewsDetailsModel> list = qb.list();

        return list;
    }

    public NewsDetailsModel querykey(Long key) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();

        NewsDetailsModelDao newsDetailsModelDao = daoSession.getNewsDetailsModelDao();
        QueryBuilder<NewsDetailsModel> qb = newsDetailsModelDao.queryBuilder();

        qb.where(NewsDetailsModelDao.Properties.Wid.eq(key));

        List<NewsDetailsModel> list = qb.list();
        // With no orderBy, which row comes first among several matches is not fixed; no match
        // gives null.
        return list.isEmpty() ? null : list.get(0);
    }


    public void deleteData(Long id) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        NewsDetailsModelDao newsDetailsModelDao = daoSession.getNewsDetailsModelDao();
        // Removes the row whose primary key equals id; an id with no row deletes nothing.
        newsDetailsModelDao.deleteByKey(id);
    }
}
