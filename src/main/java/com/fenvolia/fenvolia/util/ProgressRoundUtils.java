/*
 * Builds, shows and returns a dialog with a spinner above a message, laid out in code with 16 dp
 * padding.
 */
package com.fenvolia.fenvolia.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中的圆形进度对话框
 */
public class ProgressRoundUtils extends Dialog {

    public ProgressRoundUtils(Context context) {
        super(context);
    }

    public static ProgressRoundUtils show(Context context, CharSequence message, boolean cancelable,
                                          DialogInterface.OnCancelListener cancelListener) {
        ProgressRoundUtils dialog = new ProgressRoundUtils(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = DpUtils.dp2px(context, 16);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        layout.addView(text);
        dialog.setContentView(layout);
        // The cancel listener runs only when the dialog is cancelled, which cancelable false
        // prevents for user actions.
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        dialog.show();
        // Callers keep this reference to dismiss the dialog when loading ends.
        return dialog;
    }
}
