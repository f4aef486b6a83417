package com.fenvolia.fenvolia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.model.StoryFloordetailsBean;

import java.util.List;

public class StoryFloorMoreAdapter extends RecyclerView.Adapter<StoryFloorMoreAdapter.StoryFloorHolder> {
    private Context context;
    private List<StoryFloordetailsBean.ItemsBean> items;
    private LayoutInflater inflater;

    /**
     * The list is kept by reference, so later changes to the caller's list show once the adapter
     * is notified.
     */
    public StoryFloorMoreAdapter(Context context, List<StoryFloordetailsBean.ItemsBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public StoryFloorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row correct layout params while
        // RecyclerView attaches it itself.
        return new StoryFloorHolder(inflater.inflate(R.layout.item_storylayout, parent, false));
    }

    @Override
    public void onBindViewHolder(StoryFloorHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // items must be non-null; an empty list shows no rows.
        return items.size();
    }

    /**
     * Static, so a holder keeps no reference to its adapter.
     */
    public static class StoryFloorHolder extends RecyclerView.ViewHolder {
        private TextView tv_story_recytitle, tv_story_Introduction, tv_story_more;

        public StoryFloorHolder(View itemView) {
            super(itemView);
            tv_story_recytitle = (TextView) itemView.findViewById(R.id.tv_story_recytitle);
            tv_story_Introduction = (TextView) itemView.findViewById(R.id.tv_story_Introduction);
            tv_story_more = (TextView) itemView.findViewById(R.id.tv_story_more);
        }
    }
}
