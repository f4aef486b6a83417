/*
 * Binds StoryMusic rows with fixed margins, cover, title, label, duration text and play count, and
 * opens BuyActivity for the tapped story. Every row gets the same click handler, so nothing needs
 * to be set up beyond the constructor.
 */
package com.fenvolia.fenvolia.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.db.download.StoryMusic;
import com.fenvolia.fenvolia.module.buy.view.BuyActivity;
import com.fenvolia.fenvolia.util.DpUtils;
import com.fenvolia.fenvolia.util.Intentutils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 查看更多的适配事件
 */

public class MoreAdapter extends CommonAdapter<StoryMusic> {
    private Context context;
    public MoreAdapter(Context context, int layoutId, List<StoryMusic> datas) {
        super(context, layoutId, datas);
        this.context=context;
    }

    @Override
    protected void convert(ViewHolder holder, final StoryMusic storyMusic, int position) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // Margins are reapplied on each bind: 15dp left and right, 5dp top and none below,
        // converted to pixels for the device density.
        layoutParams.setMargins(DpUtils.dp2px(context, 15),
                DpUtils.dp2px(context, 5),
                DpUtils.dp2px(context, 15),
                DpUtils.dp2px(context, 0));
        holder.itemView.setLayoutParams(layoutParams);
        // The placeholder shows until the cover finishes loading.
        Glide.with(context).load(storyMusic.getPp()).placeholder(R.drawable.rectangle_three).into((ImageView) holder.getView(R.id.image_story_list));
        holder.setText(R.id.tv_story_list_title,storyMusic.getNm());
        holder.setText(R.id.tv_story_list_content,storyMusic.getLb());
        // Duration text is set through Intentutils rather than a plain setText call.
        Intentutils.initimage(storyMusic,(TextView) holder.getView(R.id.tv_story_list_count));
        holder.setText(R.id.tv_story_list_play_count,storyMusic.getVes()+"");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // storyMusic is final, so the handler opens the entry bound to this row.
                initBuyActivity(storyMusic);
            }
        });
    }

    /**
     * Sends the story under the key "story"; the receiving screen must read that same key.
     */
    private void initBuyActivity(StoryMusic music){
        Intent intent=new Intent(context,BuyActivity.class);
        intent.putExtra("story",music);
        context.startActivity(intent);
    }

}
