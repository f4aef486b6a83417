/*
 * Feeds a CarouselViewPager a single banner page, which shows one drawable resource stretched to
 * fill the pager. instantiateRealItem builds and attaches that page, and getRealDataCount tells
 * the carousel base class there is exactly one real item.
 */
package com.fenvolia.fenvolia.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.util.GlideRoundTransform;
import com.fenvolia.fenvolia.view.viewpager.CarouselPagerAdapter;
import com.fenvolia.fenvolia.view.viewpager.CarouselViewPager;

public class DefaultPagerAdapter extends CarouselPagerAdapter<CarouselViewPager> {
	/**
	 * Drawable resource id passed in as pic and loaded by Glide for the page.
	 */
	private int image;
	private Context context;
	public DefaultPagerAdapter(Context context,CarouselViewPager viewPager,int pic) {
		super(viewPager);
		this.context =context;
		this.image=pic;
	}
	@Override
	public Object instantiateRealItem(ViewGroup container, int position) {
		ImageView img = new ImageView(container.getContext());
        img.setScaleType(ImageView.ScaleType.FIT_XY);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		img.setLayoutParams(layoutParams);
		Glide.with(context)
				.load(image)
				.placeholder(R.drawable.rectangle_home_banner)
				.bitmapTransform(new GlideRoundTransform(context,7))
				.into(img);
		container.addView(img);
		return img;

	}

	@Override
	public int getRealDataCount() {
		// Fixed at 1, so the carousel always has exactly one real page, whatever it is asked for.
		return 1;
	}

}
