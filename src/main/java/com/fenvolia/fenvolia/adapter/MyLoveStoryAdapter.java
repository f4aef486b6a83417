/*
 * Binds saved StoryMusic entries into list rows. Each bind sets the row's margins from the
 * constructor's left value, loads the picture, title, description and play count, and lets
 * Intentutils fill the count label. A tap on the row opens BuyActivity with the whole StoryMusic
 * object. The delete button reports the position and item to OnDelClickListener, but only for rows
 * bound after a listener was set.
 */
package com.fenvolia.fenvolia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class MyLoveStoryAdapter extends CommonAdapter<StoryMusic> {
    private OnDelClickListener onDelClickListener;
    /**
     * Left margin in dp, converted to pixels on each bind; it defaults to 0 but is always replaced
     * by the constructor argument.
     */
    private int left = 0;
    private Context context;

    public MyLoveStoryAdapter(Context context, int layoutId, List<StoryMusic> datas,int left) {
        super(context, layoutId, datas);
        this.context = context;
        this.left = left;

    }

    public void setOnDelClickListener(OnDelClickListener onDelClickListener) {
        this.onDelClickListener = onDelClickListener;
    }
    /**
     * Callback for the delete button; it receives the position passed to convert at bind time and
     * the item shown in that row.
     */
    public interface OnDelClickListener{
        void OnClick(int position,StoryMusic data);
    }
    @Override
    protected void convert(ViewHolder holder, final StoryMusic music, final int position) {
        // New layout params are built on every bind. Margins are left dp on the left, 10 dp on
        // top, 5 dp on the right and 0 at the bottom, so left = 15 gives a left margin of
        // dp2px(context, 15).
        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rp.setMargins(DpUtils.dp2px(context, left), DpUtils.dp2px(context, 10), DpUtils.dp2px(context, 5), 0);
        holder.itemView.setLayoutParams(rp);
        // 加载图片
        Glide.with(context).load(music.getPp()).into((ImageView) holder.getView(R.id.image_story_list));
        // 设置标题
        holder.setText(R.id.tv_story_list_title, music.getNm());
        // 设置描述
        holder.setText(R.id.tv_story_list_content, music.getLb());
        // A play count of zero hides the label; any other value is shown as plain text and made
        // visible again, since the row may be reused.
        if (music.getVes() == 0) {
            holder.getView(R.id.tv_story_list_play_count).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_story_list_play_count).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_story_list_play_count, music.getVes() + "");
        }
        Intentutils.initimage(music, (TextView) holder.getView(R.id.tv_story_list_count));
        holder.getView(R.id.relative_story_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initBuyActivity(music);
            }
        });
        // Rows bound while no listener is set get no delete handler.
        if (onDelClickListener!=null) {
            holder.getView(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDelClickListener.OnClick(position,music);
                }
            });
        }
    }
    /**
     * The StoryMusic is put in the intent as the "story" extra, so it must be Serializable or
     * Parcelable for this putExtra call to compile.
     */
    private void initBuyActivity(StoryMusic music) {
        Intent intent = new Intent(context, BuyActivity.class);
        intent.putExtra("story", music);
        context.startActivity(intent);
    }
}
