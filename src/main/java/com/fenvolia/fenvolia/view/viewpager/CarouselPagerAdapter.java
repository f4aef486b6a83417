/*
 * Makes a short list look endless by reporting 400 times the real count and mapping each position
 * back with a modulo. Subclasses supply the real count and build each real page.
 */
package com.fenvolia.fenvolia.view.viewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 无限循环的轮播适配器：子类给出真实的条目
 */
public abstract class CarouselPagerAdapter<V extends CarouselViewPager> extends PagerAdapter {
    private static final int LOOPS = 400;
    protected final V viewPager;

    public CarouselPagerAdapter(V viewPager) {
        this.viewPager = viewPager;
    }

    public abstract Object instantiateRealItem(ViewGroup container, int position);

    public abstract int getRealDataCount();

    @Override
    public int getCount() {
        int real = getRealDataCount();
        // With 0 or 1 items there is no repetition. For example, 3 items give 1200 positions.
        return real <= 1 ? real : real * LOOPS;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With 3 real items, position 7 maps to real item 1.
        return instantiateRealItem(container, position % getRealDataCount());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // instantiateRealItem must return the page View itself, because this cast and the identity
        // check in isViewFromObject depend on it.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
