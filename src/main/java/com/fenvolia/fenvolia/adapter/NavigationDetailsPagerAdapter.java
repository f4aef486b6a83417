/*
 * Feeds a carousel ViewPager with ad banners for the category detail screen. Each page is an
 * ImageView loaded from the ad's picture, and tapping it routes by the ad's jump type to a web
 * page, the purchase screen, another category or the more screen. instantiateRealItem and
 * getRealDataCount are the hooks from CarouselPagerAdapter, and positions here index straight into
 * items.
 */
package com.fenvolia.fenvolia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.model.NavigationDetailsBean;
import com.fenvolia.fenvolia.module.buy.view.BuyActivity;
import com.fenvolia.fenvolia.module.story.view.MoreActivity;
import com.fenvolia.fenvolia.module.story.view.NavigationDetailsActivity;
import com.fenvolia.fenvolia.module.webactivity.view.WebActivity;
import com.fenvolia.fenvolia.util.DpUtils;
import com.fenvolia.fenvolia.view.viewpager.CarouselPagerAdapter;
import com.fenvolia.fenvolia.view.viewpager.CarouselViewPager;

import java.util.List;

/**
 * Description:分类详情轮播
 */

public class NavigationDetailsPagerAdapter extends CarouselPagerAdapter<CarouselViewPager> {
    /**
     * May be null, in which case getRealDataCount reports no pages.
     */
    private List<NavigationDetailsBean.AdsBean> items;
    private Context context;

    public NavigationDetailsPagerAdapter(Context context, CarouselViewPager mCarouselViewPager, List<NavigationDetailsBean.AdsBean> items) {
        super(mCarouselViewPager);
        this.context = context;
        this.items = items;
    }

    @Override
    public Object instantiateRealItem(ViewGroup container, final int position) {
        // Fixed 345 by 200 dp banner drawn with FIT_XY, so a picture with a different aspect ratio
        // is stretched to fill it.
        ImageView img = new ImageView(container.getContext());
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DpUtils.dp2px(context,345),DpUtils.dp2px(context,200));

        img.setLayoutParams(lp);

        Glide.with(context).load(items.get(position).getPic())
                .placeholder(R.drawable.rectangle_home_banner)
                .into(img);
        // Added to the container here because the returned object is the view itself.
        container.addView(img);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final position is captured so that a tap routes the same ad that was loaded
                // into this page.
                initstart(position);
            }
        });
        return img;
    }

    @Override
    public int getRealDataCount() {
        return items != null  ? items.size() : 0;
    }

    //jt	1 h5地址	lk
    //2 内容	    jv:内容id
    //3 套餐	    jv:套餐id
    //4 分类	    jv:分类id
    //20 跳转链接	lk
    private void initstart(int position) {
        // The content, package and category cases parse jv with Integer.parseInt, so a non-numeric
        // jv throws NumberFormatException on tap. Content and package both open BuyActivity with
        // the same pid extra, and an unmatched type does nothing.
        switch (items.get(position).getJt()) {
            case Constants.NAVIGATION_H5://1 h5地址	lk
                Intent intent1 = new Intent(context, WebActivity.class);
                intent1.putExtra("path", items.get(position).getLk());
                context.startActivity(intent1);
                break;
            case Constants.NAVIGATION_STORY://2 内容	    jv:内容id
                String jv = items.get(position).getJv();
                Intent intent2 = new Intent(context, BuyActivity.class);
                intent2.putExtra("pid", Integer.parseInt(jv));
                context.startActivity(intent2);
                break;
            case Constants.NAVIGATION_ALBUM://3 套餐	    jv:套餐id
                Intent intent = new Intent(context, BuyActivity.class);
                intent.putExtra("pid", Integer.parseInt(items.get(position).getJv()));
                context.startActivity(intent);
                break;
            case Constants.NAVIGATION_CLASSIFICATION://4 分类	    jv:分类id
                Intent intent3 = new Intent(context, NavigationDetailsActivity.class);
                int cid = Integer.parseInt(items.get(position).getJv());
                intent3.putExtra("cid", cid);
                context.startActivity(intent3);
                break;
            case Constants.NAVIGATION_MORE://20 跳转链接	lk
                Intent intent4 = new Intent(context, MoreActivity.class);
                intent4.putExtra("lk", items.get(position).getLk());
                context.startActivity(intent4);
                break;
        }
    }
}
