/*
 * Shrinks and fades each page by its distance from the center. A centered page has scale 1 and
 * alpha 1; from one page away onward, scale stays at 0.85 and alpha at 0.5.
 */
package com.fenvolia.fenvolia.view.viewpager;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 画廊效果：两侧的页缩小、变淡
 */
public class GalleryTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        page.setScaleX(scale);
        page.setScaleY(scale);
        // Maps scale 0.85 to 1 linearly onto alpha 0.5 to 1. For example, position 0.5 gives scale
        // 0.925 and alpha 0.75.
        page.setAlpha(0.5f + (scale - MIN_SCALE) / (1 - MIN_SCALE) * 0.5f);
    }
}
