/*
 * A Dialog anchored to the bottom of the screen, with an optional title, a column of option
 * buttons and a cancel button, built from a nested Builder. The constructor lays out the title and
 * the cancel button and leaves an empty item container. setDatas fills that container with one
 * button per string and can be called again to replace them. Item taps report the dialog, the
 * button and its index to the Builder's listener; cancel only dismisses.
 */
package com.fenvolia.fenvolia.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvolia.fenvolia.util.DpUtils;

import java.util.List;

/**
 * 底部的选择对话框：标题、若干选项、取消
 */
public class NormalSelectionDialog {
    private final Dialog mDialog;
    private final Builder mBuilder;
    /**
     * The container that setDatas refills, placed between the title and the cancel button.
     */
    private final LinearLayout mItems;

    private NormalSelectionDialog(Builder builder) {
        mBuilder = builder;
        Context context = builder.context;
        mDialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // titleVisible is false by default here, so the title only appears after
        // setlTitleVisible(true).
        if (builder.titleVisible) {
            TextView title = new TextView(context);
            title.setText(builder.titleText);
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleTextSize);
            title.setTextColor(ContextCompat.getColor(context, builder.titleTextColor));
            // titleHeight goes through DpUtils.dp2px, and the result is used as the pixel height.
            root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DpUtils.dp2px(context, builder.titleHeight)));
        }
        mItems = new LinearLayout(context);
        mItems.setOrientation(LinearLayout.VERTICAL);
        root.addView(mItems);
        Button cancel = new Button(context);
        cancel.setText(builder.cancleButtonText);
        // Cancel dismisses without calling the item listener.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancel);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        if (window != null) {
            // Puts the dialog window at the bottom of the screen. The null check covers a Dialog
            // with no window.
            window.setGravity(Gravity.BOTTOM);
        }
        mDialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    /** 选项 */
    public NormalSelectionDialog setDatas(List<String> datas) {
        // Clears earlier items so a repeated call replaces the list instead of adding to it. datas
        // must be non-null.
        mItems.removeAllViews();
        Context context = mBuilder.context;
        for (int i = 0; i < datas.size(); i++) {
            // Copies i into a final local so each click handler reports its own index. For
            // example, the third button reports 2.
            final int position = i;
            Button item = new Button(context);
            item.setText(datas.get(i));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, mBuilder.itemTextSize);
            item.setTextColor(ContextCompat.getColor(context, mBuilder.itemTextColor));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An item click does not dismiss the dialog.
                    if (mBuilder.onItemListener != null) {
                        mBuilder.onItemListener.onItemClick(NormalSelectionDialog.this, v, position);
                    }
                }
            });
            // Width is a fraction of the screen width: 0.9 of 1080 pixels gives 972. Height is
            // itemHeight passed through DpUtils.dp2px.
            mItems.addView(item, new LinearLayout.LayoutParams((int) (context.getResources().getDisplayMetrics().widthPixels * mBuilder.itemWidth),
                    DpUtils.dp2px(context, mBuilder.itemHeight)));
        }
        return this;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public static class Builder {
        private final Context context;
        private boolean titleVisible;
        /**
         * Title height before DpUtils.dp2px is applied.
         */
        private int titleHeight = 50;
        private String titleText = "";
        private int titleTextSize = 14;
        private int titleTextColor = android.R.color.black;
        private int itemHeight = 50;
        /**
         * Item width as a fraction of the screen width.
         */
        private float itemWidth = 0.9f;
        private int itemTextColor = android.R.color.black;
        private int itemTextSize = 18;
        private String cancleButtonText = "取消";
        private DialogInterface.OnItemClickListener<NormalSelectionDialog> onItemListener;
        private boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setlTitleVisible(boolean titleVisible) {
            this.titleVisible = titleVisible;
            return this;
        }

        public Builder setTitleHeight(int titleHeight) {
            this.titleHeight = titleHeight;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setTitleTextSize(int titleTextSize) {
            this.titleTextSize = titleTextSize;
            return this;
        }

        public Builder setTitleTextColor(int titleTextColor) {
            this.titleTextColor = titleTextColor;
            return this;
        }

        public Builder setItemHeight(int itemHeight) {
            this.itemHeight = itemHeight;
            return this;
        }

        public Builder setItemWidth(float itemWidth) {
            this.itemWidth = itemWidth;
            return this;
        }

        public Builder setItemTextColor(int itemTextColor) {
            this.itemTextColor = itemTextColor;
            return this;
        }

        public Builder setItemTextSize(int itemTextSize) {
            this.itemTextSize = itemTextSize;
            return this;
        }

        public Builder setCancleButtonText(String cancleButtonText) {
            this.cancleButtonText = cancleButtonText;
            return this;
        }

        public Builder setOnItemListener(DialogInterface.OnItemClickListener<NormalSelectionDialog> onItemListener) {
            this.onItemListener = onItemListener;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * The dialog starts with no items. Call setDatas on the result before show to get any
         * options.
         */
        public NormalSelectionDialog build() {
            return new NormalSelectionDialog(this);
        }
    }
}
