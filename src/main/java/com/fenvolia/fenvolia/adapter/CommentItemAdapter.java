/*
 * Shows each reply of a comment on one line, as the user's nickname followed by the reply text.
 */
package com.fenvolia.fenvolia.adapter;

import android.content.Context;

import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.model.LeaveCommentsBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CommentItemAdapter extends CommonAdapter<LeaveCommentsBean.ItemsBean.ItemsBeans> {

    public CommentItemAdapter(Context context, int layoutId, List<LeaveCommentsBean.ItemsBean.ItemsBeans> datas) {
        super(context, layoutId, datas);

    }

    @Override
    protected void convert(ViewHolder holder, LeaveCommentsBean.ItemsBean.ItemsBeans itemsBeans, int position) {
        // Appends a colon to the nickname so the name reads as a label for the content, as in
        // "nick:hello".
        holder.setText(R.id.tv_comment_user, itemsBeans.getNickname() + ":");
        holder.setText(R.id.tv_comment_content, itemsBeans.getContent());
    }
}
