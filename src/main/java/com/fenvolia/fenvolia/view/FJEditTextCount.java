/*
 * A vertical layout with a text field on top and a counter below it that shows how many characters
 * have been typed out of a fixed cap. The constructor builds both children, caps the field with a
 * length filter and registers a watcher that rewrites the counter after every edit. Callers reach
 * the field only through the forwarding methods.
 */
package com.fenvolia.fenvolia.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 带字数统计的输入框（最多 MAX_COUNT 字）
 */
public class FJEditTextCount extends LinearLayout {
    /**
     * Used by both the length filter and the counter text, so the cap and the "n/100" display stay
     * in step.
     */
    private static final int MAX_COUNT = 100;
    private final EditText etContent;
    private final TextView tvNum;

    public interface TextChangedListener {
        void afterTextChanged(Editable s);
    }

    public FJEditTextCount(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        etContent = new EditText(context);
        etContent.setGravity(Gravity.TOP);
        // Typed or pasted input is cut off at 100 characters, so the counter never goes past
        // 100/100.
        etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_COUNT)});
        tvNum = new TextView(context);
        tvNum.setGravity(Gravity.END);
        // Seeds the counter for the empty field, because the watcher only runs after the first
        // edit.
        tvNum.setText("0/" + MAX_COUNT);
        addView(etContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(tvNum, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the whole current length after each change. For example, pasting 7
                // characters after 3 gives "10/100".
                tvNum.setText(s.length() + "/" + MAX_COUNT);
            }
        });
    }

    public FJEditTextCount setEtHint(String hint) {
        etContent.setHint(hint);
        return this;
    }

    /** 输入的内容 */
    public Editable getText() {
        return etContent.getText();
    }

    /**
     * Each call adds one more watcher, and the constructor's counter watcher still runs. listener
     * must be non-null because it is called without a check.
     */
    public void addTextChangedListener(final TextChangedListener listener) {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.afterTextChanged(s);
            }
        });
    }

    @Override
    public boolean requestFocus(int direction, android.graphics.Rect previouslyFocusedRect) {
        // Passes focus requests to the inner field, so focusing this layout puts the cursor into
        // the text box.
        return etContent.requestFocus(direction, previouslyFocusedRect);
    }
}
