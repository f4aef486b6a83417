/*
 * A full-width PopupWindow shown at the bottom of an activity. It has cancel and confirm buttons
 * above an hour wheel (0 to 23) and a minute wheel (0 to 59). The private constructor makes every
 * view from Builder values and handles both button clicks itself. Confirm sends the picked hour,
 * minute and a zero-padded "HH:mm" string to the listener, and either button then closes the
 * popup.
 */
package com.fenvolia.fenvolia.view.pickview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import java.util.Locale;

/**
 * 选择时、分的底部弹窗
 */
public class TimePickerPopWin extends PopupWindow implements View.OnClickListener {
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    private final Button cancelBtn;
    private final Button confirmBtn;
    /**
     * May be null, in which case confirm only dismisses.
     */
    private final OnTimePickListener mListener;

    public interface OnTimePickListener {
        void onTimePickCompleted(int hour, int minute, String time);
    }

    private TimePickerPopWin(Builder builder) {
        Context context = builder.context;
        mListener = builder.listener;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        cancelBtn = button(context, builder.textCancel, builder.colorCancel, builder.btnTextSize);
        confirmBtn = button(context, builder.textConfirm, builder.colorConfirm, builder.btnTextSize);
        // Zero width with weight 1 splits the bar evenly between the two buttons.
        bar.addView(cancelBtn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirmBtn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        hourPicker = picker(context, 23);
        minutePicker = picker(context, 59);
        wheels.addView(hourPicker);
        wheels.addView(minutePicker);
        root.addView(wheels);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A fully transparent background drawable behind the content.
        setBackgroundDrawable(new ColorDrawable(0));
        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
    }

    private static Button button(Context context, String text, int color, int size) {
        Button b = new Button(context);
        b.setText(text);
        // color is an ARGB int here, not a resource id as in the dialog builders.
        b.setTextColor(color);
        b.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return b;
    }

    /**
     * Each wheel covers 0 to max, both ends included.
     */
    private static NumberPicker picker(Context context, int max) {
        NumberPicker p = new NumberPicker(context);
        p.setMinValue(0);
        p.setMaxValue(max);
        return p;
    }

    public void showPopWin(Activity activity) {
        // Shows the popup at the bottom of the activity's decor view with no offset, so the
        // activity must have a window.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Only confirm with a listener reports a time. Cancel, or a missing listener, just closes
        // the popup.
        if (v == confirmBtn && mListener != null) {
            int hour = hourPicker.getValue();
            int minute = minutePicker.getValue();
            // %02d pads to two digits, so hour 7 and minute 5 give "07:05". The fixed locale keeps
            // the digits from following the device locale.
            mListener.onTimePickCompleted(hour, minute, String.format(Locale.CHINA, "%02d:%02d", hour, minute));
        }
        // Runs for both buttons, so every click closes the popup.
        dismiss();
    }

    public static class Builder {
        private final Context context;
        private final OnTimePickListener listener;
        private String textCancel = "Cancel";
        private String textConfirm = "Confirm";
        /**
         * Color defaults are ARGB ints parsed from hex strings.
         */
        private int colorCancel = Color.parseColor("#999999");
        private int colorConfirm = Color.parseColor("#303F9F");
        private int btnTextSize = 16;
        private int viewTextSize = 25;

        /**
         * The listener is given here. Every other field has a default.
         */
        public Builder(Context context, OnTimePickListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder textCancel(String textCancel) {
            this.textCancel = textCancel;
            return this;
        }

        public Builder textConfirm(String textConfirm) {
            this.textConfirm = textConfirm;
            return this;
        }

        public Builder colorCancel(int colorCancel) {
            this.colorCancel = colorCancel;
            return this;
        }

        public Builder colorConfirm(int colorConfirm) {
            this.colorConfirm = colorConfirm;
            return this;
        }

        public Builder btnTextSize(int btnTextSize) {
            this.btnTextSize = btnTextSize;
            return this;
        }

        public Builder viewTextSize(int viewTextSize) {
            this.viewTextSize = viewTextSize;
            return this;
        }

        public TimePickerPopWin build() {
            return new TimePickerPopWin(this);
        }
    }
}
