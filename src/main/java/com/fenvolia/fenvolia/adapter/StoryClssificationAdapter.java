package com.fenvolia.fenvolia.adapter;

import android.content.Context;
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

public class StoryClssificationAdapter extends RecyclerView.Adapter<StoryClssificationAdapter.MHolder> {
private List<StoryClassificationBean.ItemsBean> list ;
private LayoutInflater inflater;
private Context context;
private OnTagClickListener onTagClickListener;
//字体颜色数据
private int[] titlescolor={
        R.color.features,
        R.color.space,
        R.color.character,
        R.color.theme,
        R.color.age
};

public StoryClssificationAdapter(Context context, List<StoryClassificationBean.ItemsBean> list) {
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
        // Inflated with a null root, which drops the row's XML layout params; onBindViewHolder
        // sets them instead.
        return new MHolder(inflater.inflate(R.layout.item_add_storyclassification, null));

        }

@Override
public void onBindViewHolder(final MHolder holder, int position) {
    // Match-parent width and wrap-content height stand in for the params lost at inflation.
    RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    holder.itemView.setLayoutParams(layoutParams);
    // Example: position 6 gives 6 % 5 = 1, R.color.space; positions 0 to 4 index directly,
    // matching what the modulo would give.
    if(position >=titlescolor.length){
        //取余
       int i = position % titlescolor.length;
        holder.soryclassification_title.setTextColor(context.getResources().getColor(titlescolor[i]));
    }else{
        holder.soryclassification_title.setTextColor(context.getResources().getColor(titlescolor[position]));
    }

    holder.soryclassification_title.setText(list.get(position).getName());
    // getItems() must not be null; an empty list skips the loop, leaving this bind without a tag
    // adapter or click handler.
    final List<StoryClassificationBean.ItemsBean.ItemsBeans> items = list.get(position).getItems();
        for (int i = 0; i < items.size(); i++) {
            holder.flowLayout.setAdapter(new TagAdapter<StoryClassificationBean.ItemsBean.ItemsBeans>(items) {
                @Override
                public View getView(FlowLayout parent, int position, StoryClassificationBean.ItemsBean.ItemsBeans itemsBeans) {
                    final TextView tv = (TextView) inflater.inflate(R.layout.tv, holder.flowLayout, false);
                    tv.setText(itemsBeans.getName());
                    return tv;
                }
            });
            if (onTagClickListener != null) {
                holder.flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // The listener field is read when the tag is tapped, so a later
                        // replacement listener is used by rows already bound.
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
        soryclassification_title = (TextView) itemView.findViewById(R.id.tv_add_storyclassification_title);
        flowLayout = (TagFlowLayout) itemView.findViewById(R.id.flow_add_classification);
    }
}
}
