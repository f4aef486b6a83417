/*
 * Runs the full-screen player for one story track and keeps it in step with a PlayService that it
 * starts and binds at startup when AppCache holds none. The service reports back through the
 * OnPlayerEventListener methods (onChange, onPublish, onTimer and the cache and download
 * callbacks), while presenter network replies arrive as EventBus events (StoryDetails,
 * AlbumListBean, Kinds, PlayMusicbean). The field music is the track on screen; updataUi, the
 * download listener and the three popups (queue, add-to-album, sleep timer) all read it.
 * initPresenter is the startup path: it binds the service if needed, registers with EventBus,
 * loads the stored user, then initMusictyppe picks what to play from the launching Intent's "type"
 * and extras. Play mode and the sleep-timer choice are kept in SharedPreferences and read back
 * whenever the icons or popups are redrawn.
 */
package com.fenvolia.fenvolia.module.musicplayer.view;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.zhouwei.library.CustomPopWindow;
import com.irozon.sneaker.Sneaker;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.fenvolia.fenvolia.MyApp.AppCache;
import com.fenvolia.fenvolia.MyApp.MyApp;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.adapter.LoveAlbumAdapter;
import com.fenvolia.fenvolia.adapter.MusicListAdapter;
import com.fenvolia.fenvolia.base.BaseActivity;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.db.download.DownloadDBManager;
import com.fenvolia.fenvolia.db.download.StoryMusic;
import com.fenvolia.fenvolia.db.recentlyplayed.RecentlyPlayedStoryModel;
import com.fenvolia.fenvolia.enums.PlayModeEnum;
import com.fenvolia.fenvolia.model.AlbumListBean;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.model.PlayMusicbean;
import com.fenvolia.fenvolia.model.StoryDetails;
import com.fenvolia.fenvolia.model.UserMessageModel;
import com.fenvolia.fenvolia.module.loging.view.LogingActivity;
import com.fenvolia.fenvolia.module.musicplayer.Presenter.MusicPresenter;
import com.fenvolia.fenvolia.module.musicplayer.model.MusicService;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.service.OnPlayerEventListener;
import com.fenvolia.fenvolia.service.PlayService;
import com.fenvolia.fenvolia.service.QuitTimer;
import com.fenvolia.fenvolia.util.ActivityCollector;
import com.fenvolia.fenvolia.util.DpUtils;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;
import com.fenvolia.fenvolia.util.SerializeUtils;
import com.fenvolia.fenvolia.util.SharedPreferencesUtils;
import com.fenvolia.fenvolia.util.SystemUtil;
import com.fenvolia.fenvolia.util.ToastUtils;
import com.fenvolia.fenvolia.view.ProgressWheel;
import com.fenvolia.fenvolia.view.pickview.TimePickerPopWin;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MusicPlayerActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        OnPlayerEventListener, CompoundButton.OnCheckedChangeListener, MusicListAdapter.OnclickMusicitemListener {
    public static final String TAG = "MusicPlayerActivity";
    @BindView(R.id.tv_music_news_count)
    TextView tvMusicNewsCount;
    @BindView(R.id.tv_music_scratch_play)
    TextView tvMusicScratchPlay;
    @BindView(R.id.image_music_play_mode)
    ImageView imageMusicPlayMode;
    @BindView(R.id.tv_toolbar_music_title)
    TextView tvToolbarMusicTitle;
    @BindView(R.id.music_duration_played)
    TextView musicDurationPlayed;
    @BindView(R.id.music_duration)
    TextView musicDuration;
    @BindView(R.id.play_seek)
    SeekBar playSeek;
    @BindView(R.id.music_tool)
    LinearLayout musicTool;
    @BindView(R.id.image_music_list)
    ImageView imageMusicList;
    @BindView(R.id.image_music_contribution)
    ImageView imageMusicContribution;
    @BindView(R.id.image_music_news)
    ImageView imageMusicNews;
    @BindView(R.id.albumArt)
    ImageView albumArt;
    @BindView(R.id.tv_music_title)
    TextView tvMusicTitle;
    @BindView(R.id.line_progress)
    LinearLayout lineProgress;
    @BindView(R.id.download_pregress)
    ProgressWheel downloadPregress;
    @BindView(R.id.playing_play)
    ImageView playingPlay;
    @BindView(R.id.playing_love)
    CheckBox playingLove;
    @BindView(R.id.playing_download)
    ImageView playingDownload;
    @BindView(R.id.playing_add)
    ImageView playingAdd;
    @BindView(R.id.playing_timer)
    ImageView playingTimer;
    @BindView(R.id.playing_mode)
    ImageView playingMode;
    @BindView(R.id.playing_pre)
    ImageView playingPre;
    @BindView(R.id.playing_next)
    ImageView playingNext;
    @BindView(R.id.playing_playlist)
    ImageView playingPlaylist;
    @BindView(R.id.bottom_control)
    RelativeLayout bottomControl;
    /**
     * Rebuilt every time the queue popup opens with a non-empty AppCache list; the popup's
     * download-all handlers read its isAll flag and switch it into download-all mode.
     */
    private MusicListAdapter musicListAdapter;
    /**
     * Track currently on screen. onChange, intent handling, list taps and several click handlers
     * replace it, some by re-reading getPlayingMusic() from the service. updataUi reads it without
     * a check, so it must be set before any refresh.
     */
    private StoryMusic music;
    @BindView(R.id.image_music_share)
    ImageView imageMusicShare;
    /**
     * Launch mode from the Intent extra "type", 4 when the extra is absent; initMusictyppe
     * compares it with the Constants.TYPE_* values.
     */
    private int type;
    /**
     * Filled only on the recently-played path; EventRecentlyStory uses it for a fallback getAp()
     * value and for the saved position to resume at.
     */
    private RecentlyPlayedStoryModel recently;
    /**
     * Download task found by music.getAp(); initdown moves the "play" listener onto it so the
     * progress wheel follows the current track's download.
     */
    private DownloadTask mTask;
    private DownloadDBManager downloadDBManager;
    /**
     * Album or compilation record from the Intent extra "album". When a user is stored it gets
     * that user's id, and it is inserted into the download database the first time one of its
     * tracks is downloaded.
     */
    private StoryMusic album;
    private boolean mIstask;
    /**
     * After the queue popup opens this points at AppCache.getMusicList() itself, so it is the
     * shared play queue and not a copy.
     */
    private List<StoryMusic> items = new ArrayList<>();
    private MusicPresenter musicPresenter;
    private PlayServiceConnection mPlayServiceConnection;
    private Context mContext;
    /**
     * List inside the add-to-album popup. EventAlbum fills it when the AddAlbum reply arrives, so
     * the popup must have been created by initpopwindowAdd first.
     */
    private RecyclerView recyclerView;
    private CustomPopWindow timerpopwindow;
    /**
     * Play-mode row in the queue popup. It stays null until that popup is first opened, which is
     * why switchPlayMode and initPlayMode check it before drawing.
     */
    private TextView addto;
    /**
     * The "stop after this track" box in the timer popup. It is null until the popup is first
     * shown, so onTimer checks it before reading it.
     */
    private CheckBox stcheckbox;
    /**
     * Value of PlayMusicbean.getIs_like() that means the track is liked.
     */
    private int LIKE = 1;
    @BindView(R.id.image_music_back)
    ImageView imageMusicBack;
    /**
     * Index into the "pathlist" extra of the track to start with, 0 by default.
     */
    private int pos;
    /**
     * Set to true by the like-all row of the queue popup; updataUi sets it back to false whenever
     * the shown track is not liked.
     */
    private boolean loveall = false;
    /**
     * Shows a toast for each share outcome; the error toast appends the Throwable's message to the
     * failure text.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(MusicPlayerActivity.this, "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(MusicPlayerActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(MusicPlayerActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };
    /**
     * Stored user, deserialized in inituser. It stays null when nothing is stored or
     * deserialization fails, and its first item's id is used as the user id for album records and
     * album download queries.
     */
    private UserMessageModel mUserMessageModel;
    /**
     * updataUi sets this to -1 for a liked track and 0 otherwise.
     */
    private int is_liked = 0;
    @BindView(R.id.relative_music_timer)
    RelativeLayout relativeMusicTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler; every field marked @BindView is
        // null before this line runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity as the service's event listener each time it comes to the front,
        // so player callbacks reach the visible screen.
        getPlayService().setOnPlayEventListener(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The connection exists only when checkService ran in initPresenter, so only an instance
        // that bound the service unbinds it here.
        if (mPlayServiceConnection != null) {
            unbindService(mPlayServiceConnection);
        }
        // With mContext null, updataUi skips its Glide cover load if a callback still arrives
        // after destruction.
        mContext = null;
        // Matches the register call in initPresenter.
        EventBus.getDefault().unregister(this);
        // Resets the stored timer choice so that the next timer popup marks the NO_START row.
        SharedPreferencesUtils.setParam(MusicPlayerActivity.this, Constants.MUSIC_TIMER_TAG, Constants.NO_START);
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_player;
    }

    /**
     * Order matters here. mContext and downloadDBManager are set before initview and
     * initMusictyppe because updataUi uses both. inituser runs before initMusictyppe so the album
     * can be stamped with the user id. EventBus is registered before any presenter request goes
     * out.
     */
    @Override
    protected void initPresenter() {
        // The bound service is stored in AppCache only later, in
        // PlayServiceConnection.onServiceConnected, not before this method continues.
        if (EmptyUtils.isNullOrEmpty(AppCache.getPlayService())) {
            checkService();
        }
        mContext = this;
        musicPresenter = new MusicPresenter(this);
        EventBus.getDefault().register(this);
        inituser();
        downloadDBManager = new DownloadDBManager(MusicPlayerActivity.this);
        initview();
        initMusictyppe();
        playSeek.setOnSeekBarChangeListener(this);

    }

    /**
     * Reads the serialized user under "userMessageModel" with an empty default. An empty value
     * skips deserialization, and either exception is printed and leaves mUserMessageModel null.
     */
    private void inituser() {
        String userMessageModel = (String) SharedPreferencesUtils.getParam(MusicPlayerActivity.this, "userMessageModel", "");
        if (!EmptyUtils.isNullOrEmpty(userMessageModel)) {
            try {
                mUserMessageModel = SerializeUtils.deSerialization(userMessageModel);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starting the service before binding means it is a started service, so by Android rules it
     * keeps running after onDestroy unbinds.
     */
    private void checkService() {
        startService();
        bindService();
    }

    private void bindService() {
        Intent intent = new Intent();
        intent.setClass(this, PlayService.class);
        mPlayServiceConnection = new PlayServiceConnection();
        // BIND_AUTO_CREATE creates the service if needed; the connection is kept in a field so
        // onDestroy can unbind it.
        bindService(intent, mPlayServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Fills the screen from the service only when it exists and is playing; otherwise
     * initMusictyppe decides what is shown.
     */
    private void initview() {
        imageMusicBack.setImageResource(R.drawable.music_icon_back);
        imageMusicShare.setImageResource(R.drawable.music_icon_share);
        if (getPlayService() != null) {
            if (getPlayService().isPlaying()) {
                music = getPlayService().getPlayingMusic();
                updataUi();
            }
        }
    }

    private void startService() {
        Intent intent = new Intent(this, PlayService.class);
        startService(intent);
    }

    private void initVolume() {
    }


    /**
     * Picks the mode icon by setting the image level to the stored play_mode int, 0 when nothing
     * is stored.
     */
    private void initMode() {
        int mode = (int) SharedPreferencesUtils.getParam(this, "play_mode", 0);
        imageMusicPlayMode.setImageLevel(mode);
    }

    /**
     * Formats a playback position with the pattern mm:ss through SystemUtil; onPublish uses it for
     * the elapsed-time label.
     */
    private String formatTime(long time) {
        return SystemUtil.formatTime("mm:ss", time);
    }

    private void play() {
        // One toggle call both pauses and resumes; the icon changes later, in onPlayerStart or
        // onPlayerPause.
        getPlayService().playPause();
    }

    private void next() {
        getPlayService().musicnext();
    }

    private void prev() {
        getPlayService().musicprev();
    }

    /**
     * Service callback for a track change. It stores the new track and redraws only when the track
     * is non-empty and the activity is not finishing, because updataUi touches views and reads
     * music.
     */
    @Override
    public void onChange(StoryMusic music) {
        this.music = music;
        LogUtil.i(TAG, ActivityCollector.isActivityExist(MusicPlayerActivity.class) + "");
        LogUtil.i(TAG, ActivityCollector.activities.toString());
        if (!EmptyUtils.isNullOrEmpty(music)) {
            if (!isFinishing()) {
                updataUi();
            }

        }

    }

    /**
     * Redraws the whole player from music: download icon, the download listener, like box, play
     * icon, mode icon, comment count, cover, duration and title. The like box's listener is
     * attached last, so on the first refresh the setChecked calls above do not reach
     * onCheckedChanged.
     */
    private void updataUi() {
        // An empty result means there is no download record for this pid, so the not-downloaded
        // icon shows; otherwise the finished icon shows. Both branches hide the progress wheel.
        if (EmptyUtils.isNullOrEmpty(downloadDBManager.queryWhereList(music.getPid()))) {
            playingDownload.setVisibility(View.VISIBLE);
            playingDownload.setImageResource(R.drawable.play_icn_dlded_dis);
            lineProgress.setVisibility(View.GONE);
        } else {
            playingDownload.setVisibility(View.VISIBLE);
            playingDownload.setImageResource(R.drawable.download_lcon_finsh);
            lineProgress.setVisibility(View.GONE);
        }
        initdown();
        // A getIs_liked() of 1 ticks the box; any other value unticks it and also clears loveall.
        if (music.getIs_liked() == 1) {
            is_liked = -1;
            playingLove.setChecked(true);
        } else {
            is_liked = 0;
            loveall = false;
            playingLove.setChecked(false);
        }
        // When nothing is playing, the seek bar's primary and secondary progress and the elapsed
        // label all go back to zero, so a paused track also shows 00:00.
        if (!EmptyUtils.isNullOrEmpty(getPlayService().isPlaying()) && getPlayService().isPlaying()) {
            playingPlay.setImageResource(R.drawable.play_icn_play);
        } else {
            playingPlay.setImageResource(R.drawable.play_rdi_btn_play);
            playSeek.setProgress(0);
            playSeek.setSecondaryProgress(0);
            musicDurationPlayed.setText("00:00");
        }
        // Converts the stored play_mode int back to the enum, using 0 when nothing is stored, and
        // draws it without saving it.
        initPlayMode(PlayModeEnum.valueOf((int) SharedPreferencesUtils.getParam(this, "play_mode", 0)));
        tvMusicNewsCount.setText(music.getMsgs() + "");
        // Skipped once onDestroy has cleared mContext.
        if (!EmptyUtils.isNullOrEmpty(mContext)) {
            Glide.with(mContext)
                    .load(music.getPp())
                    .into(albumArt);
        }
        musicDuration.setText(music.getDur());
        tvMusicTitle.setText(music.getNm());
        playingLove.setOnCheckedChangeListener(this);
    }

    /**
     * Moves the "play"-tagged listener off the previous task and onto the task keyed by
     * music.getAp(). When OkDownload has no task under that key, no listener is registered and the
     * wheel is not driven.
     */
    private void initdown() {
        if (!EmptyUtils.isNullOrEmpty(mTask)) {
            mTask.unRegister("play");
        }
        mTask = OkDownload.getInstance().getTask(music.getAp());
        if (!EmptyUtils.isNullOrEmpty(mTask)) {
            mTask.register(new DownloadListener("play") {
                @Override
                public void onStart(Progress progress) {

                }

                @Override
                public void onProgress(Progress progress) {
                    playingDownload.setVisibility(View.GONE);
                    lineProgress.setVisibility(View.VISIBLE);
                    // Progress.fraction runs from 0 to 1 and is scaled by 350 for the wheel; a
                    // half-finished download (0.5) sets 175.
                    downloadPregress.setProgress((int) (progress.fraction * 350));
                }

                @Override
                public void onError(Progress progress) {

                }

                @Override
                public void onFinish(File file, Progress progress) {
                    lineProgress.setVisibility(View.GONE);
                    playingDownload.setVisibility(View.VISIBLE);
                    playingDownload.setImageResource(R.drawable.download_lcon_finsh);
                    downloadsuccess(music.getPid());
                }

                @Override
                public void onRemove(Progress progress) {

                }
            });

        }
    }

    @Override
    public void onPlayerStart() {
        playingPlay.setImageResource(R.drawable.play_icn_play);
    }

    @Override
    public void onPlayerPause() {
        playingPlay.setImageResource(R.drawable.play_rdi_btn_play);
    }

    /**
     * The maximum is reset from the service's duration on every tick, so the bar's scale follows
     * whatever track is loaded. Position and maximum share the same units, the same ones
     * formatTime receives.
     */
    @Override
    public void onPublish(int progress) {
        playSeek.setMax(getPlayService().getDuration());
        musicDurationPlayed.setText(formatTime(progress));
        playSeek.setProgress(progress);
    }


    @Override
    public void onBufferingUpdate(int percent) {

    }

    /**
     * 同步定时停止剩余播放时间
     */
    @Override
    public void onTimer(long remain) {
        // Runs only when the stop-after-track box is ticked and the countdown reports exactly 1000
        // ms left. It then restarts QuitTimer with what remains of the track, for example 300000 -
        // 120000 = 180000 ms, so playback stops at the track's end rather than when the timer
        // first ran out.
        if (stcheckbox != null && stcheckbox.isChecked()) {
            if (remain == 1000) {
                long leftTime = getPlayService().getDuration() - getPlayService().getCurrentPosition();
                QuitTimer.getInstance().start(leftTime);
            }
        }
    }

    /**
     * Most branches act only when the service is playing or music is non-empty. Several re-read
     * getPlayingMusic() first, so the action targets the track the service is on rather than the
     * screen's last copy.
     */
    @OnClick({R.id.tv_music_news_count, R.id.image_music_news, R.id.image_music_contribution, R.id.tv_music_scratch_play, R.id.image_music_play_mode, R.id.playing_pre, R.id.playing_play,
            R.id.playing_next, R.id.playing_love, R.id.playing_timer, R.id.playing_download, R.id.playing_add, R.id.image_music_list, R.id.image_music_back, R.id.image_music_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The count text and the comment icon below do the same thing: open
            // LeaveCommentsActivity with the track as the Serializable extra "leave".
            case R.id.tv_music_news_count:
                if (getPlayService().isPlaying() || !EmptyUtils.isNullOrEmpty(music)) {
                    music = getPlayService().getPlayingMusic();
                    Intent news = new Intent(this, LeaveCommentsActivity.class);
                    news.putExtra("leave", music);
                    startActivity(news);
                }
                break;
            case R.id.image_music_news:
                if (getPlayService().isPlaying() || !EmptyUtils.isNullOrEmpty(music)) {
                    music = getPlayService().getPlayingMusic();
                    Intent news = new Intent(this, LeaveCommentsActivity.class);
                    news.putExtra("leave", music);
                    startActivity(news);
                }
                break;
            // Passes the track's getPid(), getNm() and getDs() values as the extras "pid", "name"
            // and "ds".
            case R.id.image_music_contribution:
                if (getPlayService().isPlaying() || !EmptyUtils.isNullOrEmpty(music)) {
                    music = getPlayService().getPlayingMusic();
                    Intent intent = new Intent(MusicPlayerActivity.this, ContributionsActivity.class);
                    intent.putExtra("pid", music.getPid());
                    intent.putExtra("name", music.getNm());
                    intent.putExtra("ds", music.getDs());
                    startActivity(intent);
                }
                break;
            case R.id.tv_music_scratch_play:
                if (getPlayService().isPlaying() || !EmptyUtils.isNullOrEmpty(music)) {
                    // Seeking to 0 restarts the current track from its beginning.
                    getPlayService().seekTo(0);
                }
                break;
            case R.id.image_music_play_mode:
                if (getPlayService().isPlaying() || !EmptyUtils.isNullOrEmpty(music)) {
                    switchPlayMode();
                }
                break;
            // updataUi redraws from the field music. onChange replaces that field when the service
            // reports the new track, so that callback is what shows the previous or next track.
            case R.id.playing_pre:
                prev();
                updataUi();
                break;
            case R.id.playing_play:
                if (getPlayService().isPlaying() || !EmptyUtils.isNullOrEmpty(music)) {
                    music = getPlayService().getPlayingMusic();
                    play();
                } else if (!EmptyUtils.isNullOrEmpty(music)) {
                    play();
                }
                break;
            case R.id.playing_next:
                next();
                updataUi();
                break;
            // A CheckBox has already toggled by the time its click listener runs, so isChecked()
            // is the state the user wants: checked sends ADD and unchecked sends DEL. A logged-out
            // user gets the box cleared again and the login screen.
            case R.id.playing_love:
                if (islogging()) {
                    if (playingLove.isChecked()) {
                        musicPresenter.Collectionstory(music.getPid() + "", Constants.ADD);
                    } else {
                        musicPresenter.Collectionstory(music.getPid() + "", Constants.DEL);
                    }
                } else {
                    playingLove.setChecked(false);
                    initloging();
                }
                break;
            case R.id.playing_timer:
                if (getPlayService().isPlaying() || !EmptyUtils.isNullOrEmpty(music)) {
                    initpopwindowtimer();
                }
                break;
            // A download starts only when the database has no record for this pid. The icon gives
            // way to the wheel, the service builds the task with UpdataStory, and initdown then
            // attaches the listener so the wheel follows it.
            case R.id.playing_download:
                if (islogging()) {
                    if (getPlayService().isPlaying() || !EmptyUtils.isNullOrEmpty(music)) {
                        if (EmptyUtils.isNullOrEmpty(new DownloadDBManager(this).queryWhereList(music.getPid()))) {
                            playingDownload.setVisibility(View.GONE);
                            lineProgress.setVisibility(View.VISIBLE);
                            DownloadTask task = getPlayService().UpdataStory(music);
                            if (!EmptyUtils.isNullOrEmpty(task)) {
                                task.start();
                                initdown();
                            }
                        } else {
                            ToastUtils.showShort(MusicPlayerActivity.this, "已经下载过了");
                        }
                        // The album record is inserted only once, the first time any of its tracks
                        // is downloaded here.
                        if (!EmptyUtils.isNullOrEmpty(album)) {
                            if (EmptyUtils.isNullOrEmpty(downloadDBManager.queryWhereList(album.getPid()))) {
                                downloadDBManager.insertUser(album);
                            }
                        }
                    }
                } else {
                    initloging();
                }
                break;
            case R.id.playing_add:
                if (islogging()) {
                    if (getPlayService().isPlaying() || !EmptyUtils.isNullOrEmpty(music)) {
                        initpopwindowAdd();
                    }
                } else {
                    initloging();
                }
                break;
            case R.id.image_music_list:
                if (getPlayService().isPlaying() || !EmptyUtils.isNullOrEmpty(music)) {
                    music = getPlayService().getPlayingMusic();
                    initPopwindowMusiclist();
                }
                break;
            case R.id.image_music_back:
                finish();
                break;
            // Shares a web link with a fixed title and description, limiting the share board to
            // four targets and sending the outcome to shareListener. onActivityResult forwards
            // results to the share SDK so that the flow can complete.
            case R.id.image_music_share:
                UMWeb web = new UMWeb(Constants.WEB);
                web.setTitle(Constants.WEB_TITLE);//标题
                web.setDescription(Constants.WEB_LB);//描述
                ShareAction shareAction = new ShareAction(this).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener);
                shareAction.open();
                break;
        }
    }

    /**
     * Sends the user to the login screen; every feature that needs an account ends up here when
     * islogging() is false.
     */
    private void initloging() {
        Intent intent = new Intent(this, LogingActivity.class);
        startActivity(intent);
    }

    /**
     * Counts as logged in when either the stored access_key or the stored client_id is non-empty.
     */
    public boolean islogging() {
        return !EmptyUtils.isNullOrEmpty((String) SharedPreferencesUtils.getParam(MusicPlayerActivity.this, "access_key", "")) ||
                !EmptyUtils.isNullOrEmpty((String) SharedPreferencesUtils.getParam(MusicPlayerActivity.this, "client_id", ""));

    }

    /**
     * Cycles the stored mode SINGLE to LOOP to SHUFFLE and back to SINGLE; for example, a stored
     * LOOP becomes SHUFFLE. Each step sets the icon, shows a toast and relabels the queue popup's
     * mode row when it exists. The new value is then saved under play_mode, where updataUi reads
     * it on the next redraw.
     */
    private void switchPlayMode() {
        PlayModeEnum mode = PlayModeEnum.valueOf((int) SharedPreferencesUtils.getParam(this, "play_mode", 0));
        switch (mode) {
            case SINGLE:
                mode = PlayModeEnum.LOOP;
                imageMusicPlayMode.setImageResource(R.drawable.play_icn_loop_prs);
                ToastUtils.show(R.string.mode_loop);
                if (!EmptyUtils.isNullOrEmpty(addto)) {
                    addto.setText(getResources().getString(R.string.mode_loop));
                    Drawable drawable = getResources().getDrawable(R.drawable.play_icn_loop_list);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
                    addto.setCompoundDrawablePadding(DpUtils.dp2px(MusicPlayerActivity.this, 10));
                    addto.setCompoundDrawables(drawable, null, null, null);
                }
                break;
            case LOOP:
                mode = PlayModeEnum.SHUFFLE;
                imageMusicPlayMode.setImageResource(R.drawable.play_icn_src_prs);
                ToastUtils.show(R.string.mode_shuffle);
                if (!EmptyUtils.isNullOrEmpty(addto)) {
                    addto.setText(getResources().getString(R.string.mode_shuffle));
                    Drawable drawable = getResources().getDrawable(R.drawable.play_icn_list_play);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
                    addto.setCompoundDrawablePadding(DpUtils.dp2px(MusicPlayerActivity.this, 10));
                    addto.setCompoundDrawables(drawable, null, null, null);
                }
                break;
            case SHUFFLE:
                mode = PlayModeEnum.SINGLE;
                imageMusicPlayMode.setImageResource(R.drawable.play_icn_loop_home);
                ToastUtils.show(R.string.mode_one);
                if (!EmptyUtils.isNullOrEmpty(addto)) {
                    addto.setText(getResources().getString(R.string.mode_one));
                    Drawable drawable = getResources().getDrawable(R.drawable.play_icn_loop_singles);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
                    addto.setCompoundDrawablePadding(DpUtils.dp2px(MusicPlayerActivity.this, 10));
                    addto.setCompoundDrawables(drawable, null, null, null);
                }
                break;
        }
        initPlayMode(mode);
        SharedPreferencesUtils.setParam(this, "play_mode", mode.value());
    }

    /**
     * Draws the icon and the popup label for a mode without changing or saving it; updataUi and
     * switchPlayMode both use it.
     */
    private void initPlayMode(PlayModeEnum mode) {

        switch (mode) {
            case SINGLE:
                imageMusicPlayMode.setImageResource(R.drawable.play_icn_loop_home);
                if (!EmptyUtils.isNullOrEmpty(addto)) {
                    addto.setText(getResources().getString(R.string.mode_one));
                    Drawable drawable = getResources().getDrawable(R.drawable.play_icn_loop_singles);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
                    addto.setCompoundDrawablePadding(DpUtils.dp2px(MusicPlayerActivity.this, 10));
                    addto.setCompoundDrawables(drawable, null, null, null);
                }
                break;
            case LOOP:
                imageMusicPlayMode.setImageResource(R.drawable.play_icn_loop_prs);
                if (!EmptyUtils.isNullOrEmpty(addto)) {
                    addto.setText(getResources().getString(R.string.mode_loop));
                    Drawable drawable = getResources().getDrawable(R.drawable.play_icn_loop_list);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
                    addto.setCompoundDrawablePadding(DpUtils.dp2px(MusicPlayerActivity.this, 10));
                    addto.setCompoundDrawables(drawable, null, null, null);
                }
                break;
            case SHUFFLE:
                imageMusicPlayMode.setImageResource(R.drawable.play_icn_src_prs);
                if (!EmptyUtils.isNullOrEmpty(addto)) {
                    addto.setText(getResources().getString(R.string.mode_shuffle));
                    Drawable drawable = getResources().getDrawable(R.drawable.play_icn_list_play);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
                    addto.setCompoundDrawablePadding(DpUtils.dp2px(MusicPlayerActivity.this, 10));
                    addto.setCompoundDrawables(drawable, null, null, null);
                }
                break;
        }
    }


    @Override
    public void onMusicListUpdate() {
    }

    /**
     * Updates the wheel only when OkDownload has a task under the current track's getAp() key, so
     * progress reported while another track is on screen is not drawn.
     */
    @Override
    public void onStoryDownLoad(Progress progress) {
        mIstask = OkDownload.getInstance().hasTask(music.getAp());
        if (mIstask) {
            downloadPregress.setProgress((int) (progress.fraction * 350));
        }
    }



    /**
     * Service callback for a download that has started. It re-attaches the wheel listener to the
     * new task and inserts the album record once.
     */
    @Override
    public void onStart(Progress progress) {
        initdown();
        if (!EmptyUtils.isNullOrEmpty(album)) {
            if (EmptyUtils.isNullOrEmpty(downloadDBManager.queryWhereList(album.getPid()))) {
                downloadDBManager.insertUser(album);
            }
        }
    }

    /**
     * Uses the pid of the track the callback names, which is not necessarily the one on screen.
     */
    @Override
    public void onStoryDownLoadFinish(StoryMusic music) {
        ToastUtils.showShort(MusicPlayerActivity.this, getResources().getString(R.string.download_success));
        downloadsuccess(music.getPid());
    }

    /**
     * The cache percentage is converted to player units by integer division of the duration by
     * 100; for a 240000 duration, 25 percent gives 2400 * 25 = 60000. Only a report whose URL
     * equals the current track's getAp() moves the bar.
     */
    @Override
    public void onCacheStory(int progress, String url) {
        if (!EmptyUtils.isNullOrEmpty(music)) {
            if (music.getAp().equals(url)) {
                int percentMillis = getPlayService().getDuration() / 100;
                LogUtil.i(TAG, "缓存进度条---------->" + progress * percentMillis);
                playSeek.setSecondaryProgress(progress * percentMillis);
            }
        }
    }

    @Override
    public void onCacheSuccess(boolean success) {
        if (success) {
            // A finished cache fills the secondary bar to the current maximum.
            playSeek.setSecondaryProgress(playSeek.getMax());
        }
    }

    /**
     * Decides what to play from the Intent. A "storyitem" extra takes priority and is played only
     * when type is TYPE_STORY. Album and compilation types load the "pathlist" queue, and
     * recently-played fetches story details. Anything else shows the playing track, or requests
     * free stories when nothing is playing.
     */
    private void initMusictyppe() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 4);
        album = (StoryMusic) intent.getSerializableExtra("album");
        if (!EmptyUtils.isNullOrEmpty(mUserMessageModel) && !EmptyUtils.isNullOrEmpty(album)) {
            // The album is tagged with the id of the first item of the stored user.
            album.setUserid(mUserMessageModel.getItems().get(0).getId());
        }
        // With a storyitem present and a type other than TYPE_STORY, music is set but nothing is
        // drawn or played here.
        if (!EmptyUtils.isNullOrEmpty(intent.getSerializableExtra("storyitem")) && !EmptyUtils.isNullOrEmpty(intent.getIntExtra("type", 4))) {
            music = (StoryMusic) intent.getSerializableExtra("storyitem");
            if (type == Constants.TYPE_STORY) {
                initStoryMusic(music);
            }
        } else if (type == Constants.TYPE_ALBUM) {
            initAlbumlist(intent);
        } else if (type == Constants.TYPE_COMPILATION) {
            initAlbumlist(intent);
        } else if (type == Constants.TYPE_RECENTLYPLAYEDSTORY) {
            initrecentlyPlayedStory(intent);
        } else {
            if (getPlayService().isPlaying()) {
                music = getPlayService().getPlayingMusic();
                updataUi();
            } else {
                // The reply comes back as a StoryDetails event, which EventFreeStory handles.
                musicPresenter.getFreeStory(0, 10, 0);

            }
        }
    }

    /**
     * Requests details for the recorded pids; the reply arrives as a StoryDetails event.
     */
    private void initrecentlyPlayedStory(Intent intent) {
        recently = (RecentlyPlayedStoryModel) intent.getSerializableExtra("recently");
        musicPresenter.getStoryDetails(recently.getPids() + "");
    }

    /**
     * EventBus delivers every StoryDetails event to both this method and EventFreeStory. This one
     * always plays the first item, so for the free-story reply, where recently is null, it takes
     * the else branch. When the details lack a getAp() value it is copied from the recently
     * record, and a saved position other than 1 is restored after playback starts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventRecentlyStory(StoryDetails storyDetails) {
        if (!EmptyUtils.isNullOrEmpty(storyDetails.getItems())) {
            music = storyDetails.getItems().get(0);
            if (!EmptyUtils.isNullOrEmpty(recently) && EmptyUtils.isNullOrEmpty(music.getAp())) {
                music.setAp(recently.getAp());
                initStoryMusic(music);
                // A saved position of 1 is treated as nothing to restore.
                if (recently.getCurrentposition() != 1) {
                    getPlayService().setCurrentposition(recently.getCurrentposition());
                }
            } else {
                initStoryMusic(music);
                if (!EmptyUtils.isNullOrEmpty(recently)) {
                    if (recently.getCurrentposition() != 1) {
                        getPlayService().setCurrentposition(recently.getCurrentposition());
                    }
                }
            }
        }
    }

    /**
     * Replaces the shared queue with the "pathlist" list and starts at pos, which must be a valid
     * index into that list. Prev and next are enabled because the queue can hold several tracks.
     */
    private void initAlbumlist(Intent intent) {
        List<StoryMusic> storyMusics = (List<StoryMusic>) intent.getSerializableExtra("pathlist");
        pos = intent.getIntExtra("pos", 0);
        // The shared AppCache list is refilled in place rather than replaced, and play(pos) is
        // given the same index that picked music.
        AppCache.getMusicList().clear();
        AppCache.getMusicList().addAll(storyMusics);
        music = storyMusics.get(pos);
        updataUi();
        playingNext.setEnabled(true);
        playingPre.setEnabled(true);
        getPlayService().play(pos);
    }


    /**
     * Makes the given track a one-item queue, draws it, disables prev and next since there is
     * nothing to step to, then plays it through playMusic.
     */
    private void initStoryMusic(StoryMusic itemsBeans) {
        AppCache.getMusicList().clear();
        AppCache.getMusicList().add(itemsBeans);
        Glide.with(this)
                .load(itemsBeans.getPp())
                .into(albumArt);
        musicDurationPlayed.setText("00:00");
        musicDuration.setText(itemsBeans.getDur());
        tvMusicTitle.setText(itemsBeans.getNm());
        updataUi();
        playingNext.setEnabled(false);
        playingPre.setEnabled(false);
        playMusic(itemsBeans);
    }


    /**
     * With no service in AppCache this only starts the service and the track does not play. A
     * playing track with the same pid keeps playing without restarting, and any other case plays
     * the given track.
     */
    public void playMusic(StoryMusic music) {
        if (AppCache.getPlayService() == null) {
            Intent intent = new Intent(this, PlayService.class);
            startService(intent);
        } else if (getPlayService().isPlaying()) {
            if (music.getPid() != getPlayService().getPlayingMusic().getPid()) {
                getPlayService().play(music);
            }
        } else {
            getPlayService().play(music);
        }
    }

    /**
     * Acts only when nothing is playing and music is empty, so a track chosen by the Intent is not
     * replaced. nextInt(size) returns a value from 0 to size - 1, so ten items give an index from
     * 0 to 9.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventFreeStory(StoryDetails storyDetails) {
        if (!EmptyUtils.isNullOrEmpty(storyDetails.getItems())) {
            if (!getPlayService().isPlaying() && EmptyUtils.isNullOrEmpty(music)) {
                Random random = new Random();
                music = storyDetails.getItems().get(random.nextInt(storyDetails.getItems().size()));
                updataUi();
                playMusic(music);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventPlayMusic(PlayMusicbean playMusicbean) {
        // Sets the comment count and like state from the presenter's reply. setChecked here does
        // not run onViewClicked, so no collect request is sent.
        tvMusicNewsCount.setText(playMusicbean.getCnum() + "");
        if (playMusicbean.getIs_like() == LIKE) {
            playingLove.setChecked(true);
        } else {
            playingLove.setChecked(false);
        }
    }

    /**
     * Builds the queue popup again on every open and points addto at its mode row. Download-all
     * behaves differently for album and non-album queues, the like-all row likes the whole queue,
     * and the list shows AppCache's queue.
     */
    private void initPopwindowMusiclist() {
        View list = LayoutInflater.from(this).inflate(R.layout.popwindow_music_queue, null);
        CustomPopWindow mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(list)
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)//显示大小
                .setFocusable(true)//是否获取焦点
                .setOutsideTouchable(true)//是否PopupWindow 以外触摸dissmiss
                .enableBackgroundDark(true)  //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f)   //控制亮度
                .create();
        addto = (TextView) list.findViewById(R.id.playlist_addto);
        TextView love = (TextView) list.findViewById(R.id.play_list_all);
        TextView download = (TextView) list.findViewById(R.id.playlist_download_all);
        if (!EmptyUtils.isNullOrEmpty(album)) {
            download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (islogging()) {
                        // Without a stored user model the click does nothing, even when logged in.
                        if (!EmptyUtils.isNullOrEmpty(mUserMessageModel)) {
                            // Counts this user's downloaded stories for the album and compares the
                            // count with album.getAbu(); when they are equal, the album counts as
                            // fully downloaded.
                            List<StoryMusic> list = downloadDBManager.queryAlbumStory(album.getPid() + "", 0, mUserMessageModel.getItems().get(0).getId());
                            if (list.size() == album.getAbu()) {
                                ToastUtils.showShort(MusicPlayerActivity.this, "已下载");
                            } else {
                                // When the adapter is not yet in all mode, the album record is
                                // inserted once and the adapter is switched into download-all mode
                                // and redrawn. Otherwise a "downloading" toast shows.
                                if (!musicListAdapter.isAll()) {
                                    if (EmptyUtils.isNullOrEmpty(downloadDBManager.queryWhereList(album.getPid()))) {
                                        downloadDBManager.insertUser(album);
                                    }
                                    musicListAdapter.setDownloadall(true);
                                    musicListAdapter.setAll(true);
                                    musicListAdapter.notifyDataSetChanged();
                                } else {
                                    ToastUtils.showShort(MusicPlayerActivity.this, "正在下载");
                                }
                            }
                        }
                    } else {
                        initloging();
                    }
                }
            });
        } else {
            download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (islogging()) {
                        // Already in all mode, the toast depends only on whether the track on
                        // screen has a download record.
                        if (musicListAdapter.isAll()) {
                            if (!EmptyUtils.isNullOrEmpty(downloadDBManager.queryWhereList(music.getPid()))) {
                                ToastUtils.showShort(MusicPlayerActivity.this, "已下载");
                            } else {
                                ToastUtils.showShort(MusicPlayerActivity.this, "正在下载");
                            }
                        } else {
                            musicListAdapter.setDownloadall(true);
                            musicListAdapter.setAll(true);
                            musicListAdapter.notifyDataSetChanged();
                        }
                    } else {
                        initloging();
                    }
                }
            });
        }
        addto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPlayMode();
            }
        });

        XRecyclerView playlist = (XRecyclerView) list.findViewById(R.id.play_list);
        // Shown at the bottom of the window with zero offsets.
        mCustomPopWindow.showAtLocation(LayoutInflater.from(this).inflate(
                R.layout.activity_player, null), Gravity.BOTTOM, 0, 0);
        playlist.setLayoutManager(new LinearLayoutManager(this));
        // The like-all row is hidden when the current track is already liked.
        if (music.getIs_liked() == 1) {
            love.setVisibility(View.GONE);
        } else {
            love.setVisibility(View.VISIBLE);
        }
        items = AppCache.getMusicList();
        // Joins every queue pid with a trailing comma, so pids 5 and 9 give "5,9,". It sends one
        // ADD request for all of them, ticks the main like box and hides the row.
        love.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (islogging()) {
                    String pids = "";
                    for (int i = 0; i < items.size(); i++) {
                        pids = pids + items.get(i).getPid() + ",";
                        LogUtil.i(TAG, "-------->" + pids);
                    }
                    loveall = true;
                    musicPresenter.Collectionstory(pids, Constants.ADD);
                    playingLove.setChecked(true);
                    love.setVisibility(View.GONE);
                } else {
                    initloging();
                }
            }
        });

        // The adapter is created only for a non-empty queue; it marks the playing track and, for
        // album queues, gets the album record.
        if (!EmptyUtils.isNullOrEmpty(items)) {
            musicListAdapter = new MusicListAdapter(this, R.layout.item_music_list, items);
            musicListAdapter.setPlaymusic(music);
            playlist.setAdapter(musicListAdapter);
            musicListAdapter.setOnclickMusicitemListener(this);
            if (!EmptyUtils.isNullOrEmpty(album)) {
                musicListAdapter.setAlbum(album);
            }
        }
    }

    /**
     * A track with an empty getAp() value cannot be played and only shows the story_ap message.
     * Otherwise the track plays, the screen redraws and the list moves its highlight.
     */
    @Override
    public void onItemClick(int position, StoryMusic storyMusic) {
        if (!EmptyUtils.isNullOrEmpty(storyMusic.getAp())) {
            music = storyMusic;
            updataUi();
            getPlayService().play(storyMusic);
            musicListAdapter.setPlaymusic(storyMusic);
            musicListAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShort(this, getResources().getString(R.string.story_ap));
        }
    }

    /**
     * Shows the add-to-album popup and asks the presenter for the user's albums. EventAlbum fills
     * the list when the reply arrives, and the back text closes the popup.
     */
    private void initpopwindowAdd() {
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_favorite_song_list, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.pop_love_list);
        TextView back = (TextView) view.findViewById(R.id.tv_pop_love_back);
        CustomPopWindow mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)//显示大小
                .setFocusable(true)//是否获取焦点
                .setOutsideTouchable(true)//是否PopupWindow 以外触摸dissmiss
                .enableBackgroundDark(true)  //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f)   //控制亮度
                .create()
                .showAtLocation(LayoutInflater.from(this).inflate(
                        R.layout.activity_player, null), Gravity.BOTTOM, 0, 0);
        musicPresenter.AddAlbum();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
            }
        });
    }


    /**
     * Row 0 opens NewAlbumActivity; any other row adds the current track's pid to that row's album
     * through AddAlbumStory with ADD.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventAlbum(AlbumListBean stories) {
        if (!EmptyUtils.isNullOrEmpty(stories.getItems())) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            LoveAlbumAdapter loveAlbumAdapter = new LoveAlbumAdapter(this, stories.getItems());
            recyclerView.setAdapter(loveAlbumAdapter);
            loveAlbumAdapter.setLoveAlbumOnClickListener(new LoveAlbumAdapter.LoveAlbumOnClickListener() {
                @Override
                public void OnClickListener(int position, AlbumListBean.ItemsBean items) {
                    if (position == 0) {
                        Intent intent = new Intent(MusicPlayerActivity.this, NewAlbumActivity.class);
                        startActivity(intent);
                    } else {
                        musicPresenter.AddAlbumStory(Constants.ADD, items.getAid() + "", music.getPid() + "");
                    }
                }
            });


        }
    }

    /**
     * Any Kinds event with RESULT_OK reloads the album list, so a successful add or create
     * refreshes the open popup.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventKinds(Kinds kinds) {
        if (kinds.getCode() == Constants.RESULT_OK) {
            musicPresenter.AddAlbum();
        }
    }

    /**
     * Marks the stored choice through initimage, keeps the stop-after-track box in stcheckbox for
     * onTimer, and sends each row's click to onClick.
     */
    private void initpopwindowtimer() {
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_timer, null);
        RelativeLayout ten_minute = (RelativeLayout) view.findViewById(R.id.relative_ten_minute);
        RelativeLayout no_start = (RelativeLayout) view.findViewById(R.id.relative_no_start);
        RelativeLayout twenty_minute = (RelativeLayout) view.findViewById(R.id.relative_twenty_minute);
        RelativeLayout thirty_minute = (RelativeLayout) view.findViewById(R.id.relative_thirty_minute);
        RelativeLayout six_minute = (RelativeLayout) view.findViewById(R.id.relative_sixty_minute);
        RelativeLayout customize = (RelativeLayout) view.findViewById(R.id.relative_customize);
        initimage(view);
        stcheckbox = (CheckBox) view.findViewById(R.id.checkbox_stop);
        ten_minute.setOnClickListener(this);
        no_start.setOnClickListener(this);
        ten_minute.setOnClickListener(this);
        twenty_minute.setOnClickListener(this);
        thirty_minute.setOnClickListener(this);
        six_minute.setOnClickListener(this);
        customize.setOnClickListener(this);
        timerpopwindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)//显示大小
                .setFocusable(true)//是否获取焦点
                .setOutsideTouchable(true)//是否PopupWindow 以外触摸dissmiss
                .enableBackgroundDark(true)  //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f)   //控制亮度
                .create()
                .showAtLocation(LayoutInflater.from(this).inflate(
                        R.layout.activity_player, null), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shows the check image of the row matching the stored MUSIC_TIMER_TAG, NO_START by default; a
     * stored value matching no case shows no check.
     */
    private void initimage(View view) {
        ImageView imageCustomize = (ImageView) view.findViewById(R.id.image_customize);
        ImageView image_sixty_minute = (ImageView) view.findViewById(R.id.image_sixty_minute);
        ImageView image_thirty_minute = (ImageView) view.findViewById(R.id.image_thirty_minute);
        ImageView image_no_start = (ImageView) view.findViewById(R.id.image_no_start);
        ImageView image_ten_minute = (ImageView) view.findViewById(R.id.image_ten_minute);
        ImageView image_twenty_minute = (ImageView) view.findViewById(R.id.image_twenty_minute);
        int timerTAG = (int) SharedPreferencesUtils.getParam(MusicPlayerActivity.this, Constants.MUSIC_TIMER_TAG, Constants.NO_START);
        switch (timerTAG) {
            case Constants.CUSTOMIZE:
                imageCustomize.setVisibility(View.VISIBLE);
                break;
            case Constants.NO_START:
                image_no_start.setVisibility(View.VISIBLE);
                break;
            case Constants.TEN_MINUTE:
                image_ten_minute.setVisibility(View.VISIBLE);
                break;
            case Constants.TWENTY_MINUTE:
                image_twenty_minute.setVisibility(View.VISIBLE);
                break;
            case Constants.THIRTY_MINUTE:
                image_thirty_minute.setVisibility(View.VISIBLE);
                break;
            case Constants.SIXTY_MINUTE:
                image_sixty_minute.setVisibility(View.VISIBLE);
                break;
        }

    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user seek. The setProgress calls in onPublish arrive with fromUser
        // false, so they do not feed back into the player.
        if (fromUser) {
            LogUtil.i(TAG, "播放进度条---------->" + progress);
            getPlayService().seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        LogUtil.i(TAG, "------------>" + "音乐播放开始");

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        LogUtil.i(TAG, "------------>" + "音乐播放结束");
    }

    /**
     * Each row stores its choice under MUSIC_TIMER_TAG for initimage and closes the popup. The
     * not-started row passes -10 so startTimer takes its cancel branch, and the custom row stores
     * CUSTOMIZE before the picker returns any time.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relative_no_start:
                startTimer(this, -10);
                SharedPreferencesUtils.setParam(MusicPlayerActivity.this, Constants.MUSIC_TIMER_TAG, Constants.NO_START);
                timerpopwindow.dissmiss();
                break;
            case R.id.relative_ten_minute:
                startTimer(this, Constants.TEN_MINUTE);
                SharedPreferencesUtils.setParam(MusicPlayerActivity.this, Constants.MUSIC_TIMER_TAG, Constants.TEN_MINUTE);
                QuitTimer.getInstance().start(600000);
                timerpopwindow.dissmiss();
                break;
            case R.id.relative_twenty_minute:
                startTimer(this, Constants.TWENTY_MINUTE);
                SharedPreferencesUtils.setParam(MusicPlayerActivity.this, Constants.MUSIC_TIMER_TAG, Constants.TWENTY_MINUTE);
                timerpopwindow.dissmiss();
                break;
            case R.id.relative_thirty_minute:
                startTimer(this, Constants.THIRTY_MINUTE);
                SharedPreferencesUtils.setParam(MusicPlayerActivity.this, Constants.MUSIC_TIMER_TAG, Constants.THIRTY_MINUTE);
                timerpopwindow.dissmiss();
                break;
            case R.id.relative_sixty_minute:
                startTimer(this, Constants.SIXTY_MINUTE);
                SharedPreferencesUtils.setParam(MusicPlayerActivity.this, Constants.MUSIC_TIMER_TAG, Constants.SIXTY_MINUTE);
                timerpopwindow.dissmiss();
                break;
            case R.id.relative_customize:
                SharedPreferencesUtils.setParam(MusicPlayerActivity.this, Constants.MUSIC_TIMER_TAG, Constants.CUSTOMIZE);
                TimePickerPopWin timePickerPopWin = new TimePickerPopWin.Builder(this, new TimePickerPopWin.OnTimePickListener() {
                    @Override
                    public void onTimePickCompleted(int hour, int minute, String time) {
                        // Converts the picked time to minutes: 0 h 25 m gives 25 and 1 h 25 m
                        // gives 85. A pick of 0:00 gives 0, which cancels the timer.
                        if (hour == 0) {
                            startTimer(MusicPlayerActivity.this, (hour + minute));
                        } else {
                            int H = hour * 60;
                            startTimer(MusicPlayerActivity.this, (H + minute));
                        }
                    }
                }).textConfirm("完成") //text of confirm button
                        .textCancel("取消") //text of cancel button
                        .btnTextSize(16) // button text size
                        .viewTextSize(25) // pick view text size
                        .colorCancel(getResources().getColor(R.color.color_tv_today)) //color of cancel button
                        .colorConfirm(getResources().getColor(R.color.color_register))//color of confirm button
                        .build();
                timePickerPopWin.showPopWin(this);
                timerpopwindow.dissmiss();
                break;
        }
    }

    /**
     * A positive minute count starts QuitTimer with minute * 60 * 1000 ms, so 20 gives 1200000,
     * and shows a four-second banner with the count in the timer_set text and a font loaded from
     * assets. Zero or less stops QuitTimer and shows the timer_cancel toast instead.
     */
    private void startTimer(Context context, int minute) {
        if (minute > 0) {
            if (stcheckbox.isChecked()) {
            }
            QuitTimer.getInstance().start(minute * 60 * 1000);
            Sneaker.with(this)
                    .setTitle("定时", R.color.white)
                    .setMessage(context.getString(R.string.timer_set, String.valueOf(minute)), R.color.white)
                    .setDuration(4000)
                    .autoHide(true)
                    .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setIcon(R.drawable.icon_logo, R.color.white, false)
                    .setTypeface(Typeface.createFromAsset(getAssets(), "font/Slabo27px-Regular.ttf"))
                    .sneak(R.color.color_register);
        } else {
            QuitTimer.getInstance().stop();
            ToastUtils.show(R.string.timer_cancel);
        }
    }


    /**
     * Stores true under the pid as a string key (pid 42 uses key "42"), then reports the pid to
     * the server without waiting for the reply. A reply only gets logged, and a failure is
     * ignored.
     */
    private void downloadsuccess(int tag) {
        SharedPreferencesUtils.setParam(MusicPlayerActivity.this, tag + "", true);
        MusicService.MusicDownloadSucces musicDownloadSucces = RetrofitClient.getLogingRetrofit().create(MusicService.MusicDownloadSucces.class);
        musicDownloadSucces.queryDistributeRequest(tag + "").enqueue(new Callback<Kinds>() {
            @Override
            public void onResponse(Call<Kinds> call, Response<Kinds> response) {
                if (response.body() != null) {
                    LogUtil.i(TAG, "下载成功回调code码----------->" + response.body().getCode() + "返回内容------>" + response.body().getMessage());
                }

            }

            @Override
            public void onFailure(Call<Kinds> call, Throwable t) {

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on so that the share SDK can finish a share that returned to this
        // activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!EmptyUtils.isNullOrEmpty(music)) {
        }

    }

    /**
     * Gets the reply to a collect request and, only when its code is RESULT_OK, toasts "collected"
     * or "cancelled" to match the like box's current state.
     */
    public void is_love(Kinds kinds) {
        if (playingLove.isChecked()) {
            if (kinds.getCode() == Constants.RESULT_OK) {
                ToastUtils.showShort(MyApp.mContext, "已收藏");
            }
        }
        if (!playingLove.isChecked()) {
            if (kinds.getCode() == Constants.RESULT_OK) {
                ToastUtils.showShort(MyApp.mContext, "已取消");
            }
        }
    }

    /**
     * Stores the bound service in AppCache when the connection is made; a disconnect leaves the
     * stored reference unchanged.
     */
    private class PlayServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast requires the binder to be PlayService.PlayBinder, the one the service
            // returns to a local bind.
            PlayService playService = ((PlayService.PlayBinder) service).getService();
            AppCache.setPlayService(playService);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }
}
