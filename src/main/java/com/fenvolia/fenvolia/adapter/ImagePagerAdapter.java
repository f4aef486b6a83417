/*
 * Feeds a carousel view pager with banner images from StoryBean items. Each image is a fixed-size
 * ImageView loaded by Glide. A tap starts an activity chosen by the item's jump type.
 * instantiateRealItem and getRealDataCount supply pages and their count to the
 * CarouselPagerAdapter base, and only the three-argument constructor stores context and items.
 */
package com.fenvolia.fenvolia.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.model.StoryBean;
import com.fenvolia.fenvolia.module.buy.view.BuyActivity;
import com.fenvolia.fenvolia.module.story.view.MoreActivity;
import com.fenvolia.fenvolia.module.story.view.NavigationDetailsActivity;
import com.fenvolia.fenvolia.module.webactivity.view.WebActivity;
import com.fenvolia.fenvolia.util.DpUtils;
import com.fenvolia.fenvolia.view.viewpager.CarouselPagerAdapter;
import com.fenvolia.fenvolia.view.viewpager.CarouselViewPager;

import java.util.List;

public class ImagePagerAdapter extends CarouselPagerAdapter<CarouselViewPager> {

	private List<StoryBean.ItemsBean> items;
	private Context context;

	/**
	 * Keeps neither context nor items, so getRealDataCount returns 0.
	 */
	public ImagePagerAdapter(Context context, CarouselViewPager viewPager) {
		super(viewPager);
	}

	public ImagePagerAdapter(Context context, CarouselViewPager viewPager, List<StoryBean.ItemsBean> items) {
		super(viewPager);
		this.context = context;
		this.items = items;
	}

	@RequiresApi(api = Build.VERSION_CODES.M)
	@Override
	public Object instantiateRealItem(ViewGroup container, final int position) {
		ImageView img = new ImageView(container.getContext());
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		// A 345 by 200 dp size, converted to pixels for the device density through DpUtils.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DpUtils.dp2px(context, 345),
				DpUtils.dp2px(context, 200));
		img.setLayoutParams(layoutParams);
		Glide.with(context)
				.load(items.get(position).getPic())
				.placeholder(R.drawable.rectangle_home_banner)
				.into(img);
		// The page view is added to the container before it is returned, as PagerAdapter expects.
		container.addView(img);

		img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				initstart(position);
			}
		});
		return img;
	}

	private void initstart(int position) {
		// jt picks the target; a value matching no case leaves the tap doing nothing.
		switch (items.get(position).getJt()) {//跳转类型 1.h5  4.分类  3.专辑 2.单声音  20.专题
			case Constants.NAVIGATION_H5:
				Intent h5 = new Intent(context, WebActivity.class);
				h5.putExtra("path", items.get(position).getLk());
				context.startActivity(h5);
				break;
			case Constants.NAVIGATION_STORY:
				// The story and album cases both open BuyActivity with jv parsed as an int pid; a
				// non-numeric jv makes Integer.parseInt throw NumberFormatException.
				String pid = items.get(position).getJv();
				Intent story = new Intent(context, BuyActivity.class);
				story.putExtra("pid", Integer.parseInt(pid));
				context.startActivity(story);
				break;
			case Constants.NAVIGATION_ALBUM:
				Intent album = new Intent(context, BuyActivity.class);
				album.putExtra("pid", Integer.parseInt(items.get(position).getJv()));
				context.startActivity(album);
				break;
			case Constants.NAVIGATION_CLASSIFICATION:
				Intent classification = new Intent(context, NavigationDetailsActivity.class);
				String jv = items.get(position).getJv();
				int i = Integer.parseInt(jv);
				classification.putExtra("cid", i);
				context.startActivity(classification);
				break;
			// The H5 and more cases pass lk unchanged, under the extra keys "path" and "lk"
			// respectively.
			case Constants.NAVIGATION_MORE:
				Intent more = new Intent(context, MoreActivity.class);
				more.putExtra("lk", items.get(position).getLk());
				context.startActivity(more);
				break;
		}
	}


	@Override
	public int getRealDataCount() {
		// Null items count as zero pages.
		return items != null ? items.size() : 0;
	}
}
