/*
 * A horizontal minus, value, plus stepper whose value starts at 1 and moves by one per tap,
 * staying between 1 and 99. The view handles both button clicks itself, updates the shown number
 * through setValue and then reports the resulting value to an optional listener.
 */
package com.fenvolia.fenvolia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数量加减：− 值 +，最小为 1
 */
public class NumberAddSubView extends LinearLayout implements View.OnClickListener {
    private final Button btnSub;
    private final Button btnAdd;
    private final TextView tvValue;
    /**
     * The current count. tvValue only mirrors it through setValue.
     */
    private int value = 1;
    private int minValue = 1;
    private int maxValue = 99;
    private OnButtonClickListener onButtonClickListener;

    public interface OnButtonClickListener {
        void onButtonAddClick(View view, int value);

        void onButtonSubClick(View view, int value);
    }

    public NumberAddSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        btnSub = new Button(context);
        btnSub.setText("-");
        tvValue = new TextView(context);
        tvValue.setGravity(Gravity.CENTER);
        btnAdd = new Button(context);
        btnAdd.setText("+");
        addView(btnSub);
        addView(tvValue);
        addView(btnAdd);
        btnSub.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        // Shows the starting value 1, since the text view starts blank.
        setValue(value);
    }

    public int getValue() {
        return value;
    }

    /**
     * The value is not checked against minValue or maxValue, so a caller can set any int, for
     * example 0 or 150.
     */
    public void setValue(int value) {
        this.value = value;
        tvValue.setText(String.valueOf(value));
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        onButtonClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Any click that is not btnAdd counts as minus. This holds because only the two buttons
        // register this listener.
        if (v == btnAdd) {
            if (value < maxValue) {
                setValue(value + 1);
            }
            // The listener runs even when the value is already at a bound. For example, tapping
            // plus at 99 reports 99 again.
            if (onButtonClickListener != null) {
                onButtonClickListener.onButtonAddClick(v, value);
            }
        } else {
            if (value > minValue) {
                setValue(value - 1);
            }
            if (onButtonClickListener != null) {
                onButtonClickListener.onButtonSubClick(v, value);
            }
        }
    }
}
