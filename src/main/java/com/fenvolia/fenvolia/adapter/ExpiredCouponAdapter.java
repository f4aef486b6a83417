/*
 * Shows used and expired coupons with the same row layout as active ones, but marked as inactive.
 * Each row gets a status stamp chosen from getState(), greyed text and a replaced background. No
 * click handling is set, so these rows only display.
 */
package com.fenvolia.fenvolia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.model.CouponBean;
import com.fenvolia.fenvolia.util.DateUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ExpiredCouponAdapter extends CommonAdapter<CouponBean.ItemsBean> {
    private Context context;

    public ExpiredCouponAdapter(Context context, int layoutId, List<CouponBean.ItemsBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, CouponBean.ItemsBean itemsBean, int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.image_expired);
        // The stamp is made visible on every bind, even for states that pick no image below.
        imageView.setVisibility(View.VISIBLE);
        // A state of -2 shows icon_coupon_use and -1 shows myzb_icon_expired. Any other state
        // keeps whatever image the view already holds, including one left from a recycled row.
        if (itemsBean.getState() == -2) {
            imageView.setImageResource(R.drawable.icon_coupon_use);
        }
        if (itemsBean.getState() == -1) {
            imageView.setImageResource(R.drawable.myzb_icon_expired);
        }


        TextView coupon_type = (TextView) holder.getView(R.id.item_coupon_type);
        // The scope, condition and validity texts are all switched to color_hint_login to mark the
        // coupon as inactive. The amount keeps its layout color.
        coupon_type.setTextColor(context.getResources().getColor(R.color.color_hint_login));
        holder.setText(R.id.item_coupon_type, itemsBean.getScope());
        // Uses the same threshold template as the active list, so a condition of 50 reads "满50使用".
        holder.setText(R.id.tv_coupon_condition, "满" + itemsBean.getCondition() + "使用");
        TextView coupon_condition = (TextView) holder.getView(R.id.tv_coupon_condition);
        coupon_condition.setTextColor(context.getResources().getColor(R.color.color_hint_login));

        holder.setText(R.id.item_coupon_time, "有效期：" + DateUtils.getDateToString(itemsBean.getBegin()) + "-" + DateUtils.getDateToString(itemsBean.getEnd()));
        TextView coupon_time = (TextView) holder.getView(R.id.item_coupon_time);
        coupon_time.setTextColor(context.getResources().getColor(R.color.color_hint_login));
        holder.setText(R.id.item_coupon_number, itemsBean.getMoney() + "");
        // Replaces the row background with coupon_icon_background_normal on every bind, so
        // recycled rows never keep an earlier background.
        holder.getView(R.id.relative_zb_background).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.coupon_icon_background_normal));

    }
}
