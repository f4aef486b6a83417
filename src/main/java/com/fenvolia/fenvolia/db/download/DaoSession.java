/*
 * One greenDAO session over a database, owning five DAOs for StoryMusic, NewsDetailsModel,
 * RecentlyPlayedStoryModel, MusicSchedule and HstoryRecordSql. The constructor clones each DAO's
 * config from the supplied map and gives each clone an identity scope of the requested type. It
 * then builds the DAO on that config and this session, and registers it by entity class. The
 * getters return those same instances for the life of the session. clear empties all five identity
 * scopes together.
 */
package com.fenvolia.fenvolia.db.download;

import com.fenvolia.fenvolia.db.news.NewsDetailsModel;
import com.fenvolia.fenvolia.db.news.NewsDetailsModelDao;
import com.fenvolia.fenvolia.db.recentlyplayed.RecentlyPlayedStoryModel;
import com.fenvolia.fenvolia.db.recentlyplayed.RecentlyPlayedStoryModelDao;
import com.fenvolia.fenvolia.db.schedule.MusicSchedule;
import com.fenvolia.fenvolia.db.schedule.MusicScheduleDao;
import com.fenvolia.fenvolia.db.search.HstoryRecordSql;
import com.fenvolia.fenvolia.db.search.HstoryRecordSqlDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Each config is kept after construction so that clear can reach its identity scope.
     */
    private final DaoConfig recentlyPlayedStoryModelDaoConfig;
    private final RecentlyPlayedStoryModelDao recentlyPlayedStoryModelDao;
    private final DaoConfig musicScheduleDaoConfig;
    private final MusicScheduleDao musicScheduleDao;
    private final DaoConfig hstoryRecordSqlDaoConfig;
    private final HstoryRecordSqlDao hstoryRecordSqlDao;
    private final DaoConfig storyMusicDaoConfig ;
    private final StoryMusicDao storyMusicDao;
    private final DaoConfig newsDetailsModelDaoConfig;
    private final NewsDetailsModelDao newsDetailsModelDao;

    /**
     * daoConfigMap needs an entry for each of the five DAO classes; a missing key makes get return
     * null, and clone then throws NullPointerException. Cloning leaves the shared configs
     * unchanged, so the scopes made here belong to this session alone.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        storyMusicDaoConfig = daoConfigMap.get(StoryMusicDao.class).clone();
        storyMusicDaoConfig.initIdentityScope(type);
        newsDetailsModelDaoConfig=daoConfigMap.get(NewsDetailsModelDao.class).clone();
        newsDetailsModelDaoConfig.initIdentityScope(type);
        recentlyPlayedStoryModelDaoConfig = daoConfigMap.get(RecentlyPlayedStoryModelDao.class).clone();
        recentlyPlayedStoryModelDaoConfig.initIdentityScope(type);
        musicScheduleDaoConfig=daoConfigMap.get(MusicScheduleDao.class).clone();
        musicScheduleDaoConfig.initIdentityScope(type);
        hstoryRecordSqlDaoConfig=daoConfigMap.get(HstoryRecordSqlDao.class).clone();
        hstoryRecordSqlDaoConfig.initIdentityScope(type);

        // Every config is scoped before its DAO is created, because a DAO takes its identity scope
        // from the config it is given.
        storyMusicDao = new StoryMusicDao(storyMusicDaoConfig, this);
        newsDetailsModelDao = new NewsDetailsModelDao(newsDetailsModelDaoConfig, this);
        recentlyPlayedStoryModelDao = new RecentlyPlayedStoryModelDao(recentlyPlayedStoryModelDaoConfig, this);
        musicScheduleDao = new MusicScheduleDao(musicScheduleDaoConfig, this);
        hstoryRecordSqlDao = new HstoryRecordSqlDao(hstoryRecordSqlDaoConfig, this);
        // The base session's generic insert, update, delete and load calls look up the DAO by
        // entity class through this registration. An entity class missing here cannot go through
        // those calls.
        registerDao(StoryMusic.class, storyMusicDao);
        registerDao(NewsDetailsModel.class, newsDetailsModelDao);
        registerDao(RecentlyPlayedStoryModel.class, recentlyPlayedStoryModelDao);
        registerDao(MusicSchedule.class, musicScheduleDao);
        registerDao(HstoryRecordSql.class, hstoryRecordSqlDao);
    }

    /**
     * Drops cached entity instances in every scope, so later loads build fresh objects from
     * database rows; objects callers already hold are not changed. A scope that was never created,
     * as with IdentityScopeType.None, is skipped.
     */
    public void clear() {
        storyMusicDaoConfig.clearIdentityScope();
        newsDetailsModelDaoConfig.clearIdentityScope();
        recentlyPlayedStoryModelDaoConfig.clearIdentityScope();
        musicScheduleDaoConfig.clearIdentityScope();
        hstoryRecordSqlDaoConfig.clearIdentityScope();
    }

  /**
   * Each getter returns the one DAO built in the constructor, so all callers share it and its
   * identity scope.
   */
  public StoryMusicDao getStoryMusicDao() {
        return storyMusicDao;
    }
  public NewsDetailsModelDao getNewsDetailsModelDao(){
        return newsDetailsModelDao;
 }
    public RecentlyPlayedStoryModelDao getRecentlyPlayedStoryModelDao() {
        return recentlyPlayedStoryModelDao;
    }

    public MusicScheduleDao getMusicScheduleDao() {
        return musicScheduleDao;
    }

    public HstoryRecordSqlDao getHstoryRecordSqlDao() {
        return hstoryRecordSqlDao;
    }
}
