/*
 * Lists usable coupons, showing each one's scope, spending threshold, validity period and amount.
 * A tap passes that row's CouponBean.ItemsBean to a listener.
 */
package com.fenvolia.fenvolia.adapter;

import android.content.Context;
import android.view.View;

import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.model.CouponBean;
import com.fenvolia.fenvolia.util.DateUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CouponAdapter extends CommonAdapter<CouponBean.ItemsBean> {
    private Context context;

    public CouponAdapter(Context context, int layoutId, List<CouponBean.ItemsBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        /**
         * The listener receives the whole coupon bean rather than a position, so callers need no
         * index lookup.
         */
        void onClick(CouponBean.ItemsBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(ViewHolder holder, final CouponBean.ItemsBean itemsBean, final int position) {
        holder.setText(R.id.item_coupon_type, itemsBean.getScope());
        // Wraps the threshold in a fixed Chinese template, so a condition of 100 shows as
        // "满100使用".
        holder.setText(R.id.tv_coupon_condition, "满" + itemsBean.getCondition() + "使用");
        // Formats the begin and end timestamps with DateUtils and joins them with "-" after the
        // validity label.
        holder.setText(R.id.item_coupon_time, "有效期：" + DateUtils.getDateToString(itemsBean.getBegin()) + "-" + DateUtils.getDateToString(itemsBean.getEnd()));
        // Appending "" turns the amount into a String for setText.
        holder.setText(R.id.item_coupon_number, itemsBean.getMoney() + "");
        // Checked at bind time, so a listener registered after rows are shown takes effect only
        // once those rows are bound again.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onClick(itemsBean);
                }
            });
        }
    }
}
