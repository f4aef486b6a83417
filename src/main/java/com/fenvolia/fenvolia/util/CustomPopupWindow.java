/*
 * Popup wrapper configured through its Builder: the layout resource is inflated into a PopupWindow
 * with the given size, focus, outside-touch and animation settings. When dimming is enabled and
 * the context is an Activity, each show sets the window alpha to 0.7 and the dismiss listener sets
 * it back to 1. The context also decides the parent or anchor: an Activity's decor view, otherwise
 * a freshly inflated layout. getItemView looks up views in the inflated content so callers can
 * wire them after building.
 */
package com.fenvolia.fenvolia.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 自定义的弹窗
 */
public class CustomPopupWindow {
    private final PopupWindow mPopupWindow;
    private final View contentview;
    private final Context mContext;
    private final boolean enableBackgroundDark;

    private CustomPopupWindow(Builder builder) {
        mContext = builder.context;
        enableBackgroundDark = builder.backgroundDark;
        contentview = LayoutInflater.from(mContext).inflate(builder.contentViewId, null);
        mPopupWindow = new PopupWindow(contentview, builder.width, builder.height, builder.fouse);
        mPopupWindow.setOutsideTouchable(builder.outsideCancel);
        // A fully transparent background, so only the inflated layout is visible.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // 0 means not set and leaves the default animation.
        if (builder.animStyle != 0) {
            mPopupWindow.setAnimationStyle(builder.animStyle);
        }
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, including outside touches, so the window alpha returns
                // to 1.
                setBackgroundAlpha(1f);
            }
        });
    }

    private void setBackgroundAlpha(float alpha) {
        if (enableBackgroundDark && mContext instanceof Activity) {
            WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
            lp.alpha = alpha;
            ((Activity) mContext).getWindow().setAttributes(lp);
        }
    }

    private View parent(int rootviewid) {
        // With an Activity context the ids passed to the show methods are not used; the decor view
        // serves as parent or anchor.
        if (mContext instanceof Activity) {
            return ((Activity) mContext).getWindow().getDecorView();
        }
        // Otherwise a new, detached copy of the layout is inflated on each show.
        return LayoutInflater.from(mContext).inflate(rootviewid, null);
    }

    /** 在根布局里按位置显示 */
    public CustomPopupWindow showAtLocation(int rootviewid, int gravity, int x, int y) {
        setBackgroundAlpha(0.7f);
        mPopupWindow.showAtLocation(parent(rootviewid), gravity, x, y);
        return this;
    }

    /** 在根布局下方显示 */
    public CustomPopupWindow showAsLaction(int targetviewId, int gravity, int offx, int offy) {
        setBackgroundAlpha(0.7f);
        // The drop-down overload that takes a gravity exists only from API 19, so on older
        // versions this method shows nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mPopupWindow.showAsDropDown(parent(targetviewId), offx, offy, gravity);
        }
        return this;
    }

    public View getItemView(int viewid) {
        return contentview.findViewById(viewid);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public static class Builder {
        private final Context context;
        private int contentViewId;
        /**
         * Width and height default to 0 if never set; focus, outside cancel and dimming default to
         * false.
         */
        private int width;
        private int height;
        private boolean fouse;
        private boolean outsideCancel;
        private int animStyle;
        private boolean backgroundDark;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(int contentViewId) {
            this.contentViewId = contentViewId;
            return this;
        }

        public Builder setwidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setheight(int height) {
            this.height = height;
            return this;
        }

        public Builder setFouse(boolean fouse) {
            this.fouse = fouse;
            return this;
        }

        public Builder setOutSideCancel(boolean outsideCancel) {
            this.outsideCancel = outsideCancel;
            return this;
        }

        public Builder setAnimationStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public Builder setEnableBackgroundDark(boolean backgroundDark) {
            this.backgroundDark = backgroundDark;
            return this;
        }

        public CustomPopupWindow builder() {
            return new CustomPopupWindow(this);
        }
    }
}
