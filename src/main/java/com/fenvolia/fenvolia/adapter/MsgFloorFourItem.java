/*
 * Item delegate that claims every StoryFloorBean item, since isForViewType returns true for any
 * item and position, and inflates item_story_list for it.
 */
package com.fenvolia.fenvolia.adapter;

import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.model.StoryFloorBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class MsgFloorFourItem implements ItemViewDelegate<StoryFloorBean.ItemsBean> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_story_list;
    }

    @Override
    public boolean isForViewType(StoryFloorBean.ItemsBean item, int position) {
        return true;
    }

    @Override
    public void convert(ViewHolder holder, StoryFloorBean.ItemsBean itemsBean, int position) {

    }
}
