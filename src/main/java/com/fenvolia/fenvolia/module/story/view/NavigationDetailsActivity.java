/*
 * Shows the detail page of one navigation category whose cid comes from the launching Intent.
 * NavigationDetailsPresenter is asked for the category contents and for its name. initData builds
 * the list adapter from the contents and puts an ad carousel into it as a header, and InquireData
 * replaces the toolbar title with the first returned name. The toolbar also opens the music player
 * and a social share panel whose results come back through onActivityResult. Pull-to-refresh
 * repeats both requests, while load-more is turned off once contents arrive.
 */
package com.fenvolia.fenvolia.module.story.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.adapter.NavigationDetailsAdapter;
import com.fenvolia.fenvolia.adapter.NavigationDetailsPagerAdapter;
import com.fenvolia.fenvolia.base.BaseActivity;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.model.NavigationDetailsBean;
import com.fenvolia.fenvolia.model.NavigationInquireBean;
import com.fenvolia.fenvolia.module.musicplayer.view.MusicPlayerActivity;
import com.fenvolia.fenvolia.module.story.NavigationDetailsContract;
import com.fenvolia.fenvolia.module.story.Presenter.NavigationDetailsPresenter;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;
import com.fenvolia.fenvolia.util.ProgressRoundUtils;
import com.fenvolia.fenvolia.view.viewpager.CarouselViewPager;
import com.fenvolia.fenvolia.view.viewpager.GalleryTransformer;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

public class NavigationDetailsActivity extends BaseActivity implements NavigationDetailsContract.NavigationDetailsView, XRecyclerView.LoadingListener {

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
    private int cid;
    private NavigationDetailsPresenter navigationDetailsPresenter;
    private NavigationDetailsAdapter detailsAdapter;
    private ProgressRoundUtils dialog;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_navigation_details;
    }

    @Override
    protected void initPresenter() {
        imageMusic.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        // Falls back to 0 when the extra is missing; the same id is later sent as a number and as
        // text.
        cid = intent.getIntExtra("cid", 0);
        // Dismissed in initBanner, which initData calls once contents arrive.
        dialog =
                ProgressRoundUtils.show(this, "正在加载", true, null);
        // Created before initdata, which calls it.
        navigationDetailsPresenter = new NavigationDetailsPresenter(this);
        // The Intent title shows at once; InquireData may overwrite it.
        if (!EmptyUtils.isNullOrEmpty(intent.getStringExtra("title"))) {
            String title = intent.getStringExtra("title");
            tvToolbarStorylistTitle.setText(title);
        }
        initdata();
    }
    private void initdata() {
        // Two separate requests: start loads the contents by cid, and Inquire looks up the name
        // with cid as text, e.g. 12 becomes "12".
        navigationDetailsPresenter.start(cid);
        navigationDetailsPresenter.Inquire("" + cid);
    }
    @OnClick({R.id.image_storylist_back, R.id.image_music,R.id.image_story_list_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_storylist_back:
                finish();
                break;
            case R.id.image_music:
                initMusicPlaying();
                break;
            case R.id.image_story_list_share:
                UMWeb web = new UMWeb(Constants.WEB);
                web.setTitle(Constants.WEB_TITLE);//标题
                web.setDescription(Constants.WEB_LB);//描述
                // Opens a panel offering four platforms for the shared web link; shareListener
                // reports the outcome.
                new ShareAction(this)
                        .withMedia(web)
                        .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN
                                ,SHARE_MEDIA.QZONE,SHARE_MEDIA.WEIXIN_CIRCLE)
                        .setCallback(shareListener) .open();
                break;
        }
    }
    /**
     * Each share outcome except start shows a long toast; an error adds the throwable's message.
     */
    private UMShareListener shareListener=new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(NavigationDetailsActivity.this, "成功了", Toast.LENGTH_LONG).show();
        }
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(NavigationDetailsActivity.this, "失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(NavigationDetailsActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };
    private void initMusicPlaying() {
        // Swaps the static icon for the animated indicator according to the play service state,
        // then opens the player in either case.
        if (getPlayService().isPlaying()) {
            imageMusicAnimation.show();
            imageMusic.setVisibility(View.GONE);
        } else {
            imageMusicAnimation.hide();
            imageMusic.setVisibility(View.VISIBLE);
        }
        Intent intent = new Intent(this, MusicPlayerActivity.class);
        startActivity(intent);
    }

    @Override
    public void initData(NavigationDetailsBean navigationDetailsBean) {
        LogUtil.i("TAG", "----------->" + navigationDetailsBean.toString());
        List<NavigationDetailsBean.AdsBean> ads = navigationDetailsBean.getAds();
        // Layout manager, adapter and listener are set on every response, so each refresh replaces
        // the adapter with one built from the new bean.
        xrecyclerNavigation.setLayoutManager(new LinearLayoutManager(this));
        detailsAdapter = new NavigationDetailsAdapter(this, navigationDetailsBean, cid + "");
        xrecyclerNavigation.setAdapter(detailsAdapter);
        xrecyclerNavigation.setLoadingListener(this);
        // Only pull-to-refresh stays active; onLoadMore would only clear the loading state.
        xrecyclerNavigation.setLoadingMoreEnabled(false);
        // Called after detailsAdapter is assigned, because the banner is handed to that adapter as
        // its header.
        initBanner(ads);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results to the share SDK so it can complete a share made in another app and
        // notify shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void InquireData(NavigationInquireBean navigationInquireBean) {
        // Only the first item's name is used; an empty or missing list keeps the current title.
        if (!EmptyUtils.isNullOrEmpty(navigationInquireBean.getItems())) {
            tvToolbarStorylistTitle.setText(navigationInquireBean.getItems().get(0).getName());
        }

    }

    /**
     * 轮播图
     */
    private void initBanner(List<NavigationDetailsBean.AdsBean> ads) {
        // Dismissed before the ads check so the dialog also closes when the response has no ads.
        dialog.dismiss();
        if (!EmptyUtils.isNullOrEmpty(ads)) {
            final View view = LayoutInflater.from(NavigationDetailsActivity.this).inflate(R.layout.recycler_banner, null);
            final CarouselViewPager viewPager = (CarouselViewPager) view.findViewById(R.id.carviewpager);
            final NavigationDetailsPagerAdapter adapter = new NavigationDetailsPagerAdapter(this, viewPager, ads);
            viewPager.setOffscreenPageLimit(3);
            viewPager.setAdapter(adapter);
            viewPager.setTimeOut(3);
            viewPager.setPageTransformer(true, new GalleryTransformer());
            viewPager.setHasData(true);
            viewPager.startTimer();
            if (detailsAdapter!=null){
                detailsAdapter.setHeadView0(view);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    public void onRefresh() {
        // Repeats both requests and ends the refresh state at once instead of waiting for the
        // responses.
        initdata();
        xrecyclerNavigation.refreshComplete();
    }

    @Override
    public void onLoadMore() {

        // Load-more is disabled in initData, so this only clears the indicator if it is ever
        // triggered.
        xrecyclerNavigation.loadMoreComplete();
    }
}
