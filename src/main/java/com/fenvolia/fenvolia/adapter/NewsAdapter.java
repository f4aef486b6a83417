/*
 * Binds the user's message list and switches between two modes held in management. When it is
 * true, rows hide their checkbox and a tap goes to an item-click listener; when it is false, rows
 * show a checkbox and a tap toggles the message's wid in keys. Each checkbox state change, whether
 * from a tap or from restoring state in convert, sends the whole keys list to the OnCheckedKeys
 * callback.
 */
package com.fenvolia.fenvolia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.db.news.NewsDetailsModel;
import com.fenvolia.fenvolia.util.DateUtils;
import com.fenvolia.fenvolia.util.LogUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:我的消息
 */

public class NewsAdapter extends CommonAdapter<NewsDetailsModel>implements CompoundButton.OnCheckedChangeListener{
    private Context context;
    /**
     * True is the normal browse mode and false is selection mode. convert reads it only while
     * binding, so the list must be refreshed after setManagement for rows to switch.
     */
    private boolean management = true;
    private ComPilationAdapter.OnItemclickListener onItemclickListener;
    /**
     * Selected message wids. The list lives apart from the row views, so the selection survives
     * recycling and is restored in convert.
     */
    private List<Long> keys = new ArrayList<>();
    private OnCheckedKeys onCheckedKeys;

    public NewsAdapter(Context context, int layoutId, List<NewsDetailsModel> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    public void setManagement(boolean management) {
        this.management = management;
    }

    /**
     * Empties the selection and reports the empty list at once; visible checkboxes only uncheck
     * once their rows rebind.
     */
    public void clearkeys(){
        keys.clear();
        if (onCheckedKeys!=null){
            onCheckedKeys.checkKeys(keys);
        }
    }

    public void setOnItemclickListener(ComPilationAdapter.OnItemclickListener onItemclickListener) {
        this.onItemclickListener = onItemclickListener;
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (onCheckedKeys!=null){
            LogUtil.i("NewAdapter","--------->"+keys.toString()+keys.size());
            onCheckedKeys.checkKeys(keys);
        }
    }

    public interface OnCheckedKeys{
        public void checkKeys(List<Long> keys);
    }
    public void setonCheckedKeys(OnCheckedKeys onCheckedKeys){
        this.onCheckedKeys = onCheckedKeys;
    }


    @Override
    protected void convert(ViewHolder holder, final NewsDetailsModel newsDetailsModel, final int position) {
        Glide.with(context).load(newsDetailsModel.getSys_avatar()).into((ImageView) holder.getView(R.id.image_news_avatar));
        final TextView textView = (TextView) holder.getView(R.id.tv_news_title);
        // An is_read of 1 uses the read color; any other value uses black.
        if (newsDetailsModel.getIs_read()==1){
            textView.setTextColor(context.getResources().getColor(R.color.color_login_tvcolor));
        }else {
            textView.setTextColor(context.getResources().getColor(R.color.smssdk_black));
        }
        textView.setText(newsDetailsModel.getName());
        holder.setText(R.id.tv_news_content,newsDetailsModel.getLabel());
        holder.setText(R.id.tv_news_story,newsDetailsModel.getSys_user());
        holder.setText(R.id.tv_news_time,DateUtils.getDateToString(newsDetailsModel.getCreated()));
        final CheckBox checkBox = (CheckBox)holder.getView(R.id.checkbox_news);
        // The listener is attached before setChecked, so restoring a recycled row's state also
        // reports keys whenever the box flips.
        checkBox.setOnCheckedChangeListener(this);
        checkBox.setChecked(keys.contains(newsDetailsModel.getWid()));

        if (!management){
            checkBox.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // keys changes first, so the onCheckedChanged fired by setChecked reports the
                    // updated selection.
                    if (checkBox.isChecked()){
                        keys.remove(newsDetailsModel.getWid());
                        checkBox.setChecked(false);
                    }else {
                        keys.add(newsDetailsModel.getWid());
                        checkBox.setChecked(true);
                    }
                }
            });
        }else {
            checkBox.setVisibility(View.GONE);
            if (onItemclickListener!=null){
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the position minus one; for example, the row at position 3
                        // reports 2.
                        onItemclickListener.onClick(position-1);
                    }
                });
            }
        }
    }
}
