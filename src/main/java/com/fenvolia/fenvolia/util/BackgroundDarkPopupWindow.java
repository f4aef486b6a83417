/*
 * Adds a full-window translucent view to the activity's decor view when the popup is shown and
 * removes it on dismiss. If darkBelow is called before showing, the overlay's top margin moves to
 * the anchor's bottom edge so the area above stays lit. setDarkColor also has to come before
 * showing, because the color is applied only when the overlay is created.
 */
package com.fenvolia.fenvolia.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * 弹出时把锚点下方的界面变暗的 PopupWindow
 */
public class BackgroundDarkPopupWindow extends PopupWindow {
    /**
     * Alpha a0 out of ff, so black at about 63% opacity.
     */
    private int mDarkColor = Color.parseColor("#a0000000");
    private View mDarkView;
    private View mAnchor;

    public BackgroundDarkPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    /** 变暗时的动画样式，这里直接变暗 */
    public void setDarkStyle(int style) {
    }

    public void setDarkColor(int color) {
        mDarkColor = color;
    }

    /** 只把锚点下方变暗 */
    public void darkBelow(View anchor) {
        mAnchor = anchor;
    }

    public void resetDarkPosition() {
        if (mDarkView != null && mAnchor != null) {
            int[] location = new int[2];
            mAnchor.getLocationInWindow(location);
            ((FrameLayout.LayoutParams) mDarkView.getLayoutParams()).topMargin = location[1] + mAnchor.getHeight();
            mDarkView.requestLayout();
        }
    }

    private void showDark(View parent) {
        // Skips when an overlay already exists, so repeated shows add only one, and skips when the
        // context is not an Activity, in which case nothing is dimmed.
        if (mDarkView != null || !(parent.getContext() instanceof Activity)) {
            return;
        }
        ViewGroup decor = (ViewGroup) ((Activity) parent.getContext()).getWindow().getDecorView();
        mDarkView = new View(parent.getContext());
        mDarkView.setBackgroundColor(mDarkColor);
        decor.addView(mDarkView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.TOP));
        // With no anchor set, the margin stays 0 and the whole window is dimmed.
        resetDarkPosition();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        showDark(anchor);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        showDark(parent);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        if (mDarkView != null) {
            ((ViewGroup) mDarkView.getParent()).removeView(mDarkView);
            mDarkView = null;
        }
        super.dismiss();
    }
}
