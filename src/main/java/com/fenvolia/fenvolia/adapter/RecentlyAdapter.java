/*
 * Shows recently played stories in a list where each row either opens the player or downloads that
 * story's audio. The adapter base calls convert for each row. convert fills the row views, asks
 * accuracy for a listened-percentage label built from the saved play schedule, and sets two click
 * handlers. A row click passes the story model to initMusicActivity, which starts the player
 * screen. A click on the more icon copies the model into a StoryMusic, gets a download task from
 * the shared play service, starts it, and updates the icon from the download callbacks.
 */
package com.fenvolia.fenvolia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.fenvolia.fenvolia.MyApp.AppCache;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.db.download.StoryMusic;
import com.fenvolia.fenvolia.db.recentlyplayed.RecentlyPlayedStoryModel;
import com.fenvolia.fenvolia.db.schedule.MusicSchedule;
import com.fenvolia.fenvolia.db.schedule.MusicScheduleManager;
import com.fenvolia.fenvolia.module.musicplayer.view.MusicPlayerActivity;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class RecentlyAdapter extends CommonAdapter<RecentlyPlayedStoryModel> {
    private Context context;
    /**
     * Built once from the adapter's context and queried by accuracy on every bind to read the
     * saved play position and duration for a story id.
     */
    private MusicScheduleManager musicScheduleManager;
    public RecentlyAdapter(Context context, int layoutId, List<RecentlyPlayedStoryModel> datas) {
        super(context, layoutId, datas);
        this.context=context;
        musicScheduleManager=new MusicScheduleManager(context);
    }

    @Override
    protected void convert(ViewHolder holder, final RecentlyPlayedStoryModel recentlyPlayedStoryModel, int position) {
        Glide.with(context).load(recentlyPlayedStoryModel.getPp())
                .into((ImageView) holder.getView(R.id.image_story_list));
        holder.setText(R.id.tv_story_list_title,recentlyPlayedStoryModel.getNm());
        holder.setText(R.id.tv_story_list_content,recentlyPlayedStoryModel.getLb());
        holder.setText(R.id.tv_story_list_count,recentlyPlayedStoryModel.getDur());
        // The story id from getPids is the lookup key for the saved schedule, and 4 is passed as
        // the allowed fraction digits.
        holder.setText(R.id.tv_story_listen,accuracy(recentlyPlayedStoryModel.getPids(),4));
        final ImageView imageView= (ImageView) holder.getView(R.id.image_story_more);
        // Visibility is reset on every bind because rows are reused and a download callback may
        // have hidden this icon earlier.
        imageView.setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_story_list_play_count).setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initMusicActivity(recentlyPlayedStoryModel);
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {//下载音频
            @Override
            public void onClick(View v) {
                // Arguments follow the StoryMusic constructor order; the empty string and the 0
                // are fixed values, not copied from the model.
                StoryMusic storyMusic=new StoryMusic(recentlyPlayedStoryModel.getPids(),
                        recentlyPlayedStoryModel.getTm(),
                        recentlyPlayedStoryModel.getNm(),
                        recentlyPlayedStoryModel.getLb(),
                        recentlyPlayedStoryModel.getSn(),
                        recentlyPlayedStoryModel.getDs(),
                        recentlyPlayedStoryModel.getPp(),
                        "",
                        recentlyPlayedStoryModel.getAp(),
                        recentlyPlayedStoryModel.getAs(),
                        recentlyPlayedStoryModel.getDur(),
                        recentlyPlayedStoryModel.getCid(),
                        recentlyPlayedStoryModel.getCgn(),
                        recentlyPlayedStoryModel.getAids(),
                        recentlyPlayedStoryModel.getAbu(),
                        recentlyPlayedStoryModel.getAbc(),
                        recentlyPlayedStoryModel.getPr(),
                        recentlyPlayedStoryModel.getRpr(),
                        recentlyPlayedStoryModel.getSt(),
                        recentlyPlayedStoryModel.getVes(),
                        recentlyPlayedStoryModel.getThs(),
                        recentlyPlayedStoryModel.getLks(),
                        recentlyPlayedStoryModel.getMsgs(),
                        recentlyPlayedStoryModel.getLk(),
                        0,
                        recentlyPlayedStoryModel.getTp(),
                        recentlyPlayedStoryModel.getCt());
                        // The play service turns the StoryMusic into a download task; start begins
                        // it and the listener tagged recentlyStory then reports its progress.
                        DownloadTask downloadTask = AppCache.getPlayService().UpdataStory(storyMusic);
                downloadTask.start();
                downloadTask.register(new DownloadListener("recentlyStory") {
                    @Override
                    public void onStart(Progress progress) {
                        //开始下载
                    }

                    // The icon stays hidden from the first progress report until onFinish shows it
                    // again as the success drawable; onError does not restore it.
                    @Override
                    public void onProgress(Progress progress) {
                        //下载进行时
                        imageView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Progress progress) {
                    }

                    @Override
                    public void onFinish(File file, Progress progress) {
                        //下载成功
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setImageResource(R.drawable.icon_success);
                    }

                    @Override
                    public void onRemove(Progress progress) {
                        //删除下载任务
                    }
                });

            }
        });
    }

    /**
     * Divides the saved currentposition times 100 by the duration using integer division, so the
     * result is a whole percent. For example, position 45000 and duration 180000 give 25, shown as
     * 已收听25%. When there is no saved schedule or the duration is zero, the default not-played text
     * is returned.
     */
    public String accuracy(int pid, int s) {
        String  finalResult = "还没有播放";
        DecimalFormat df = (DecimalFormat) NumberFormat.getInstance();
        df.setMaximumFractionDigits(s);//设置精度，几位小数
        df.setRoundingMode(RoundingMode.HALF_UP);//设置舍入模式，采用四舍五入

        if (!EmptyUtils.isNullOrEmpty(musicScheduleManager.queryStory(pid))) {
            MusicSchedule musicSchedule= musicScheduleManager.queryStory(pid);
            // A zero duration is skipped so the division below cannot divide by zero.
            if (musicSchedule.getDuration()!=0) {
                int accuracy_num = musicSchedule.getCurrentposition() * 100 / musicSchedule.getDuration();
                finalResult = "已收听" + df.format(accuracy_num) + "%";
            }
        }
        return finalResult;
    }

    /**
     * Opens the player with the recently-played type constant and the model itself as the recently
     * extra, so the player screen can tell where the story came from.
     */
    private void initMusicActivity(RecentlyPlayedStoryModel recentlyPlayedStoryModel){
        Intent intent = new Intent(context, MusicPlayerActivity.class);
        intent.putExtra("type",Constants.TYPE_RECENTLYPLAYEDSTORY);
        intent.putExtra("recently",recentlyPlayedStoryModel);
        context.startActivity(intent);
    }
}
