/*
 * Binds each downloaded StoryMusic row on the download page: cover image, title, a label text, and
 * a count of that item's downloaded stories for the current user. convert fills the row and calls
 * initImageColor, which picks a lookup key from the item's type and queries DownloadDBManager with
 * the id of the first item in the user model. Delete-button and row clicks go to a
 * SlipperyOnClickListener, but only if one was set before the rows bind.
 */
package com.fenvolia.fenvolia.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.db.download.DownloadDBManager;
import com.fenvolia.fenvolia.db.download.StoryMusic;
import com.fenvolia.fenvolia.model.UserMessageModel;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Describe:下载页面主体Adapter
 *
 */

public class MDownAlbumAdapter extends CommonAdapter<StoryMusic> {
    private Context context;
    /**
     * 侧滑删除监听
     */
    private SlipperyOnClickListener slipperyOnClickListener;

    /**
     * 侧滑删除监听
     * @param slipperyOnClickListener
     */
    public void setSlipperyOnClickListener(SlipperyOnClickListener slipperyOnClickListener) {
        this.slipperyOnClickListener = slipperyOnClickListener;
    }
    /**
     * Created once in the constructor and queried on every row bind.
     */
    private DownloadDBManager downloadDBManager;
    /**
     * userMessageModel must hold at least one item, because each bind reads the id of its first
     * item.
     */
    public MDownAlbumAdapter(Context context, int layoutId, List<StoryMusic> datas ,UserMessageModel  userMessageModel) {
        super(context, layoutId, datas);
        this.context=context;
        downloadDBManager=new DownloadDBManager(context);
        this.mUserMessageModel=userMessageModel;
    }

    @Override
    protected void convert(ViewHolder holder, final StoryMusic music, final int position) {

        Glide.with(context).load(music.getPp()).into((ImageView) holder.getView(R.id.image_story_list));
        holder.setText(R.id.tv_story_list_title, music.getNm());
        holder.setText(R.id.tv_story_list_content, music.getLb());
        TextView count = (TextView) holder.getView(R.id.tv_story_list_count);


        // Loaded afresh for each bound row and placed at the left of the count text.
        Drawable sBeforeDrawable = context.getResources()
                .getDrawable(R.drawable.icon_search_compilation);

        // 这一步必须要做,否则不会显示.
        sBeforeDrawable.setBounds(0, 0, sBeforeDrawable.getMinimumWidth(),
                sBeforeDrawable.getMinimumHeight());
        count.setCompoundDrawables(sBeforeDrawable, null, null, null);
        initImageColor(music, count);

        holder.getView(R.id.tv_story_list_play_count).setVisibility(View.GONE);
        // Click handlers are attached only if the listener was set before this bind; setting it
        // later affects only rows bound afterwards.
        if(slipperyOnClickListener!=null){
            holder.getView(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete callback gets the adapter position minus one, so the row at
                    // position 3 reports 2.
                    slipperyOnClickListener.setOnclickListener(position-1);
                }
            });
            holder.getView(R.id.relative_story_list).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    slipperyOnClickListener.onItemClick(music);
                }
            });
        }
    }
    /**
     * Shared across binds and overwritten by initImageColor for each album or compilation row.
     */
    String aids="";
    private UserMessageModel mUserMessageModel;
    private void initImageColor(StoryMusic music, TextView succes) {
        // Album rows use their own pid as the key and compilation rows use their aids string; an
        // album with pid 42 queries with "42".
        if(music.getTp() == Constants.TYPE_ALBUM){
            aids="" + music.getPid();
        }else if(music.getTp() == Constants.TYPE_COMPILATION){
            aids=music.getAids();
        }
        // The query takes the key, 0 and the user id. A non-empty result shows its size, so 3 rows
        // give 已下载3个故事. Otherwise the text is cleared, so a recycled view keeps no stale count.
        if(!EmptyUtils.isNullOrEmpty(downloadDBManager.queryAlbumStory(""+aids,0,
            mUserMessageModel.getItems().get(0).getId())) && downloadDBManager.queryAlbumStory(""+aids,0,
            mUserMessageModel.getItems().get(0).getId()).size()!=0) {
            succes.setText("已下载"+downloadDBManager.queryAlbumStory(""+aids,0,
            mUserMessageModel.getItems().get(0).getId()).size()+"个故事");
            LogUtil.i("MDownAlbumAdapter",""+music.getPid());
        } else {
            succes.setText("");
        }
        LogUtil.i("MDownAlbumAdapter",""+music.getPid());
    }

    /**
     * Posts notifyDataSetChanged to a Handler on the current thread's looper, so the refresh runs
     * after the current pass instead of inside it.
     */
    private void specialUpdate(){
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                MDownAlbumAdapter.this.notifyDataSetChanged();
            }
        };
        handler.post(r);
    }
    /**
     *
     * Describe:侧滑删除监听
     *
     */
    public interface SlipperyOnClickListener{
        /**
         * Receives the shifted position from the delete button.
         */
        void setOnclickListener(int position);
        /**
         * Receives the bound item when the row body is clicked.
         */
        void onItemClick(StoryMusic music);
    }
}
