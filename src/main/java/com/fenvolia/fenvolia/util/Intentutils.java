/*
 * Shared list-item helpers that fill a count label and two icons from a StoryMusic according to
 * its type, plus a one-line activity start.
 */
package com.fenvolia.fenvolia.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.db.download.StoryMusic;

/**
 * 列表条目的公共显示与跳转
 */
public class Intentutils {

    /** 故事显示时长，专辑、合辑显示集数 */
    public static void initimage(StoryMusic music, TextView count) {
        // A story shows its duration string; any other type shows the episode count as "共N集".
        if (music.getTp() == Constants.TYPE_STORY) {
            count.setText(music.getDur());
        } else {
            count.setText("共" + music.getAbc() + "集");
        }
    }

    /** 付费标记（st 为 0：需购买）与类型图标（专辑、合辑） */
    public static void initimage(StoryMusic music, ImageView pay, ImageView type) {
        pay.setVisibility(music.getSt() == 0 ? View.VISIBLE : View.GONE);
        if (music.getTp() == Constants.TYPE_STORY) {
            type.setVisibility(View.GONE);
        } else {
            type.setVisibility(View.VISIBLE);
            // Any non-story type other than album gets the compilation icon.
            type.setImageResource(music.getTp() == Constants.TYPE_ALBUM ? R.drawable.icon_album_default : R.drawable.icon_search_compilation);
        }
    }

    public static void start(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }
}
