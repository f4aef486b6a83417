/*
 * Binds each StoryMusic in a list to a row through CommonAdapter's convert callback, filling
 * cover, name and getLb text, and opens BuyActivity with that record when the row is tapped. The
 * stored context serves both Glide and startActivity.
 */
package com.fenvolia.fenvolia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.db.download.StoryMusic;
import com.fenvolia.fenvolia.module.buy.view.BuyActivity;
import com.fenvolia.fenvolia.util.Intentutils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SearchListAdapter extends CommonAdapter<StoryMusic> {
    private Context context;
    public SearchListAdapter(Context context, int layoutId, List<StoryMusic> datas) {
        super(context, layoutId, datas);
        this.context=context;
    }

    @Override
    protected void convert(ViewHolder holder, final StoryMusic music, int position) {
        // Glide shows the placeholder until the getPp() image loads, and a new load into a
        // recycled image view replaces the earlier request.
        Glide.with(context).load(music.getPp()).placeholder(R.drawable.rectangle_home_story)
                .into((ImageView) holder.getView(R.id.image_story_cover));
        holder.setText(R.id.tv_story_name,music.getNm());
        holder.setText(R.id.tv_story_content,music.getLb());
        Intentutils.initimage(music, (ImageView) holder.getView(R.id.image_pay), (ImageView) holder.getView(R.id.image_story_type));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // music is final so the listener captures this row's record; rebinding a recycled
                // row replaces the previous listener.
                initBuyActivity(music);
            }
        });


    }
    //跳转支付界面
    private void initBuyActivity(StoryMusic music ){
        Intent intent = new Intent(context, BuyActivity.class);
        // The whole record travels as the "story" extra, so StoryMusic must be Serializable or
        // Parcelable.
        intent.putExtra("story",music);
        context.startActivity(intent);
    }
}
