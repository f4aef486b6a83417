/*
 * Shows story albums in a two-column grid and opens a purchase screen for the one tapped.
 * initPresenter sets up the toolbar, asks a StoryListPresenter for page 1 and installs a
 * CommonAdapter over storyMusics. The presenter hands albums back through initData, which appends
 * them to that same list and refreshes the grid. The back button finishes the activity, and the
 * share button opens the Umeng share panel. The share outcome reaches shareListener after
 * onActivityResult forwards the platform's result to UMShareAPI.
 */
package com.fenvolia.fenvolia.module.story.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.base.BaseActivity;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.db.download.StoryMusic;
import com.fenvolia.fenvolia.model.NavigationDetailsBean;
import com.fenvolia.fenvolia.module.buy.view.BuyActivity;
import com.fenvolia.fenvolia.module.story.Presenter.StoryListPresenter;
import com.fenvolia.fenvolia.module.story.StoryListContract;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.Intentutils;
import com.fenvolia.fenvolia.view.ProgressWheel;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class StoryListActivity extends BaseActivity implements StoryListContract.StoryListView, XRecyclerView.LoadingListener {


    @BindView(R.id.image_storylist_back)
    ImageView imageStorylistBack;
    @BindView(R.id.tv_toolbar_storylist_title)
    TextView tvToolbarStorylistTitle;
    @BindView(R.id.image_music_animation)
    AVLoadingIndicatorView imageMusicAnimation;
    @BindView(R.id.image_music)
    ImageView imageMusic;
    @BindView(R.id.story_list)
    XRecyclerView storyList;
    /**
     * The adapter is built once in initview over the storyMusics list itself, so appending to that
     * list and calling notifyDataSetChanged is enough to show new albums.
     */
    private CommonAdapter<StoryMusic> commonAdapter;
    private boolean downLoadAll = false;
    private List<StoryMusic> storyMusics = new ArrayList<>();
    private ProgressWheel progressWheel;
    private ImageView imageView;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_storylist;
    }

    @BindView(R.id.image_story_list_share)
    ImageView imageStoryListShare;

    @Override
    protected void initPresenter() {
        imageStoryListShare.setVisibility(View.VISIBLE);
        tvToolbarStorylistTitle.setText("更多专辑");
        StoryListPresenter storyListPresenter = new StoryListPresenter(this);
        // The page number is sent as a string, so with page at 1 the presenter is asked for "1".
        storyListPresenter.start(page + "");
        initview();

        storyList.setLoadingListener(this);
    }

    private void initview() {
        // Two columns per row; each cell is inflated from item_storylayout by the adapter below.
        storyList.setLayoutManager(new GridLayoutManager(this, 2));
        commonAdapter = new CommonAdapter<StoryMusic>(this, R.layout.item_storylayout, storyMusics) {
            @Override
            protected void convert(ViewHolder holder, final StoryMusic itemsBeans, int position) {

                // Glide shows rectangle_home_story until the cover from getPp has loaded, so
                // recycled cells never flash an old cover while loading.
                Glide.with(StoryListActivity.this).load(itemsBeans.getPp()).placeholder(R.drawable.rectangle_home_story).into((ImageView) holder.getView(R.id.image_story_cover));
                holder.setText(R.id.tv_story_name, itemsBeans.getNm());
                holder.setText(R.id.tv_story_content, itemsBeans.getLb());
                Intentutils.initimage(itemsBeans, (ImageView) holder.getView(R.id.image_pay), (ImageView) holder.getView(R.id.image_story_type));
                // The listener is set again on every bind because recycled holders are reused for
                // other positions; the final itemsBeans ties each tap to the item now shown.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initBuyActivity(itemsBeans);
                    }
                });
            }
        };
        storyList.setAdapter(commonAdapter);

    }


    @Override
    public void initData(NavigationDetailsBean navigationDetailsBean) {

        // When EmptyUtils reports the album list null or empty, nothing changes, including the
        // no-more state of the list.
        if (!EmptyUtils.isNullOrEmpty(navigationDetailsBean.getAlbums())) {
            storyMusics.addAll(navigationDetailsBean.getAlbums());
            // The no-more flag is reset and then set again only for a short batch. For example, 7
            // albums are appended and the footer shows no more, while exactly 10 leaves loading
            // open.
            storyList.setNoMore(false);
            if (navigationDetailsBean.getAlbums().size() > 0 && navigationDetailsBean.getAlbums().size() < 10) {
                storyList.setNoMore(true);
            }
            commonAdapter.notifyDataSetChanged();
        }

    }

    private void initBuyActivity(StoryMusic story) {
        Intent intent = new Intent(this, BuyActivity.class);
        // The whole StoryMusic goes in as an extra, which compiles only because StoryMusic is a
        // Serializable or Parcelable type.
        intent.putExtra("story", story);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate; findRequiredView fails here unless the layout from
        // getLayoutID is already the content view.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.image_storylist_back, R.id.image_music, R.id.image_story_list_share})
    public void onViewClicked(View view) {
        // The ViewBinder routes the back, music and share clicks here, and the action is chosen by
        // the view's id.
        switch (view.getId()) {
            case R.id.image_storylist_back:
                finish();
                break;


            case R.id.image_story_list_share:

                UMWeb web = new UMWeb(Constants.WEB);
                web.setTitle(Constants.WEB_TITLE);//标题
                web.setDescription(Constants.WEB_LB);//描述
                // The panel offers WeChat, WeChat Moments, QQ and Qzone, and the outcome of
                // whichever is chosen is reported through shareListener.
                new ShareAction(this).withMedia(web).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                        .setCallback(shareListener).open();

                break;
        }
    }

    /**
     * As a field initializer this runs at construction, so the listener exists before any share
     * click even though it is declared after onViewClicked.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        /**
         * @desc 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

            Toast.makeText(StoryListActivity.this, "成功了", Toast.LENGTH_LONG).show();
        }

        /**
         * @desc 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(StoryListActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @desc 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(StoryListActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on to UMShareAPI, which is how the answer from the platform app
        // reaches the share SDK and then shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Starts at 1 and is read only when initPresenter makes the first request.
     */
    private int page = 1;

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
