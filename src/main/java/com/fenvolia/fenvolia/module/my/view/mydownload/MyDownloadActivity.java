/*
 * Shows the user's downloads as two swipeable tabs, stories and albums, using the news screen's
 * layout with its management label hidden and music shortcut shown. The back icon closes the
 * screen, while the music icon opens the music player and then closes this screen.
 */
package com.fenvolia.fenvolia.module.my.view.mydownload;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.adapter.NewsFragmentPagerAdapter;
import com.fenvolia.fenvolia.base.BaseActivity;
import com.fenvolia.fenvolia.module.musicplayer.view.MusicPlayerActivity;

import java.util.ArrayList;
import java.util.List;

public class MyDownloadActivity extends BaseActivity {

    private final String TAG = "MyDownloadActivity";
    @BindView(R.id.news_back)
    ImageView newsBack;
    @BindView(R.id.tv_news_title)
    TextView tvNewsTitle;
    @BindView(R.id.tv_management)
    TextView tvManagement;
    @BindView(R.id.news_tab)
    TabLayout newsTab;
    @BindView(R.id.news_pager)
    ViewPager newsPager;
    @BindView(R.id.image_toolbarmusic_news)
    ImageView imageToolbarmusicNews;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_news;
    }

    /**
     * Sets up the bound views, so it must run only after ButterKnife has bound this activity's
     * fields, or every view reference here is null.
     */
    @Override
    protected void initPresenter() {
        tvNewsTitle.setText("我的下载");
        tvManagement.setVisibility(View.GONE);
        imageToolbarmusicNews.setVisibility(View.VISIBLE);
        List<Fragment> fragments = new ArrayList<>();
        DownloadStoryFragment downloadStoryFragment = new DownloadStoryFragment();
        DownloadAlbumFragment downloadAlbumFragment = new DownloadAlbumFragment();
        fragments.add(downloadStoryFragment);
        fragments.add(downloadAlbumFragment);
        // Titles pair with fragments by index, so index 0 is the story tab and index 1 the album
        // tab; adding a page means adding a title at the same position.
        String[] titles = { "故事", "专辑" };
        newsTab.setupWithViewPager(newsPager);
        // The adapter hands the tab layout its page titles, so the tabs show the labels above in
        // the same order as the fragment list.
        NewsFragmentPagerAdapter newsFragmentPagerAdapter=new NewsFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        newsPager.setAdapter(newsFragmentPagerAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.news_back, R.id.image_toolbarmusic_news})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.news_back:
                finish();
                break;
            case R.id.image_toolbarmusic_news: //音乐播放
                intent = new Intent(MyDownloadActivity.this, MusicPlayerActivity.class);
                startActivity(intent);
                // Finishing after starting the player keeps this screen off the back stack, so
                // leaving the player does not return here.
                finish();
                break;
        }
    }
}
