/*
 * Lists coupons and lets the user pick one at a time. pos records the chosen row, and convert
 * checks only that row's box. A click on another row moves pos and rebinds every row. The listener
 * hears a coupon whenever its box becomes checked; unchecking is never reported.
 */
package com.fenvolia.fenvolia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.model.CouponBean;
import com.fenvolia.fenvolia.util.DateUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class AvailableCouponAdapter extends CommonAdapter<CouponBean.ItemsBean> {
    public OnItemCheckedListener onItemCheckedListener;
    private Context context;
    /**
     * -1 means no row is chosen, so every box starts unchecked.
     */
    private int pos = -1;
    private CouponBean.ItemsBean itemsBean = new CouponBean.ItemsBean();

    public void setOnItemCheckedListener(OnItemCheckedListener onItemCheckedListener) {
        this.onItemCheckedListener = onItemCheckedListener;
    }

    public interface OnItemCheckedListener {
        void onCheackedClick(CouponBean.ItemsBean itemsBean);
    }

    public AvailableCouponAdapter(Context context, int layoutId, List<CouponBean.ItemsBean> datas) {
        super(context, layoutId, datas);
        this.context = context;


    }

    @Override
    protected void convert(ViewHolder holder, final CouponBean.ItemsBean itemsBean, final int position) {
        holder.setText(R.id.item_coupon_use_type, itemsBean.getScope());
        // Shows the spend threshold as 满<condition>使用.
        holder.setText(R.id.item_coupon_use_scope, "满" + itemsBean.getCondition() + "使用");
        holder.setText(R.id.item_coupon_use_time, "有效期：" + DateUtils.getDateToString(itemsBean.getBegin()) + "-" + DateUtils.getDateToString(itemsBean.getEnd()));
        holder.setText(R.id.item_coupon_use_number, itemsBean.getMoney() + "");
        final CheckBox checkBox = (CheckBox) holder.getView(R.id.checkbox_coupon);
        if (onItemCheckedListener != null) {
            // The listener is attached before setChecked below, so rebinding the chosen row
            // reports its coupon again.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        onItemCheckedListener.onCheackedClick(itemsBean);
                    }
                }
            });

        }
        if (position == pos) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clicking the chosen row toggles its box. Any other row sets pos and rebinds
                // everything. Trace: pos 0, click row 2, pos becomes 2, row 2 is checked
                // (reporting its coupon) and row 0 is cleared.
                if (position == pos) {
                    if (checkBox.isChecked()) {
                        checkBox.setChecked(false);
                    } else {
                        checkBox.setChecked(true);
                    }
                } else {
                    pos = position;
                    AvailableCouponAdapter.this.notifyDataSetChanged();
                }
                pos = position;

            }
        });

    }

}
