/* Stand-in for Sneaker (com.irozon.sneaker), not served by any registry here. */
package com.irozon.sneaker;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A banner with an icon, a title and a message at the top of the activity, hidden after a while. */
public class Sneaker {
    private final Activity activity;
    private String title = "", message = "";
    private int titleColor, messageColor, icon, duration = 3000;
    private boolean autoHide = true;
    private Typeface typeface;

    private Sneaker(Activity activity) {
        this.activity = activity;
    }

    public static Sneaker with(Activity activity) {
        return new Sneaker(activity);
    }

    public Sneaker setTitle(String title, int color) {
        this.title = title;
        titleColor = color;
        return this;
    }

    public Sneaker setMessage(String message, int color) {
        this.message = message;
        messageColor = color;
        return this;
    }

    public Sneaker setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public Sneaker autoHide(boolean autoHide) {
        this.autoHide = autoHide;
        return this;
    }

    /**
     * The height is ignored in this stub, so the banner always wraps its content, unlike Sneaker,
     * which gives the banner the height set here.
     */
    public Sneaker setHeight(int height) {
        return this;
    }

    /**
     * Only the icon is kept in this stub: the tint and the circular shape are ignored, unlike
     * Sneaker, which tints the icon and can draw it round.
     */
    public Sneaker setIcon(int icon, int tint, boolean isCircular) {
        this.icon = icon;
        return this;
    }

    public Sneaker setTypeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public void sneak(int backgroundColor) {
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        final LinearLayout banner = new LinearLayout(activity);
        banner.setBackgroundColor(ContextCompat.getColor(activity, backgroundColor));
        banner.setGravity(Gravity.CENTER_VERTICAL);
        if (icon != 0) {
            ImageView image = new ImageView(activity);
            image.setImageResource(icon);
            banner.addView(image);
        }
        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.addView(text(title, titleColor));
        texts.addView(text(message, messageColor));
        banner.addView(texts);
        decor.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        if (autoHide) {
            banner.postDelayed(new Runnable() {
                @Override
                public void run() {
                    decor.removeView(banner);
                }
            }, duration);
        }
    }

    private TextView text(String s, int color) {
        TextView tv = new TextView(activity);
        tv.setText(s);
        if (color != 0) {
            tv.setTextColor(ContextCompat.getColor(activity, color));
        }
        if (typeface != null) {
            tv.setTypeface(typeface);
        }
        return tv;
    }
}
