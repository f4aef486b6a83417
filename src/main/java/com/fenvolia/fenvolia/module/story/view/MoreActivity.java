/*
 * Shows a scrolling list of story tracks fetched from a link passed in the launching Intent, with
 * an ad carousel as the list header when the response has ads. Each request creates a
 * MorePresenter with the link, a thumbnail size and the current page. getData then dismisses the
 * loading dialog, ends the refresh or load-more state and appends the items to storyMusics, the
 * list the adapter displays. Pull-to-refresh resets page to 1 and empties the list before
 * requesting again, while load-more only advances page, so results accumulate across pages.
 */
package com.fenvolia.fenvolia.module.story.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.adapter.DefaultPagerAdapter;
import com.fenvolia.fenvolia.adapter.MoreAdapter;
import com.fenvolia.fenvolia.adapter.NavigationDetailsPagerAdapter;
import com.fenvolia.fenvolia.base.BaseActivity;
import com.fenvolia.fenvolia.db.download.StoryMusic;
import com.fenvolia.fenvolia.model.MoreBean;
import com.fenvolia.fenvolia.model.NavigationDetailsBean;
import com.fenvolia.fenvolia.module.musicplayer.view.MusicPlayerActivity;
import com.fenvolia.fenvolia.module.story.Presenter.MorePresenter;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.ProgressRoundUtils;
import com.fenvolia.fenvolia.view.viewpager.CarouselViewPager;
import com.fenvolia.fenvolia.view.viewpager.GalleryTransformer;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class MoreActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @BindView(R.id.image_storylist_back)
    ImageView imageStorylistBack;
    @BindView(R.id.tv_toolbar_storylist_title)
    TextView tvToolbarStorylistTitle;
    @BindView(R.id.image_music_animation)
    AVLoadingIndicatorView imageMusicAnimation;
    @BindView(R.id.image_music)
    ImageView imageMusic;
    @BindView(R.id.image_story_list_share)
    ImageView imageStoryListShare;
    @BindView(R.id.xrecycler_navigation)
    XRecyclerView xrecyclerNavigation;
    private MoreAdapter moreAdapter;
    /**
     * The same list object is given to MoreAdapter and is only changed in place, each change
     * followed by notifyDataSetChanged.
     */
    private List<StoryMusic> storyMusics = new ArrayList<>();
    private ProgressRoundUtils dialog;
    /**
     * Page number appended to the request URL; onRefresh resets it to 1 and onLoadMore increments
     * it before calling initdata.
     */
    private int page = 1;
    private int headercount=1;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_navigation_details;
    }

    @Override
    protected void initPresenter() {
        dialog =
                ProgressRoundUtils.show(this, "正在加载", true, null);
        // The adapter must exist before the first request, since getData appends to storyMusics
        // and notifies moreAdapter.
        initrecy();
        initdata();
    }


    private void initdata() {
        Intent intent = getIntent();
        String lk = intent.getStringExtra("lk");
        String title = intent.getStringExtra("title");
        if (!EmptyUtils.isNullOrEmpty(title)) {
            tvToolbarStorylistTitle.setText(title);
        }
        // For a link ending in ?cid=5 on page 2, the URL gets &thumb_wh=345x250&page=2 appended; a
        // new presenter is built for every request.
        new MorePresenter(this, lk + "&thumb_wh=345x250" + "&page=" + page);
    }

    private void initrecy() {
        imageMusic.setVisibility(View.VISIBLE);
        xrecyclerNavigation.setLayoutManager(new LinearLayoutManager(this));
        xrecyclerNavigation.setLoadingListener(this);
        moreAdapter = new MoreAdapter(this, R.layout.item_story_list, storyMusics);
        xrecyclerNavigation.setAdapter(moreAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.image_storylist_back, R.id.image_music})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_storylist_back:
                finish();
                break;
            case R.id.image_music:
                Intent intent = new Intent(this, MusicPlayerActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 轮播图
     */
    private void initBanner(List<NavigationDetailsBean.AdsBean> ads) {
        final View view = LayoutInflater.from(this).inflate(R.layout.recycler_banner, null);
        final CarouselViewPager viewPager = (CarouselViewPager) view.findViewById(R.id.carviewpager);
        final NavigationDetailsPagerAdapter adapter = new NavigationDetailsPagerAdapter(this, viewPager, ads);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        viewPager.setTimeOut(3);
        viewPager.setPageTransformer(true, new GalleryTransformer());
        viewPager.setHasData(true);
        viewPager.startTimer();
        // Checked so that a later page that also carries ads does not add a second carousel header
        // above the list.
        if (EmptyUtils.isNullOrEmpty(xrecyclerNavigation.getHeaderView())){
            xrecyclerNavigation.addHeaderView(view);
        }
    }

    private void initBanner(int img) {
        final View view = LayoutInflater.from(this).inflate(R.layout.recycler_banner, null);
        final CarouselViewPager viewPager = (CarouselViewPager) view.findViewById(R.id.carviewpager);
        final DefaultPagerAdapter adapter = new DefaultPagerAdapter(this, viewPager, img);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        viewPager.setTimeOut(3);
        viewPager.setPageTransformer(true, new GalleryTransformer());
        viewPager.setHasData(true);
        viewPager.startTimer();
        xrecyclerNavigation.addHeaderView(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void getData(MoreBean moreBean) {
        // Loading state is cleared before the item check, so an empty or missing item list still
        // hides the dialog and stops both indicators.
        dialog.dismiss();
        xrecyclerNavigation.loadMoreComplete();
        xrecyclerNavigation.refreshComplete();
        if (!EmptyUtils.isNullOrEmpty(moreBean.getItems())) {
            // Reset first so a refresh re-enables loading more after an earlier short page.
            xrecyclerNavigation.setNoMore(false);
            // A page of fewer than 10 items is treated as the last: 7 items sets noMore and stops
            // load-more, while 10 leaves it enabled.
            if (moreBean.getItems().size() > 0 && moreBean.getItems().size() < 10) {
                xrecyclerNavigation.setNoMore(true);
            }
            storyMusics.addAll(moreBean.getItems());
            moreAdapter.notifyDataSetChanged();
            // Ads are only read when items are present.
            if (!EmptyUtils.isNullOrEmpty(moreBean.getAds())) {
                initBanner(moreBean.getAds());
            }
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Clearing and notifying before the request keeps the adapter in step with the emptied
        // list while page 1 loads.
        storyMusics.clear();
        moreAdapter.notifyDataSetChanged();
        initdata();
    }

    @Override
    public void onLoadMore() {
        // getData appends the next page after the items already shown.
        page++;
        initdata();
    }
}
