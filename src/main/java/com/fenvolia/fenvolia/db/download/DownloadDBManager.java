/*
 * Wraps greenDAO access to the StoryMusic table in the database named by dbName. Every public
 * method opens a readable or writable database through the DevOpenHelper, wraps it in a fresh
 * DaoMaster and DaoSession, and runs one insert, delete, update or query on StoryMusicDao, so no
 * session state carries over between calls. The static getInstance separately keeps one lazily
 * created DBManager shared by all callers.
 */
package com.fenvolia.fenvolia.db.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.db.DBManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class DownloadDBManager {
    /**
     * Holds a DBManager, not an instance of this class, and is set at most once by getInstance.
     */
    private static com.fenvolia.fenvolia.db.DBManager mInstance;
    private DaoMaster.DevOpenHelper openHelper;
    private Context context;
    private static final String dbName = "fenvolia";

    public DownloadDBManager(Context context) {
        this.context = context;
        // The helper is created here, and the two database getters rebuild it if it is ever null.
        openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
    }

    /**
     * Double-checked locking: the outer null test skips the lock once the manager exists, and the
     * inner test stops two threads that both saw null from each building a manager.
     */
    public static DBManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (DBManager.class) {
                if (mInstance == null) {
                    mInstance = new DBManager(context);
                }
            }
        }
        return mInstance;
    }
    private SQLiteDatabase getReadableDatabase() {
        if (openHelper == null) {
            openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        }
        return openHelper.getReadableDatabase();
    }
    private SQLiteDatabase getWritableDatabase() {
        if (openHelper == null) {
            openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        }
        return openHelper.getWritableDatabase();
    }

    /**
     * 插入一条记录，表不存在会先创建一张表再插入
     *
     * @param storymusic
     */
    public void insertUser(StoryMusic storymusic) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        StoryMusicDao storyMusicDao = daoSession.getStoryMusicDao();
        storyMusicDao.insert(storymusic);
    }

    /**
     * 插入多条数据
     * @param storyMusics
     */
    public void insertUserList(final List<StoryMusic> storyMusics) {
        // A null or empty list returns at once without opening the database.
        if (storyMusics == null || storyMusics.isEmpty()) {
            return;
        }
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        StoryMusicDao storyMusicDao = daoSession.getStoryMusicDao();
        // insertInTx writes the whole list inside one transaction instead of one transaction per
        // row.
        storyMusicDao.insertInTx(storyMusics);

    }

    public void deleteUser(StoryMusic storymusic) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        StoryMusicDao storyMusicDao = daoSession.getStoryMusicDao();
        storyMusicDao.delete(storymusic);
    }
    public void deleteAll() {

        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        StoryMusicDao storyMusicDao = daoSession.getStoryMusicDao();
        storyMusicDao.deleteAll();
    }


    public void updateUser(StoryMusic storymusic) {

        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        StoryMusicDao storyMusicDao = daoSession.getStoryMusicDao();
        storyMusicDao.update(storymusic);
    }

    public List<StoryMusic> queryUserList() {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        StoryMusicDao storyMusicDao = daoSession.getStoryMusicDao();
        QueryBuilder<StoryMusic> qb = storyMusicDao.queryBuilder();
        return qb.list();
    }

    public StoryMusic queryWhereList(int pid) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        StoryMusicDao storyMusicDao = daoSession.getStoryMusicDao();
        QueryBuilder<StoryMusic> qb = storyMusicDao.queryBuilder();
        qb.where(StoryMusicDao.Properties.Pid.eq(pid));
        List<StoryMusic> list = qb.list();
        // Returns the first row whose pid matches, or null when no row matches.
        return null!=list&&!list.isEmpty()&&list.size()!=0?list.get(0):null;
    }

    /**
     * 查询某一段的列表
     * @param aids
     * @param tp
     * @param userid
     * @return
     */
    public List<StoryMusic> queryStoryList(String aids,int tp,int userid) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        StoryMusicDao storyMusicDao = daoSession.getStoryMusicDao();
        QueryBuilder<StoryMusic> qb = storyMusicDao.queryBuilder();
        // The whereOr and the two where calls are joined with AND, giving (aids equals the given
        // value OR single_purchase equals Constants.SINGLE_PURCHASE) AND tp matches AND userid
        // matches, so single-purchase rows of that user and tp come back whatever their aids.
        qb.whereOr(StoryMusicDao.Properties.Aids.eq(aids),StoryMusicDao.Properties.Single_purchase.eq(Constants.SINGLE_PURCHASE));
        qb.where(StoryMusicDao.Properties.Tp.eq(tp));
        qb.where(StoryMusicDao.Properties.Userid.eq(userid));
        return qb.list();
    }
    /**
     * 专辑
     * @param aids
     * @param tp
     * @param userid
     * @return
     */
    public List<StoryMusic> queryAlbumList(String aids,int tp,int userid) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        StoryMusicDao storyMusicDao = daoSession.getStoryMusicDao();
        QueryBuilder<StoryMusic> qb = storyMusicDao.queryBuilder();
        // Rows are filtered only by user and by tp differing from the given value; the aids
        // argument takes no part in the query.
        qb.where(StoryMusicDao.Properties.Userid.eq(userid));
        qb.where(StoryMusicDao.Properties.Tp.notEq(tp));
        return qb.list();
    }
    /**
     * 查询某一辑价下面所以故事
     * @param aids
     * @param tp
     * @param userid
     * @return
     */
    public List<StoryMusic> queryAlbumStory(String aids,int tp,int userid) {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        StoryMusicDao storyMusicDao = daoSession.getStoryMusicDao();
        QueryBuilder<StoryMusic> qb = storyMusicDao.queryBuilder();
        //模糊查询
        qb.where(StoryMusicDao.Properties.Userid.eq(userid));
        // A null aids throws NullPointerException here; an aids of only "," splits into no
        // elements, so the loop never runs and null is returned.
        String[] strs= aids.split(",");
        List<StoryMusic> list=null;
        for (int i = 0; i <strs.length ; i++) {
            String str=strs[i];
            // Wrapping the stored column in commas makes LIKE match whole ids: for str 12, a
            // stored aids of 3,12 becomes ",3,12," and matches "%,12,%", while 112 becomes ",112,"
            // and does not.
            qb.where(new WhereCondition.StringCondition("',' || " + StoryMusicDao.Properties.Aids.columnName + " || ',' LIKE ?", "%," + str + ",%"));
            qb.where(StoryMusicDao.Properties.Tp.eq(tp));

            list  = qb.list();
             // The break ends the loop after its first pass, so only the first id in aids is
             // matched; for aids "5,7" only rows containing id 5 are returned.
             break;
        }

        return list;
    }


}
