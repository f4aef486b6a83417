/*
 * Wraps greenDAO access to the MusicSchedule table stored in the SQLite database named "fenvolia".
 * Each public method opens a readable or writable database through the shared open helper. It then
 * builds a fresh DaoMaster and DaoSession and runs one DAO call, so no session or entity cache
 * lasts between calls. Reads go through QueryBuilder; queryStory narrows by Pid and returns only
 * the first match.
 */
package com.fenvolia.fenvolia.db.schedule;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.fenvolia.fenvolia.db.DBManager;
import com.fenvolia.fenvolia.db.download.DaoMaster;
import com.fenvolia.fenvolia.db.download.DaoSession;
import com.fenvolia.fenvolia.util.EmptyUtils;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class MusicScheduleManager {
    /**
     * Kept so the open helper can be rebuilt on demand if it is ever null.
     */
    private  Context context;
    private static DBManager mInstance;
    /**
     * SearchDBManager uses the same name, so both managers read and write one SQLite file.
     */
    private static final String dbName = "fenvolia";
    /**
     * greenDAO's DevOpenHelper creates the tables on first open and drops and recreates them when
     * the schema version rises.
     */
    private DaoMaster.DevOpenHelper openHelper;
    public MusicScheduleManager(Context context) {
        this.context = context;
        openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
    }
    /**
     * Double-checked lazy creation of one static DBManager; the first caller's context is the one
     * it keeps, and later contexts are ignored.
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
     * Recreates the helper if needed and asks it for the database, which it opens on first use.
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
     * @param musicSchedule
     */
    public void insertUser(MusicSchedule musicSchedule){
        // A new DaoMaster and session per call means nothing cached from earlier calls affects
        // this insert.
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        MusicScheduleDao musicScheduleDao = daoSession.getMusicScheduleDao();
        musicScheduleDao.insert(musicSchedule);
    }
    /**
     * 插入用户集合
     * @param musicSchedules
     */
    public void insertUserList(List<MusicSchedule> musicSchedules){
        // Null or empty input returns before any database is opened.
        if (musicSchedules == null || musicSchedules.isEmpty()) {
            return;
        }
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        MusicScheduleDao musicScheduleDao = daoSession.getMusicScheduleDao();
        // insertInTx wraps the whole batch in one transaction, so all rows are written together.
        musicScheduleDao.insertInTx(musicSchedules);
    }

    /**
     * 删除单个记录
     * @param musicSchedule
     */
    public void deleteUser(MusicSchedule musicSchedule){
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        MusicScheduleDao musicScheduleDao = daoSession.getMusicScheduleDao();
        // greenDAO deletes by the entity's primary key, so the object must carry the id of an
        // existing row.
        musicScheduleDao.delete(musicSchedule);
    }


    public void deleteAll(){
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        MusicScheduleDao musicScheduleDao = daoSession.getMusicScheduleDao();
        // Removes every row of the table but keeps the table itself.
        musicScheduleDao.deleteAll();
    }
    
    /**
     * 更新单个记录
     * @param musicSchedule
     */
    public void updateUser(MusicSchedule musicSchedule){
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        MusicScheduleDao musicScheduleDao = daoSession.getMusicScheduleDao();
        // The row is matched by primary key and all mapped columns are overwritten with the
        // object's values.
        musicScheduleDao.update(musicSchedule);
    }

    /**
     * 查询用户列表
     */
    public List<MusicSchedule> queryUserList(){
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        MusicScheduleDao musicScheduleDao = daoSession.getMusicScheduleDao();
        QueryBuilder<MusicSchedule> qb = musicScheduleDao.queryBuilder();
        // Returns every row with no ordering applied; an empty table gives an empty list.
        return qb.list();
    }

    public MusicSchedule queryStory(int pids){
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        MusicScheduleDao musicScheduleDao = daoSession.getMusicScheduleDao();
        QueryBuilder<MusicSchedule> qb = musicScheduleDao.queryBuilder();
        // Pid must equal the argument exactly; e.g. pids 7 matches only rows whose Pid is 7.
        qb.where(MusicScheduleDao.Properties.Pid.eq(pids));
        List<MusicSchedule> list = qb.list();
        // With several matches, the first row of the unordered result is returned; null is
        // returned when the helper reports no rows.
        return !EmptyUtils.isNullOrEmpty(list)?list.get(0):null;
    }
}
