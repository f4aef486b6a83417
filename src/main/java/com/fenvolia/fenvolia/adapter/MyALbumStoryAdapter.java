/*
 * Binds the StoryMusic entries of an album into rows, showing the long cover, title, sn text,
 * duration and play count with the listen icon hidden. Row taps go to an optional
 * OnItemclickListener along with the entry and its position.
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

public class MyALbumStoryAdapter extends CommonAdapter<StoryMusic> {
    private Context context;
    /**
     * 点击item监听
     */
    private OnItemclickListener onItemclickListener;

    /**
     * 设置listener
     * @param onItemclickListener
     */
    public void setOnItemclickListener(OnItemclickListener onItemclickListener) {
        this.onItemclickListener = onItemclickListener;
    }
    public MyALbumStoryAdapter(Context context, int layoutId, List<StoryMusic> datas) {
        super(context, layoutId, datas);
        this.context=context;
    }

    @Override
    protected void convert(ViewHolder holder, final StoryMusic music, final int position) {

        // Uses getLongpp rather than getPp, with a placeholder shown until the image loads.
        Glide.with(context).load(music.getLongpp()).placeholder(R.drawable.rectangle_home_story).into((ImageView) holder.getView(R.id.image_story_list));
        holder.setText(R.id.tv_story_list_title, music.getNm());
        holder.setText(R.id.tv_story_list_content, music.getSn());
        holder.setText(R.id.tv_story_list_count, music.getDur());
        holder.setText(R.id.tv_story_list_play_count, music.getVes()+"");
        // Hidden on every bind, so recycled rows never show the listen icon.
        holder.getView(R.id.image_listen).setVisibility(View.GONE);

        // The handler is attached only if the listener was set before binding; it reports the
        // position given to convert at bind time.
        if(onItemclickListener!=null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemclickListener.onClick(music,position);
                }
            });
        }
    }

    /**
     * 点击监听
     */

    public interface OnItemclickListener{
        void onClick(StoryMusic music,int position);
    }

}
