/*
 * Runs one MediaPlayer in a bound service for the stories in AppCache's shared play list. It plays
 * a downloaded .m4a file when one exists and the audio URL otherwise. A small state machine (idle,
 * preparing, playing, paused) guards player queries, because position, duration and seeking are
 * only valid once preparation has finished. While playing, a main-thread runnable reports the
 * position every 500 ms and writes it to the schedule and recently-played tables, so progress is
 * kept across switching, pausing and completion. Completion picks the next story by the stored
 * play mode. Downloads go through OkDownload, keyed by audio URL, and report to the same listener.
 */
package com.fenvolia.fenvolia.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.fenvolia.fenvolia.MyApp.AppCache;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.db.download.DownloadDBManager;
import com.fenvolia.fenvolia.db.download.StoryMusic;
import com.fenvolia.fenvolia.db.recentlyplayed.RecentlyPlayedDBManager;
import com.fenvolia.fenvolia.db.recentlyplayed.RecentlyPlayedStoryModel;
import com.fenvolia.fenvolia.db.schedule.MusicSchedule;
import com.fenvolia.fenvolia.db.schedule.MusicScheduleManager;
import com.fenvolia.fenvolia.enums.PlayModeEnum;
import com.fenvolia.fenvolia.model.UserMessageModel;
import com.fenvolia.fenvolia.module.musicplayer.Presenter.MusicPresenter;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;
import com.fenvolia.fenvolia.util.SerializeUtils;
import com.fenvolia.fenvolia.util.SharedPreferencesUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Random;

/**
 * 音乐播放后台服务：播放 AppCache 的播放列表，记录最近播放与播放进度，下载故事
 */
public class PlayService extends Service implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnBufferingUpdateListener {
    private static final String TAG = "PlayService";
    /**
     * Only PLAYING and PAUSE mean the player is prepared, so position, duration and seeking all
     * check for one of those two.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 3;
    /**
     * Interval of the progress runnable, so the saved position trails the real one by roughly half
     * a second.
     */
    private static final long TIME_UPDATE = 500L;

    /**
     * One player for the whole service life; it is reset for each story and released only in
     * onDestroy.
     */
    private final MediaPlayer mPlayer = new MediaPlayer();
    /**
     * Main-looper handler, so the progress runnable and the listener calls it makes run on the UI
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnPlayerEventListener mListener;
    private StoryMusic mPlayingMusic;
    /**
     * Index of the playing story in the shared list, or -1 before anything has played or when the
     * story is not in the list.
     */
    private int mPlayingPosition = -1;
    private int mPlayState = STATE_IDLE;
    /**
     * A seek requested before preparation finished; onPrepared applies it once and clears it to 0.
     */
    private int mResumePosition;

    public class PlayBinder extends Binder {
        public PlayService getService() {
            return PlayService.this;
        }
    }

    /**
     * Reschedules itself only while playing, so pause, stop or completion ends the loop on the
     * next tick.
     */
    private final Runnable mPublishRunnable = new Runnable() {
        @Override
        public void run() {
            if (isPlaying()) {
                if (mListener != null) {
                    mListener.onPublish(mPlayer.getCurrentPosition());
                }
                saveProgress();
                mHandler.postDelayed(this, TIME_UPDATE);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnCompletionListener(this);
        mPlayer.setOnBufferingUpdateListener(this);
        // Sets up the sleep timer with this service; stop() stops it again.
        QuitTimer.getInstance().init(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new binder, but every binder hands back this same service.
        return new PlayBinder();
    }

    public void setOnPlayEventListener(OnPlayerEventListener listener) {
        mListener = listener;
    }

    /** 播放列表中的第 position 首 */
    public void play(int position) {
        List<StoryMusic> list = AppCache.getMusicList();
        if (list.isEmpty()) {
            return;
        }
        // Wraps the index so stepping past either end loops: with 5 stories, -1 becomes 4 and 5
        // becomes 0.
        mPlayingPosition = (position + list.size()) % list.size();
        play(list.get(mPlayingPosition));
    }

    public void play(StoryMusic music) {
        // Saves the progress of the story being left before mPlayingMusic is replaced, while the
        // player still holds the old story.
        saveProgress();
        mPlayingMusic = music;
        // Recomputed from the list so a direct call keeps the index right; -1 if the story is not
        // in the list.
        mPlayingPosition = AppCache.getMusicList().indexOf(music);
        // Same folder and name pattern UpdataStory downloads to, so a finished download plays from
        // disk.
        File local = new File(Constants.DOWNLOAD_FILE + music.getNm() + ".m4a");
        try {
            // reset lets setDataSource run whatever state the player was in; prepareAsync then
            // ends in onPrepared.
            mPlayer.reset();
            mPlayer.setDataSource(local.exists() ? local.getAbsolutePath() : music.getAp());
            mPlayer.prepareAsync();
            mPlayState = STATE_PREPARING;
        } catch (IOException | RuntimeException e) {
            LogUtil.e(TAG, "无法播放：" + e.getMessage());
            mPlayState = STATE_IDLE;
            return;
        }
        // A local file needs no caching, so the listener is told caching is done right away.
        if (local.exists() && mListener != null) {
            mListener.onCacheSuccess(true);
        }
        // Recently played and the server play call happen only after preparation has started
        // without error.
        addRecentlyPlayed(music);
        new MusicPresenter().playmusic(music.getPid());
        if (mListener != null) {
            mListener.onChange(music);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Only a preparation this service is waiting for starts playback.
        if (mPlayState != STATE_PREPARING) {
            return;
        }
        // Applies a position requested before the player was ready (90000 resumes at 1:30), then
        // clears it so the next story starts at 0.
        if (mResumePosition > 0) {
            mPlayer.seekTo(mResumePosition);
            mResumePosition = 0;
        }
        start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The state is still PLAYING here, so this records the final position before the next
        // story is chosen.
        saveProgress();
        next(false);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (mListener != null && mPlayingMusic != null) {
            mListener.onBufferingUpdate(percent);
            mListener.onCacheStory(percent, mPlayingMusic.getAp());
            // At 100 percent the online stream is fully buffered and is reported as cached.
            if (percent == 100) {
                mListener.onCacheSuccess(true);
            }
        }
    }

    private void start() {
        mPlayer.start();
        mPlayState = STATE_PLAYING;
        // Removing before posting keeps a single progress loop; posting at once sends the first
        // position without a 500 ms wait.
        mHandler.removeCallbacks(mPublishRunnable);
        mHandler.post(mPublishRunnable);
        if (mListener != null) {
            mListener.onPlayerStart();
        }
    }

    private void pause() {
        // Only a playing player can be paused; otherwise nothing is saved or announced.
        if (!isPlaying()) {
            return;
        }
        mPlayer.pause();
        mPlayState = STATE_PAUSE;
        // Stops the progress loop and saves once, since the runnable does not save while paused.
        mHandler.removeCallbacks(mPublishRunnable);
        saveProgress();
        if (mListener != null) {
            mListener.onPlayerPause();
        }
    }

    public void playPause() {
        // Taps during preparation are ignored. Otherwise playing pauses, paused resumes, idle with
        // a story replays it from the start, and idle with none starts the first list entry.
        if (mPlayState == STATE_PREPARING) {
            return;
        }
        if (isPlaying()) {
            pause();
        } else if (mPlayState == STATE_PAUSE) {
            start();
        } else if (mPlayingMusic != null) {
            play(mPlayingMusic);
        } else {
            play(0);
        }
    }

    public void musicnext() {
        next(true);
    }

    /** 按播放模式取下一首；单曲循环只在播完时重播 */
    private void next(boolean byUser) {
        List<StoryMusic> list = AppCache.getMusicList();
        if (list.isEmpty()) {
            return;
        }
        // The mode is read from preferences on every call, default 0.
        PlayModeEnum mode = PlayModeEnum.valueOf(getPlayMode());
        if (mode == PlayModeEnum.SHUFFLE) {
            play(new Random().nextInt(list.size()));
        } else if (mode == PlayModeEnum.SINGLE && !byUser) {
            play(Math.max(mPlayingPosition, 0));
        } else {
            // play(int) wraps the last index back to 0.
            play(mPlayingPosition + 1);
        }
    }

    public void musicprev() {
        List<StoryMusic> list = AppCache.getMusicList();
        if (list.isEmpty()) {
            return;
        }
        if (PlayModeEnum.valueOf(getPlayMode()) == PlayModeEnum.SHUFFLE) {
            play(new Random().nextInt(list.size()));
        } else {
            // From index 0 this wraps to the last story; from -1 it gives the second-to-last (with
            // 5 stories, -2 becomes 3).
            play(mPlayingPosition - 1);
        }
    }

    private int getPlayMode() {
        return (int) SharedPreferencesUtils.getParam(this, "play_mode", 0);
    }

    public void seekTo(int msec) {
        // Seeking needs a prepared player; the new position is published at once instead of at the
        // next tick.
        if (isPlaying() || mPlayState == STATE_PAUSE) {
            mPlayer.seekTo(msec);
            if (mListener != null) {
                mListener.onPublish(msec);
            }
        }
    }

    /** 从上次听到的地方继续 */
    public void setCurrentposition(int msec) {
        // A prepared player seeks now; otherwise the position waits in mResumePosition until
        // onPrepared.
        if (isPlaying() || mPlayState == STATE_PAUSE) {
            mPlayer.seekTo(msec);
        } else {
            mResumePosition = msec;
        }
    }

    public boolean isPlaying() {
        return mPlayState == STATE_PLAYING;
    }

    public StoryMusic getPlayingMusic() {
        return mPlayingMusic;
    }

    public int getDuration() {
        // 0 while idle or preparing, when the player has no valid duration.
        return isPlaying() || mPlayState == STATE_PAUSE ? mPlayer.getDuration() : 0;
    }

    public int getCurrentPosition() {
        return isPlaying() || mPlayState == STATE_PAUSE ? mPlayer.getCurrentPosition() : 0;
    }

    public void stop() {
        if (mPlayState == STATE_IDLE) {
            return;
        }
        // pause saves progress first; after reset the player needs a new data source, which play()
        // supplies.
        pause();
        QuitTimer.getInstance().stop();
        mPlayer.reset();
        mPlayState = STATE_IDLE;
    }

    /** 定时停止的剩余时间 */
    void onTimer(long remain) {
        if (mListener != null) {
            mListener.onTimer(remain);
        }
    }

    private UserMessageModel getUserMessage() {
        // The logged-in user is stored as a serialized string; an empty string or a failed
        // deserialization both mean no user.
        String user = (String) SharedPreferencesUtils.getParam(this, "userMessageModel", "");
        if (EmptyUtils.isNullOrEmpty(user)) {
            return null;
        }
        try {
            return SerializeUtils.deSerialization(user);
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    /** 登录后记入最近播放 */
    private void addRecentlyPlayed(StoryMusic m) {
        UserMessageModel user = getUserMessage();
        // Without a logged-in user holding at least one item, nothing is recorded.
        if (user == null || EmptyUtils.isNullOrEmpty(user.getItems())) {
            return;
        }
        RecentlyPlayedDBManager manager = new RecentlyPlayedDBManager(this);
        // Deleting an existing row before inserting keeps one entry per story for it.
        RecentlyPlayedStoryModel model = manager.queryStory(m.getPid());
        if (model != null) {
            manager.deleteUser(model);
        }
        // The new row takes the saved schedule's duration and position when there is one,
        // otherwise 0 and 1.
        MusicSchedule schedule = new MusicScheduleManager(this).queryStory(m.getPid());
        // The row is tied to the id of the user's first item.
        manager.insertUser(new RecentlyPlayedStoryModel(null, user.getItems().get(0).getId(), m.getPid(), m.getTm(), m.getNm(),
                m.getLb(), m.getSn(), m.getDs(), m.getPp(), m.getAp(), m.getAs(), m.getDur(), m.getCid(), m.getCgn(), m.getAids(),
                m.getAbu(), m.getAbc(), m.getPr(), m.getRpr(), m.getSt(), m.getVes(), m.getThs(), m.getLks(), m.getMsgs(), m.getLk(),
                m.getTp(), m.getCt(), schedule == null ? 0 : schedule.getDuration(), schedule == null ? 1 : schedule.getCurrentposition()));
    }

    /** 保存当前故事的播放进度 */
    private void saveProgress() {
        // Only a prepared player gives a meaningful duration and position, so nothing is saved
        // while idle or preparing.
        if (mPlayingMusic == null || !(isPlaying() || mPlayState == STATE_PAUSE)) {
            return;
        }
        int duration = mPlayer.getDuration();
        int position = mPlayer.getCurrentPosition();
        MusicScheduleManager scheduleManager = new MusicScheduleManager(this);
        MusicSchedule schedule = scheduleManager.queryStory(mPlayingMusic.getPid());
        // Upsert by story id, one schedule row per story.
        if (schedule == null) {
            scheduleManager.insertUser(new MusicSchedule(null, mPlayingMusic.getPid(), duration, position));
        } else {
            schedule.setDuration(duration);
            schedule.setCurrentposition(position);
            scheduleManager.updateUser(schedule);
        }
        RecentlyPlayedDBManager recentlyManager = new RecentlyPlayedDBManager(this);
        RecentlyPlayedStoryModel recently = recentlyManager.queryStory(mPlayingMusic.getPid());
        // Here the recently-played row is only updated; addRecentlyPlayed is what inserts it.
        if (recently != null) {
            recently.setDuration(duration);
            recently.setCurrentposition(position);
            recentlyManager.updateUser(recently);
        }
    }

    /** 下载故事到 Constants.DOWNLOAD_FILE，按音频地址找任务 */
    public DownloadTask UpdataStory(final StoryMusic music) {
        // Without an audio URL there is nothing to download, and the caller gets null.
        if (EmptyUtils.isNullOrEmpty(music.getAp())) {
            return null;
        }
        // The audio URL is also the task tag, and the file name matches the path play() checks.
        DownloadTask task = OkDownload.request(music.getAp(), OkGo.<File>get(music.getAp()))
                .folder(Constants.DOWNLOAD_FILE)
                .fileName(music.getNm() + ".m4a")
                .save();
        task.register(new DownloadListener(TAG) {
            @Override
            public void onStart(Progress progress) {
                if (mListener != null) {
                    mListener.onStart(progress);
                }
            }

            @Override
            public void onProgress(Progress progress) {
                if (mListener != null) {
                    mListener.onStoryDownLoad(progress);
                }
            }

            @Override
            public void onError(Progress progress) {
                // A failed task is dropped from OkDownload; the listener hears nothing of the
                // error.
                OkDownload.getInstance().removeTask(progress.tag);
            }

            @Override
            public void onFinish(File file, Progress progress) {
                OkDownload.getInstance().removeTask(progress.tag);
                UserMessageModel user = getUserMessage();
                if (user != null && !EmptyUtils.isNullOrEmpty(user.getItems())) {
                    music.setUserid(user.getItems().get(0).getId());
                }
                DownloadDBManager manager = new DownloadDBManager(PlayService.this);
                // Inserts only when no row for this story exists, so downloading again adds no
                // duplicate.
                if (manager.queryWhereList(music.getPid()) == null) {
                    manager.insertUser(music);
                }
                if (mListener != null) {
                    mListener.onStoryDownLoadFinish(music);
                }
            }

            @Override
            public void onRemove(Progress progress) {
            }
        });
        return task;
    }

    @Override
    public void onDestroy() {
        // stop saves progress and resets before release; after release the player cannot be used
        // again.
        stop();
        mPlayer.release();
        super.onDestroy();
    }
}
