/*
 * Shows the home story screen by chaining three presenter requests, each started from the previous
 * callback. getFloor builds the RecyclerView adapter and header wrapper and then asks for the
 * banner. getData adds the carousel header and then asks for navigation. getNavigation adds the
 * navigation and title headers, shows the list and ends the progress dialog and refresh. Any
 * Throwable posted on EventBus swaps the list for a retry panel, and the retry button,
 * pull-to-refresh and an OK login event all restart the chain through initData.
 */
package com.fenvolia.fenvolia.module.story.view;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.adapter.ImagePagerAdapter;
import com.fenvolia.fenvolia.adapter.RvAdapter;
import com.fenvolia.fenvolia.base.BaseFragment;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.model.BaseCodeBean;
import com.fenvolia.fenvolia.model.StoryBean;
import com.fenvolia.fenvolia.model.StoryFloorBean;
import com.fenvolia.fenvolia.model.StoryNavigationBean;
import com.fenvolia.fenvolia.module.musicplayer.view.MusicPlayerActivity;
import com.fenvolia.fenvolia.module.news.view.NewsActivity;
import com.fenvolia.fenvolia.module.search.view.SearchActivity;
import com.fenvolia.fenvolia.module.story.Presenter.StoryPresenter;
import com.fenvolia.fenvolia.module.story.StoryContract;
import com.fenvolia.fenvolia.util.DpUtils;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.ProgressRoundUtils;
import com.fenvolia.fenvolia.view.viewpager.CarouselViewPager;
import com.fenvolia.fenvolia.view.viewpager.GalleryTransformer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页故事Fragment
 * A simple {@link Fragment} subclass.
 */
public class StoryFragment extends BaseFragment implements StoryContract.StoryView , View.OnClickListener, OnRefreshListener {
    /**
     * Bound by ButterKnife in onCreateView, so these views are null until then.
     */
    @BindView(R.id.image_home_music)
    ImageView imageHomeMusic;
    @BindView(R.id.image_home_news)
    ImageView imageHomeNews;
    @BindView(R.id.relative_home_seach)
    RelativeLayout relativeHomeSeach;
    @BindView(R.id.story_toolbar)
    Toolbar storyToolbar;
    @BindView(R.id.story_recycler)
    RecyclerView storyRecycler;
    @BindView(R.id.refreshLayout_story)
    SmartRefreshLayout refreshLayoutStory;
    @BindView(R.id.btn_network)
    Button btnNetwork;
    @BindView(R.id.network)
    LinearLayout network;

    /**
     * Created in initPresenter; initData and the three callbacks all depend on it.
     */
    private StoryPresenter storyPresenter;
    /**
     * Rebuilt in every getFloor, so each load starts with no headers; getData and getNavigation
     * must run after getFloor or this is null.
     */
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private RvAdapter rvAdapter;
    private List<StoryFloorBean.ItemsBean> items;
    /**
     * Replaced on each initData and dismissed by getNavigation on success or by EventStory on
     * failure.
     */
    private ProgressRoundUtils dialog;
    /**
     * Null until getData builds a banner; onHiddenChanged checks it before touching the timer.
     */
    private CarouselViewPager viewPager;
    /**
     * Null until a navigation response arrives; onClick reads items 0 to 3 from it, and those
     * clicks are only wired when the list has exactly five entries.
     */
    private StoryNavigationBean storyNavigationBeans = null;
    @Override
    public void onClick(View view) {
        // Handles both the retry button and the navigation header views that getNavigation
        // registers with this listener.
        switch (view.getId()){
            case R.id.btn_network:
                // Retry reruns the whole floor, banner and navigation chain.
                initData();
                break;
            case R.id.tv_navigation_one:
                Intent navigation_one = new Intent(getActivity(),NavigationDetailsActivity.class);
                // The first navigation view maps to item 0; its cid and name go to the details
                // screen as the "cid" and "title" extras.
                navigation_one.putExtra("cid",storyNavigationBeans.getItems().get(0).getCid());
                navigation_one.putExtra("title",storyNavigationBeans.getItems().get(0).getNm());
                getActivity().startActivity(navigation_one);

                break;
            case R.id.tv_navigation_two:
                Intent navigation_two = new Intent(getActivity(),NavigationDetailsActivity.class);
                navigation_two.putExtra("cid",storyNavigationBeans.getItems().get(1).getCid());
                navigation_two.putExtra("title",storyNavigationBeans.getItems().get(1).getNm());
                getActivity().startActivity(navigation_two);
                break;
            case R.id.tv_navigation_three:
                Intent navigation_three = new Intent(getActivity(),NavigationDetailsActivity.class);
                navigation_three.putExtra("cid",storyNavigationBeans.getItems().get(2).getCid());
                navigation_three.putExtra("title",storyNavigationBeans.getItems().get(2).getNm());
                getActivity().startActivity(navigation_three);
                break;
            case R.id.tv_navigation_four:
                Intent navigation_four = new Intent(getActivity(),NavigationDetailsActivity.class);
                navigation_four.putExtra("cid",storyNavigationBeans.getItems().get(3).getCid());
                navigation_four.putExtra("title",storyNavigationBeans.getItems().get(3).getNm());
                getActivity().startActivity(navigation_four);
                break;
            // The fifth view opens the classification screen and passes no extras.
            case R.id.tv_navigation_classification:
                Intent intent = new Intent(getActivity(),Story_Classification_Activity.class);
                getActivity().startActivity(intent);
                break;
        }
    }

    @Override
    public void getData(StoryBean storyBean) {
        // For an empty response the chain stops here and no navigation request is sent.
        if (!EmptyUtils.isNullOrEmpty(storyBean)){
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.recycler_banner,null);
            viewPager = (CarouselViewPager) view.findViewById(R.id.carviewpager);
            ImagePagerAdapter adapter = new ImagePagerAdapter(getActivity(), viewPager, storyBean.getItems());
            // Keeps three pages beyond the current one alive. setHasData is called before
            // startTimer so the carousel starts with data.
            viewPager.setOffscreenPageLimit(3);
            viewPager.setAdapter(adapter);
            viewPager.setTimeOut(5);
            viewPager.setPageTransformer(true, new GalleryTransformer());
            viewPager.setHasData(true);
            viewPager.startTimer();
            // A wrapper fresh from getFloor has 0 headers, so the banner becomes header 0; a
            // second getData on the same wrapper adds no duplicate.
            if (mHeaderAndFooterWrapper.getHeadersCount() < 1){
                mHeaderAndFooterWrapper.addHeaderView(view);
            }
            // Navigation is requested only after the banner is in place, which keeps the header
            // order banner, navigation, title.
            storyPresenter.getNavigation();
        }

    }

    @Override
    public void getNavigation(StoryNavigationBean storyNavigationBean) {
        // With null items nothing happens, so the list stays hidden and the dialog stays open.
        if (storyNavigationBean.getItems() != null){
            storyNavigationBeans = storyNavigationBean;
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.recycler_sort,null);
            TextView navigation_one = (TextView) view.findViewById(R.id.tv_navigation_one);
            TextView navigation_two = (TextView) view.findViewById(R.id.tv_navigation_two);
            TextView navigation_three = (TextView) view.findViewById(R.id.tv_navigation_three);
            TextView navigation_four = (TextView) view.findViewById(R.id.tv_navigation_four);
            TextView navigation_classification = (TextView) view.findViewById(R.id.tv_navigation_classification);
            // Text and click listeners are set only for exactly five items; with any other count
            // the header is still added, but its views keep their layout text and do nothing when
            // tapped.
            if (storyNavigationBean.getItems().size() == 5){
                navigation_one.setText(storyNavigationBean.getItems().get(0).getNm());
                navigation_two.setText(storyNavigationBean.getItems().get(1).getNm());
                navigation_three.setText(storyNavigationBean.getItems().get(2).getNm());
                navigation_four.setText(storyNavigationBean.getItems().get(3).getNm());
                navigation_classification.setText(storyNavigationBean.getItems().get(4).getNm());
                navigation_one.setOnClickListener(this);
                navigation_two.setOnClickListener(this);
                navigation_three.setOnClickListener(this);
                navigation_four.setOnClickListener(this);
                navigation_classification.setOnClickListener(this);
            }
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; margins are 15dp on left, top and right
            // and 0dp at the bottom.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1,-2);
            lp.setMargins(DpUtils.dp2px(getActivity(),15),DpUtils.dp2px(getActivity(),15),DpUtils.dp2px(getActivity(),15),DpUtils.dp2px(getActivity(),0));
            view.setLayoutParams(lp);
            View title = LayoutInflater.from(getActivity()).inflate(R.layout.recycler_today_header,null);
            ImageView image_home_header = (ImageView) title.findViewById(R.id.image_home_header);
            image_home_header.setImageResource(R.drawable.icon_main_today);
            LinearLayout.LayoutParams lpt = new LinearLayout.LayoutParams(-1,-2);
            // The title row gets 15dp on the left, 5dp at the bottom and none elsewhere.
            lpt.setMargins(DpUtils.dp2px(getActivity(),15),DpUtils.dp2px(getActivity(),0),DpUtils.dp2px(getActivity(),0),DpUtils.dp2px(getActivity(),5));
            title.setLayoutParams(lpt);
            // With the banner present the count is 1, so this adds headers 2 and 3; a repeat call
            // sees 3 and skips. Without a banner the count is 0 and both are still added.
            if (mHeaderAndFooterWrapper.getHeadersCount() < 3){
                mHeaderAndFooterWrapper.addHeaderView(view);
                mHeaderAndFooterWrapper.addHeaderView(title);
            }
            // Notifies after adding headers so the RecyclerView lays out the new header positions.
            mHeaderAndFooterWrapper.notifyDataSetChanged();
            // Success ends here: the list replaces the retry panel and both the dialog and the
            // refresh are closed.
            refreshLayoutStory.setVisibility(View.VISIBLE);
            network.setVisibility(View.GONE);
            dialog.dismiss();
            refreshLayoutStory.finishRefresh();
        }
    }

    @Override
    public void getFloor(StoryFloorBean storyFloorBean) {
        // Needs non-empty items and an attached activity; otherwise the chain never starts.
        if (!EmptyUtils.isNullOrEmpty(storyFloorBean.getItems()) && !EmptyUtils.isNullOrEmpty(getActivity())){
            items = storyFloorBean.getItems();
            rvAdapter = new RvAdapter(getActivity(), items,storyRecycler);
            // Sets a new layout manager and wrapper on each load, dropping old headers so that
            // getData and getNavigation can add them again.
            storyRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(rvAdapter);
            storyRecycler.setAdapter(mHeaderAndFooterWrapper);
            // Floors come first, then the banner is requested.
            storyPresenter.getData();
        }
    }

    @Override
    protected void initPresenter() {
        // Registered here and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
        storyPresenter = new StoryPresenter(getActivity());
        // The view must be attached before initData, which calls the presenter.
        storyPresenter.attachView(this);
        btnNetwork.setOnClickListener(this);
        initPermissions();
        initData();
    }
    /**
     * 获取权限
     */
    private void initPermissions(){
        // Runtime permissions exist only from API 23; below that nothing is requested. The request
        // code is 123.
        if(Build.VERSION.SDK_INT>=23){
            String[] mPermissionList = new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.WRITE_APN_SETTINGS };
            // Passing the activity to ActivityCompat sends the result to the activity's callback,
            // and the override below is empty.
            ActivityCompat.requestPermissions(getActivity(), mPermissionList, 123);
        }
    }

    /**
     * Does nothing, so a denied permission changes nothing on this screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    /**
     * 加载数据
     */
    private void initData(){
        // The request goes out before the dialog is created, and each call replaces the dialog
        // field.
        storyPresenter.getFloor();
        dialog = ProgressRoundUtils.show(getActivity(), "正在加载", true, null);
        refreshLayoutStory.setOnRefreshListener(this);
        // Content cannot be touched while refreshing. finishRefresh(5000) closes the spinner after
        // 5000 ms even with no data; getNavigation closes it sooner on success.
        refreshLayoutStory.setDisableContentWhenRefresh(true);
        refreshLayoutStory.finishRefresh(5000);//5秒后结束刷新
    }

    /**
     * 监听EventBus传递过来的值
     * @param loginOutBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(BaseCodeBean loginOutBean) {
        // Only a code equal to RESULT_OK reloads the data; every other code is ignored.
        if (loginOutBean.getCode() == Constants.RESULT_OK) {
            initData();
        }
    }
    @Override
    protected int getLayoutID() {
        // The base class uses this ID for the layout it inflates in onCreateView.
        return R.layout.fragment_story;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
            // Views are bound after super creates the root, so the annotated fields refer to this
            // layout.
            View rootView = super.onCreateView(inflater, container, savedInstanceState);
            ButterKnife.bind(this, rootView);
            return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initPresenter so no events reach a destroyed view.
        EventBus.getDefault().unregister(this); //反注册EventBus
    }

    /**
     * Toolbar shortcuts; the search screen is started through the activity, the other two through
     * the fragment.
     */
    @OnClick({R.id.image_home_music, R.id.image_home_news, R.id.relative_home_seach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_home_music:
                Intent musicPlayer = new Intent(getActivity(),MusicPlayerActivity.class);
                startActivity(musicPlayer);
                break;
            case R.id.image_home_news:
                Intent intent = new Intent(getActivity(),NewsActivity.class);
                startActivity(intent);
                break;
            case R.id.relative_home_seach:
                Intent seach = new Intent(getActivity(), SearchActivity.class);
                getActivity().startActivity(seach);
                break;
        }
    }

    /**
     * Pull-to-refresh reruns initData, which rebuilds the adapter and all headers.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        //刷新数据
        initData();
    }

    /**
     * 监听EventBus传递过来的值
     * @param throwable
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventStory(Throwable throwable) {
        // Any Throwable posted on EventBus ends here; the dialog must already exist, which
        // initData ensures.
        dialog.dismiss();
        refreshLayoutStory.setVisibility(View.GONE);
        network.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stops the carousel timer while the fragment is hidden and restarts it when shown, only
        // once getData has created the pager.
        if (!EmptyUtils.isNullOrEmpty(viewPager)){
            if (hidden){
                viewPager.shutdownTimer();
            }else {
                viewPager.startTimer();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing starts here and ends in onPause under the same page name, so both names must
        // match.
        MobclickAgent.onPageStart("StoryFragment"); //统计页面
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("StoryFragment");
    }
}
