/*
 * Binds each purchase record into a list row: CommonAdapter calls convert for every row it shows,
 * which loads the picture with Glide, fills in the order number, coupon, product name, price and
 * formatted date, and makes a tap on the row open BuyActivity for that record's pid.
 */
package com.fenvolia.fenvolia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.model.BuyBean;
import com.fenvolia.fenvolia.module.buy.view.BuyActivity;
import com.fenvolia.fenvolia.util.DateUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MyBuyAdapter extends CommonAdapter<BuyBean.ItemsBean>{
    private Context context;
    public MyBuyAdapter(Context context, int layoutId, List<BuyBean.ItemsBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, final BuyBean.ItemsBean itemsBean, int position) {
        // 加载图片
        Glide.with(context).load(itemsBean.getPic_path()).placeholder(R.drawable.rectangle_three).into((ImageView) holder.getView(R.id.image_buy));
        // 设置订单号
        holder.setText(R.id.tv_order_num, itemsBean.getOrder_id());
        // The coupon label is hidden when the reduced amount is zero; otherwise it is set back to
        // VISIBLE, because a reused row may have been hidden by an earlier item. For example, a
        // reduced amount of 5 shows "已优惠5元".
        TextView mConponAmout = holder.getView(R.id.tv_coupon_amount);
        if (itemsBean.getReduced_amount() == 0) {
            mConponAmout.setVisibility(View.GONE);
        } else {
            mConponAmout.setVisibility(View.VISIBLE);
            mConponAmout.setText("已优惠" + itemsBean.getReduced_amount() + "元");
        }
        // 内容
        holder.setText(R.id.tv_buy_name, itemsBean.getPname());
        // 价格
        holder.setText(R.id.tv_buy_price, "￥" + itemsBean.getAmount());
        //日期
        holder.setText(R.id.tv_buy_time, DateUtils.getDateToString(itemsBean.getCreated()));
        // The listener is replaced on every bind, so a reused row opens the pid of the item it now
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initbuy(itemsBean.getPid());
            }
        });
    }
    /**
     * Starts BuyActivity with the adapter's constructor context, passing the product id as the int
     * extra "pid".
     */
    private void initbuy(int pid) {
        Intent story = new Intent(context, BuyActivity.class);
        story.putExtra("pid", pid);
        context.startActivity(story);
    }
}
