/*
 * Contract for code input: set how many digits the code has, then get told of each change and of
 * the moment the full code is entered.
 */
package com.fenvolia.fenvolia.view;

/**
 * 验证码输入框的动作
 */
public interface VerificationAction {

    /** 设置验证码位数 */
    void setFigures(int figures);

    interface OnVerificationCodeChangedListener {
        /** 验证码变化 */
        void onVerCodeChanged(CharSequence s, int start, int before, int count);

        /** 输入完成 */
        void onInputCompleted(CharSequence s);
    }
}
