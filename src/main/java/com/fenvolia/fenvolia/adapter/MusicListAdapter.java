/*
 * Binds the track rows of a play list, showing for each StoryMusic a title, a speaker marker for
 * the playing track, and a download icon or progress wheel. Download state comes from two sources:
 * OkDownload tasks keyed by the track's audio URL (getAp), and rows in the download database keyed
 * by pid. Downloads start in three ways: resuming an existing task during bind, a click on the
 * download icon, or a bulk mode switched on by setDownloadall. Each of these registers a listener
 * that updates the same row views. setPlaymusic must be called before rows bind, and setAlbum
 * before a download click so the album can be stored first.
 */
package com.fenvolia.fenvolia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.fenvolia.fenvolia.MyApp.AppCache;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.db.download.DownloadDBManager;
import com.fenvolia.fenvolia.db.download.StoryMusic;
import com.fenvolia.fenvolia.module.loging.view.LogingActivity;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.Intentutils;
import com.fenvolia.fenvolia.util.SharedPreferencesUtils;
import com.fenvolia.fenvolia.view.ProgressWheel;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.List;

public class MusicListAdapter extends CommonAdapter<StoryMusic> {
    /**
     * When true, every bind of a track that has a URL and no database row starts a download.
     */
    private boolean downloadall = false;
    /**
     * Set true whenever a bind resumes an existing task; read back through isAll.
     */
    private boolean all = false;
    private Context context;
    private DownloadDBManager downloadDBManager;
    /**
     * 播放的专辑
     */
    private StoryMusic album;

    public void setAlbum(StoryMusic album) {
        this.album = album;
    }

    public boolean isAll() {
        return all;
    }

    public void setAll(boolean all) {
        this.all = all;
    }

    /**
     * 播放条目
     */
    private StoryMusic playmusic;

    /**
     * convert calls equals on this for every row, so it must be non-null before any bind.
     */
    public void setPlaymusic(StoryMusic playmusic) {
        this.playmusic = playmusic;
    }

    public void setDownloadall(boolean downloadall) {
        this.downloadall = downloadall;
    }

    public MusicListAdapter(Context context, int layoutId, List<StoryMusic> datas) {
        super(context, layoutId, datas);
        this.context = context;
        downloadDBManager = new DownloadDBManager(context);
    }

    /**
     * 条目的点击监听
     */
    private OnclickMusicitemListener onclickMusicitemListener;

    /**
     * 设置条目的点击事件
     *
     * @param onclickMusicitemListener
     */
    public void setOnclickMusicitemListener(OnclickMusicitemListener onclickMusicitemListener) {
        this.onclickMusicitemListener = onclickMusicitemListener;
    }

    @Override
    protected void convert(ViewHolder holder, final StoryMusic storyMusic, final int position) {
        final ImageView speaker = (ImageView) holder.getView(R.id.musiclist_speaker);
        final TextView title = (TextView) holder.getView(R.id.musiclist_title);
        final ImageView imageViewMusic = (ImageView) holder.getView(R.id.image_music_download);
        final ProgressWheel progressWheel = (ProgressWheel) holder.getView(R.id.poplist_progress);
        // Each bind starts from the default look because views are recycled. The wheel is tagged
        // with the audio URL so that later callbacks can tell whether the view still shows this
        // track.
        progressWheel.setVisibility(View.GONE);
        progressWheel.setTag(storyMusic.getAp());
        speaker.setVisibility(View.GONE);
        title.setTextColor(context.getResources().getColor(R.color.smssdk_black));
        title.setText(storyMusic.getNm());
        // A live task takes precedence over the database: a queued track shows the wheel, a stored
        // one shows the success icon, and anything else shows the download icon.
        if (OkDownload.getInstance().hasTask(storyMusic.getAp())) {
            progressWheel.setVisibility(View.VISIBLE);
            imageViewMusic.setVisibility(View.GONE);
        } else if (!EmptyUtils.isNullOrEmpty(new DownloadDBManager(context).queryWhereList(storyMusic.getPid()))) {
            progressWheel.setVisibility(View.GONE);
            imageViewMusic.setVisibility(View.VISIBLE);
            imageViewMusic.setImageResource(R.drawable.icon_success);
        } else {
            progressWheel.setVisibility(View.GONE);
            imageViewMusic.setVisibility(View.VISIBLE);
            imageViewMusic.setImageResource(R.drawable.icon_download);
        }
        DownloadTask task1 = OkDownload.getInstance().getTask(storyMusic.getAp());
        // A track that has a task but no database row is restarted here, and its listener updates
        // the views.
        if (EmptyUtils.isNullOrEmpty(new DownloadDBManager(context).queryWhereList(storyMusic.getPid())) && !EmptyUtils.isNullOrEmpty(task1)) {

            task1.start();
            all=true;
            task1.register(new DownloadListener("playlists") {

                @Override
                public void onStart(Progress progress) {

                }

                @Override
                public void onProgress(Progress progress) {
                    // Ignores progress when this view has been recycled and now carries another
                    // track's URL as its tag.
                    if (!storyMusic.getAp().equals(progressWheel.getTag())) {
                        return;
                    }
                    progressWheel.setVisibility(View.VISIBLE);
                    imageViewMusic.setVisibility(View.GONE);
                    // fraction runs from 0 to 1 and is scaled by 350, so 0.5 sets 175.
                    progressWheel.setProgress((int) ((progress.fraction) * 350));

                }

                @Override
                public void onError(Progress progress) {

                }

                @Override
                public void onFinish(File file, Progress progress) {
                    // Runs the same tag check before marking the row as done.
                    if (!storyMusic.getAp().equals(progressWheel.getTag())) {
                        return;
                    }
                    progressWheel.setVisibility(View.GONE);
                    imageViewMusic.setVisibility(View.VISIBLE);
                    imageViewMusic.setImageResource(R.drawable.icon_success);
                }

                @Override
                public void onRemove(Progress progress) {

                }
            });
        }
        imageViewMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both saved keys must be non-empty; otherwise the login screen opens and nothing
                // downloads.
                String access_key = (String) SharedPreferencesUtils.getParam(context, "access_key", "");
                String rid = (String) SharedPreferencesUtils.getParam(context, "client_id", "");
                if (EmptyUtils.isNullOrEmpty(access_key) || EmptyUtils.isNullOrEmpty(rid)) {


                    Intentutils.start(context, LogingActivity.class);
                } else {
                //当本地数据库没有专辑时保存专辑
                    if (!EmptyUtils.isNullOrEmpty(album) && EmptyUtils.isNullOrEmpty(downloadDBManager.queryWhereList(album.getPid()))) {
                        downloadDBManager.insertUser(album);
                    }
                    if (!EmptyUtils.isNullOrEmpty(storyMusic.getAp())) {
                        // The play service builds the task for this track; the task is started and
                        // then given a listener.
                        DownloadTask task = AppCache.getPlayService().UpdataStory(storyMusic);
                        task.start();
                        task.register(new DownloadListener("playlist") {

                            @Override
                            public void onStart(Progress progress) {

                            }

                            @Override
                            public void onProgress(Progress progress) {
                                // Shows the wheel in place of the icon while the download runs,
                                // using the same 0 to 350 scale.
                                progressWheel.setVisibility(View.VISIBLE);
                                imageViewMusic.setVisibility(View.GONE);
                                progressWheel.setProgress((int) ((progress.fraction) * 350));

                            }

                            @Override
                            public void onError(Progress progress) {

                            }

                            @Override
                            public void onFinish(File file, Progress progress) {
                                progressWheel.setVisibility(View.GONE);
                                imageViewMusic.setVisibility(View.VISIBLE);
                                imageViewMusic.setImageResource(R.drawable.icon_success);
                            }

                            @Override
                            public void onRemove(Progress progress) {

                            }
                        });


                    }
                }
            }
        });
        // Runs after the click setup and repeats the database check, so a stored track ends with
        // the success icon even if a task branch above showed the wheel.
        if (!EmptyUtils.isNullOrEmpty(new DownloadDBManager(context).queryWhereList(storyMusic.getPid()))) {
            progressWheel.setVisibility(View.GONE);
            imageViewMusic.setVisibility(View.VISIBLE);
            imageViewMusic.setImageResource(R.drawable.icon_success);
        }
        // Marks the playing track with the speaker and the highlight colour; other rows keep the
        // black text set at the top of the bind.
        if (playmusic.equals(storyMusic)) {
            speaker.setVisibility(View.VISIBLE);
            title.setTextColor(context.getResources().getColor(R.color.color_register));
            title.setText(storyMusic.getNm());

        }
        // The row click is wired only if a listener was set, and it passes the adapter position
        // and the track.
        if (!EmptyUtils.isNullOrEmpty(onclickMusicitemListener)) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    onclickMusicitemListener.onItemClick(position,storyMusic);

                }
            });
        }

        // Bulk mode acts only inside convert, so tasks start for rows as they are bound while
        // scrolling, not for the whole list at once.
        if (downloadall) {
            if (EmptyUtils.isNullOrEmpty(new DownloadDBManager(context).queryWhereList(storyMusic.getPid())) && !EmptyUtils.isNullOrEmpty(storyMusic.getAp())) {
                DownloadTask task = AppCache.getPlayService().UpdataStory(storyMusic);
                task.start();
                task.register(new DownloadListener("playlistall") {

                    @Override
                    public void onStart(Progress progress) {

                    }

                    @Override
                    public void onProgress(Progress progress) {
                        // Uses the same display steps as a clicked download.
                        progressWheel.setVisibility(View.VISIBLE);
                        imageViewMusic.setVisibility(View.GONE);
                        progressWheel.setProgress((int) ((progress.fraction) * 350));

                    }

                    @Override
                    public void onError(Progress progress) {

                    }

                    @Override
                    public void onFinish(File file, Progress progress) {

                        progressWheel.setVisibility(View.GONE);
                        imageViewMusic.setVisibility(View.VISIBLE);
                        imageViewMusic.setImageResource(R.drawable.icon_success);

                    }

                    @Override
                    public void onRemove(Progress progress) {

                    }
                });
            }


        }


    }



    /**
     * 播放列表条目的点击监听
     */
    public interface OnclickMusicitemListener {
        /**
         * Called with the adapter position as it was given to convert.
         */
        void onItemClick(int position, StoryMusic music);
    }
}
