/*
 * Binds downloaded StoryMusic entries into rows of the given layout, filling cover, title, label,
 * duration and play count. It forwards the row's delete button and body taps to a
 * SlipperyOnClickListener. Both handlers are attached only when that listener was set before the
 * row binds.
 */
package com.fenvolia.fenvolia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.db.download.StoryMusic;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Describe:下载故事adapter
 *
 */

public class MDownLoadAdapter extends CommonAdapter<StoryMusic> {
    private Context context;
    /**
     * 侧滑删除监听
     */
    private SlipperyOnClickListener slipperyOnClickListener;

    /**
     * 设置侧滑删除监听
     * @param slipperyOnClickListener
     */
    public void setSlipperyOnClickListener(SlipperyOnClickListener slipperyOnClickListener) {
        this.slipperyOnClickListener = slipperyOnClickListener;
    }
    public MDownLoadAdapter(Context context, int layoutId, List<StoryMusic> datas) {
        super(context, layoutId, datas);
        this.context=context;
    }

    @Override
    protected void convert(ViewHolder holder, final StoryMusic music, final int position) {

        Glide.with(context).load(music.getPp()).into((ImageView) holder.getView(R.id.image_story_list));
        holder.setText(R.id.tv_story_list_title, music.getNm());
        holder.setText(R.id.tv_story_list_content, music.getLb());
        holder.setText(R.id.tv_story_list_count, music.getDur());
        holder.setText(R.id.tv_story_list_play_count, music.getVes()+"");
        // Without a listener no handlers are set, so taps on delete or on the row do nothing.
        if(slipperyOnClickListener!=null){
            holder.getView(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the bound position minus one, so a delete tapped on position 3
                    // arrives as 2.
                    slipperyOnClickListener.setOnclickListener(position-1);
                }
            });
            holder.getView(R.id.relative_story_list).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the whole entry rather than an index, so the receiver needs no list
                    // lookup.
                    slipperyOnClickListener.onItemClick(music);
                }
            });
        }
    }

    /**
     *
     * Describe:侧滑删除监听
     *
     */
    public interface SlipperyOnClickListener{
        /**
         * Receives the index computed in the delete handler, one less than the bound position.
         */
        void setOnclickListener(int position);
        void onItemClick(StoryMusic music);
    }
}
