package com.fenvolia.fenvolia.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.model.StoryClassificationBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class StoryAddClssificationAdapter extends RecyclerView.Adapter<StoryAddClssificationAdapter.MHolder> {
    private List<StoryClassificationBean.ItemsBean> list;
    private LayoutInflater inflater;
    private Context context;
    private OnTagClickListener onTagClickListener;
    //图片数据
    private int[] imagetitles={
            R.drawable.icon_features,
            R.drawable.icon_space,
            R.drawable.icon_character,
            R.drawable.icon_theme,
            R.drawable.icon_age
    };

    public StoryAddClssificationAdapter(Context context, List<StoryClassificationBean.ItemsBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public interface OnTagClickListener {
        void onTagClick(StoryClassificationBean.ItemsBean.ItemsBeans itemsBeans, int position);
    }

    @Override
    public MHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the row's XML layout params are dropped and
        // onBindViewHolder supplies them.
        return new MHolder(inflater.inflate(R.layout.item_storyclassification, null));

    }

    @Override
    public void onBindViewHolder(final MHolder holder, int position) {
        // Full width and content height replace the params lost when the row was inflated without
        // a parent.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.itemView.setLayoutParams(layoutParams);
        // Example: position 7 gives 7 % 5 = 2, icon_character; positions 0 to 4 index the array
        // directly, which is the same index the modulo would give.
        if(position >=imagetitles.length){
            int i = position % imagetitles.length;
            holder.soryclassification_title.setCompoundDrawablesWithIntrinsicBounds (ContextCompat.getDrawable(context,imagetitles[i]), null, null, null);
        }else{
            holder.soryclassification_title.setCompoundDrawablesWithIntrinsicBounds (ContextCompat.getDrawable(context,imagetitles[position]), null, null, null);
        }

        holder.soryclassification_title.setText(list.get(position).getName());
        // getItems() must not be null; with an empty list the loop body never runs, so this bind
        // sets no tag adapter or handler.
        final List<StoryClassificationBean.ItemsBean.ItemsBeans> items = list.get(position).getItems();
        for (int i = 0; i < items.size(); i++) {
            holder.flowLayout.setAdapter(new TagAdapter<StoryClassificationBean.ItemsBean.ItemsBeans>(items) {
                @Override
                public View getView(FlowLayout parent, int position, StoryClassificationBean.ItemsBean.ItemsBeans itemsBeans) {
                  // Passing the flow layout as parent without attaching lets the tag pick up
                  // layout params from it, while the flow layout adds the returned view itself.
                  final TextView tv = (TextView) inflater.inflate(R.layout.tv, holder.flowLayout, false);
                    tv.setText(itemsBeans.getName());
                    return tv;
                }
            });
            if (onTagClickListener != null) {
                holder.flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // The handler reads the listener field at tap time, so replacing the
                        // listener later also affects rows already bound.
                        onTagClickListener.onTagClick(items.get(position), position);
                        return false;
                    }
                });
            }
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MHolder extends RecyclerView.ViewHolder {
        private TextView soryclassification_title;
        private TagFlowLayout flowLayout;

        public MHolder(View itemView) {
            super(itemView);
            soryclassification_title = (TextView) itemView.findViewById(R.id.tv_storyclassification_title);
            flowLayout = (TagFlowLayout) itemView.findViewById(R.id.flow_classification);
        }
    }
}
