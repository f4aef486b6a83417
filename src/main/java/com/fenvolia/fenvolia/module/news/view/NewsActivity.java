/*
 * Shows the messages screen: a TabLayout tied to a ViewPager that holds a recommended-message
 * fragment and a system-message fragment, with a back button and a text toggle in the toolbar.
 * initPresenter builds both fragments, keeps them in fields so the toggle can reach them, and
 * installs the pager adapter with two fixed titles. Each tap on the toggle flips its label and
 * colour and passes the new state to the getmessage method of both fragments.
 */
package com.fenvolia.fenvolia.module.news.view;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.adapter.NewsFragmentPagerAdapter;
import com.fenvolia.fenvolia.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息
 */

public class NewsActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.news_back)
    ImageView newsBack;
    @BindView(R.id.tv_management)
    TextView tvManagement;
    @BindView(R.id.news_tab)
    TabLayout newsTab;
    @BindView(R.id.news_pager)
    ViewPager newsPager;
    @BindView(R.id.tv_news_title)
    TextView tvNewsTitle;
    @BindView(R.id.btn_all_read)
    Button btnAllRead;
    @BindView(R.id.btn_all_delete)
    Button mBtnAllDelete;
    @BindView(R.id.line_all)
    LinearLayout mLineAll;
    @BindView(R.id.view_line_all)
    View mViewLineAll;
    private SystemFragment systemFragment;
    private RecommendFragment recommendFragment;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_news;
    }

    @Override
    protected void initPresenter() {
        tvNewsTitle.setText(getResources().getText(R.string.toolbar_news));
        // Fragment order sets tab order: index 0 is the recommended tab and index 1 is the system
        // tab, matching the titles array below.
        List<Fragment> fragments = new ArrayList<>();
        recommendFragment = new RecommendFragment();
        systemFragment = new SystemFragment();
        fragments.add(recommendFragment);
        fragments.add(systemFragment);
        newsTab.setupWithViewPager(newsPager);
        String[] titles = new String[]{"重磅推荐", "系统消息"};
        NewsFragmentPagerAdapter newsFragmentPagerAdapter = new NewsFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        newsPager.setAdapter(newsFragmentPagerAdapter);
        newsPager.addOnPageChangeListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.news_back, R.id.tv_management})
    public void onViewClicked(View view) {
        // Only the two ids listed in @OnClick reach this method; any other id falls through the
        // switch with no effect.
        switch (view.getId()) {
            case R.id.news_back:
                finish();
                break;
            case R.id.tv_management:
                initmessage();
                break;
        }
    }

    private void initmessage() {
        // The label text itself holds the state. When it reads 管理, the toggle moves to 取消 and
        // sends false; any other label, including 取消, restores 管理 and sends true.
        if (tvManagement.getText().toString().equals("管理")) {
            tvManagement.setText("取消");
            tvManagement.setTextColor(getResources().getColor(R.color.color_register));
            // Both fragments get the same flag, so both tabs switch together no matter which page
            // is showing.
            systemFragment.getmessage(false);
            recommendFragment.getmessage(false);
        } else {
            tvManagement.setText("管理");
            tvManagement.setTextColor(getResources().getColor(R.color.smssdk_black));
            systemFragment.getmessage(true);
            recommendFragment.getmessage(true);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }




}
