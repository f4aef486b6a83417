/*
 * Binds each StoryMusic item to a list row, filling its cover, title, text, play count and listen
 * badge, and sends row taps down one of three paths according to getSt(). A value of 0 shows a
 * purchase toast. A value of 1 calls the registered listener with an index shifted by two. A value
 * of -1 opens MusicPlayerActivity for that item. The listener has to be set before rows are bound,
 * because tap handling is attached only while a row is bound.
 */
package com.fenvolia.fenvolia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.db.download.StoryMusic;
import com.fenvolia.fenvolia.module.musicplayer.view.MusicPlayerActivity;
import com.fenvolia.fenvolia.util.Intentutils;
import com.fenvolia.fenvolia.util.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ComPilationAdapter extends CommonAdapter<StoryMusic> {
    /**
     * Kept so convert can load images, show toasts and start the player activity.
     */
    private Context context;

    public ComPilationAdapter(Context context, int layoutId, List<StoryMusic> datas) {
        super(context, layoutId, datas);
        this.context = context;

    }

    private OnItemclickListener onItemclickListener;

    public void setOnItemclickListener(OnItemclickListener onItemclickListener) {
        this.onItemclickListener = onItemclickListener;
    }

    public interface OnItemclickListener {
        void onClick(int pos);
    }

    @Override
    protected void convert(ViewHolder holder, final StoryMusic musics, final int position) {
        // Shows the rectangle_home_story placeholder until getLongpp() loads into the cover image.
        Glide.with(context)
                .load(musics.getLongpp())
                .placeholder(R.drawable.rectangle_home_story)
                .into((ImageView) holder.getView(R.id.image_story_list));
        holder.setText(R.id.tv_story_list_title, musics.getNm());
        holder.setText(R.id.tv_story_list_content, musics.getLb());
        TextView textdata = (TextView) holder.getView(R.id.tv_story_list_count);
        // Intentutils.initimage takes both the item and the count TextView and fills that view for
        // the row.
        Intentutils.initimage(musics, textdata);
        // A zero getVes() hides the play count entirely, so no "0" is shown. Any other value is
        // turned into a String and displayed.
        if (musics.getVes() == 0) {
            holder.getView(R.id.tv_story_list_play_count).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_story_list_play_count).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_story_list_play_count, musics.getVes() + "");
        }
        // The listen badge is visible only for items whose getSt() is -1.
        if (musics.getSt() == -1) {
            holder.getView(R.id.image_listen).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.image_listen).setVisibility(View.GONE);
        }
        // The tap handler is attached only if a listener exists at bind time, so rows bound before
        // setOnItemclickListener stay inert until they are bound again.
        if (onItemclickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The three getSt() checks are independent, and a value other than 0, 1 or -1
                    // makes a tap do nothing.
                    if (musics.getSt() == 0) {
                        ToastUtils.showShort(context, "请购买后收听");
                    }
                    if (musics.getSt() == 1) {
                        // The listener receives the adapter position minus two, so a tap on
                        // position 5 reports 3.
                        onItemclickListener.onClick(position - 2);
                    }
                    if (musics.getSt() == -1) {
                        // The whole StoryMusic goes along as the "storyitem" extra, with getTp()
                        // as "type", so the player can open without another lookup.
                        Intent intent = new Intent(context, MusicPlayerActivity.class);
                        intent.putExtra("storyitem", musics);
                        intent.putExtra("type", musics.getTp());
                        context.startActivity(intent);
                    }

                }
            });
        }
    }
}
