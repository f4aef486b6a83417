/*
 * Builds a plain Dialog in code from settings gathered in a nested Builder: an optional title, a
 * content line, and either one button or a left/right pair. The constructor reads the Builder's
 * layout fields once, so later changes to them do not reach the views. Listeners are different:
 * the click handlers look them up on the Builder at click time. The content size is a fraction of
 * the screen, and show and dismiss forward to the wrapped Dialog.
 */
package com.fenvolia.fenvolia.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示对话框：标题、内容，一个按钮或左右两个按钮
 */
public class NormalAlertDialog {
    private final Dialog mDialog;
    /**
     * Kept so text and button can reach the Context after the constructor.
     */
    private final Builder mBuilder;

    private NormalAlertDialog(final Builder builder) {
        mBuilder = builder;
        Context context = builder.context;
        mDialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // When the title is hidden no view is added, so the content text becomes the first child.
        if (builder.titleVisible) {
            root.addView(text(builder.titleText, builder.titleTextColor));
        }
        root.addView(text(builder.contentText, builder.contentTextColor));
        LinearLayout buttons = new LinearLayout(context);
        // Only one branch is built. In single mode the left/right texts, colors and
        // onclickListener are ignored; otherwise the single-button settings are ignored.
        if (builder.singleMode) {
            Button single = button(builder.singleButtonText, builder.singleButtonTextColor);
            // android.R.id.button1 finds the single button in single mode and the right button
            // otherwise. The left button is button2.
            single.setId(android.R.id.button1);
            single.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read from the Builder on each click, and if it is missing
                    // the click does nothing. The dialog is not dismissed here.
                    if (builder.singleListener != null) {
                        builder.singleListener.clickSingleButton(NormalAlertDialog.this, v);
                    }
                }
            });
            buttons.addView(single);
        } else {
            Button left = button(builder.leftButtonText, builder.leftButtonTextColor);
            left.setId(android.R.id.button2);
            Button right = button(builder.rightButtonText, builder.rightButtonTextColor);
            right.setId(android.R.id.button1);
            left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (builder.onclickListener != null) {
                        builder.onclickListener.clickLeftButton(NormalAlertDialog.this, v);
                    }
                }
            });
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (builder.onclickListener != null) {
                        builder.onclickListener.clickRightButton(NormalAlertDialog.this, v);
                    }
                }
            });
            buttons.addView(left);
            buttons.addView(right);
        }
        root.addView(buttons);
        // With the default fractions on a 1080 by 1920 screen, the content is 702 by 441 pixels
        // (441.6 truncated).
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        mDialog.setContentView(root, new ViewGroup.LayoutParams((int) (dm.widthPixels * builder.width),
                (int) (dm.heightPixels * builder.height)));
        mDialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }

    private TextView text(String s, int color) {
        TextView tv = new TextView(mBuilder.context);
        tv.setText(s);
        // color must be a color resource id, because ContextCompat.getColor resolves it rather
        // than using it as ARGB.
        tv.setTextColor(ContextCompat.getColor(mBuilder.context, color));
        return tv;
    }

    private Button button(String s, int color) {
        Button b = new Button(mBuilder.context);
        b.setText(s);
        b.setTextColor(ContextCompat.getColor(mBuilder.context, color));
        return b;
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public static class Builder {
        private final Context context;
        /**
         * Fraction of the screen height used as the content height.
         */
        private float height = 0.23f;
        /**
         * Fraction of the screen width used as the content width.
         */
        private float width = 0.65f;
        private boolean titleVisible = true;
        private String titleText = "";
        /**
         * Every color field in this Builder is a resource id, resolved by ContextCompat.getColor.
         */
        private int titleTextColor = android.R.color.black;
        private String contentText = "";
        private int contentTextColor = android.R.color.black;
        /**
         * false by default, so the two-button layout is built unless setSingleMode(true) is
         * called.
         */
        private boolean singleMode;
        private String singleButtonText = "";
        private int singleButtonTextColor = android.R.color.black;
        private String leftButtonText = "";
        private int leftButtonTextColor = android.R.color.black;
        private String rightButtonText = "";
        private int rightButtonTextColor = android.R.color.black;
        private DialogInterface.OnSingleClickListener<NormalAlertDialog> singleListener;
        private DialogInterface.OnLeftAndRightClickListener<NormalAlertDialog> onclickListener;
        private boolean canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHeight(float height) {
            this.height = height;
            return this;
        }

        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        public Builder setTitleVisible(boolean titleVisible) {
            this.titleVisible = titleVisible;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setTitleTextColor(int titleTextColor) {
            this.titleTextColor = titleTextColor;
            return this;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public Builder setContentTextColor(int contentTextColor) {
            this.contentTextColor = contentTextColor;
            return this;
        }

        public Builder setSingleMode(boolean singleMode) {
            this.singleMode = singleMode;
            return this;
        }

        public Builder setSingleButtonText(String singleButtonText) {
            this.singleButtonText = singleButtonText;
            return this;
        }

        public Builder setSingleButtonTextColor(int singleButtonTextColor) {
            this.singleButtonTextColor = singleButtonTextColor;
            return this;
        }

        public Builder setLeftButtonText(String leftButtonText) {
            this.leftButtonText = leftButtonText;
            return this;
        }

        public Builder setLeftButtonTextColor(int leftButtonTextColor) {
            this.leftButtonTextColor = leftButtonTextColor;
            return this;
        }

        public Builder setRightButtonText(String rightButtonText) {
            this.rightButtonText = rightButtonText;
            return this;
        }

        public Builder setRightButtonTextColor(int rightButtonTextColor) {
            this.rightButtonTextColor = rightButtonTextColor;
            return this;
        }

        public Builder setSingleListener(DialogInterface.OnSingleClickListener<NormalAlertDialog> singleListener) {
            this.singleListener = singleListener;
            return this;
        }

        public Builder setOnclickListener(DialogInterface.OnLeftAndRightClickListener<NormalAlertDialog> onclickListener) {
            this.onclickListener = onclickListener;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * Creates the views now. Setters called afterwards only matter for the two listener
         * fields, which the click handlers read later.
         */
        public NormalAlertDialog build() {
            return new NormalAlertDialog(this);
        }
    }
}
