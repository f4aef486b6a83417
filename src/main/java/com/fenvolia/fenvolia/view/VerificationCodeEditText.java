/*
 * A numeric edit field for verification codes. It caps its length at the configured digit count
 * and acts as its own text watcher. Each edit is passed to the listener, and whenever the text
 * length equals the digit count the listener also gets onInputCompleted.
 */
package com.fenvolia.fenvolia.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * 验证码输入框：输入满位数时回调 onInputCompleted
 */
public class VerificationCodeEditText extends AppCompatEditText implements VerificationAction, TextWatcher {
    /**
     * Digit count, 4 unless setFigures changes it. It is also the length that triggers completion.
     */
    private int mFigures = 4;
    private OnVerificationCodeChangedListener onCodeChangedListener;

    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFigures(mFigures);
        addTextChangedListener(this);
    }

    @Override
    public void setFigures(int figures) {
        mFigures = figures;
        // Replaces any existing filters with a single length cap, so a longer paste is cut to
        // figures characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(figures)});
    }

    public void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener) {
        this.onCodeChangedListener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (onCodeChangedListener != null) {
            // Passes getText() rather than s, so the listener gets the field's current Editable.
            onCodeChangedListener.onVerCodeChanged(getText(), start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Fires on every edit that leaves exactly mFigures characters. For example, deleting and
        // retyping the fourth digit calls it again.
        if (onCodeChangedListener != null && s.length() == mFigures) {
            onCodeChangedListener.onInputCompleted(s);
        }
    }
}
