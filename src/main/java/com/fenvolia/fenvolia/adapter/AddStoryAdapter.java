/*
 * Binds StoryMusic rows that each carry a checkbox, and keeps the selected pids in one
 * comma-terminated string. convert fills the image and texts, restores each checkbox from that
 * string, then edits the string as the box toggles. A row click toggles the box and reports the
 * whole string, but only if the listener was set before binding.
 */
package com.fenvolia.fenvolia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.db.download.StoryMusic;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AddStoryAdapter extends CommonAdapter<StoryMusic> {
    private Context context;
    /**
     * Holds each selected pid followed by a comma, e.g. "3,7,"; empty means nothing is selected.
     */
    private String pids = "";

    public AddStoryAdapter(Context context, int layoutId, List<StoryMusic> datas) {
        super(context, layoutId, datas);
        this.context = context;

    }

    private OnCheckedListener onCheckedListener;

    public void setOnCheckedListener(OnCheckedListener onCheckedListener) {
        this.onCheckedListener = onCheckedListener;
    }

    public interface OnCheckedListener {
        void getCheckedId(String ids);
    }

    @Override
    protected void convert(ViewHolder holder, final StoryMusic musics, int position) {
        Glide.with(context)
                .load(musics.getLongpp())
                .placeholder(R.drawable.rectangle_home_story)
                .into((ImageView) holder.getView(R.id.image_story_list));
        holder.setText(R.id.tv_story_list_title, musics.getNm());
        holder.setText(R.id.tv_story_list_content, musics.getSn());
        holder.setText(R.id.tv_story_list_count, musics.getDur());
        if (musics.getVes() == 0) {
            holder.getView(R.id.tv_story_list_play_count).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_story_list_play_count).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_story_list_play_count, musics.getVes() + "");
        }
        final CheckBox checkBox = (CheckBox) holder.getView(R.id.check_add_story);

        // Clearing the recycled view's old listener first stops this restore from editing pids.
        checkBox.setOnCheckedChangeListener(null);
        // The leading comma makes the match exact: with pids "13," and pid 3, ",13," does not
        // contain ",3,".
        checkBox.setChecked(("," + pids).contains("," + musics.getPid() + ","));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    pids += musics.getPid() + ",";
                } else {
                    // Removal trace: pids "3,7," and pid 3 gives ",3,7," then ",7," and
                    // substring(1) leaves "7,".
                    pids = ("," + pids).replace("," + musics.getPid() + ",", ",").substring(1);
                }
            }
        });
        if (!EmptyUtils.isNullOrEmpty(onCheckedListener)) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkBox.isChecked()) {
                        checkBox.setChecked(false);
                    } else {
                        checkBox.setChecked(true);
                    }
                    // Runs after setChecked, so the change listener has already added or removed
                    // this pid.
                    onCheckedListener.getCheckedId(pids);
                }
            });
        }

    }
}
