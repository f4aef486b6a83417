/*
 * Shows a paged, pull-to-refresh list of recommended story tracks for the id passed in the "pids"
 * extra, which defaults to 0 when absent. initPresenter reads that id, builds the list and asks
 * the presenter for page 1. The presenter answers through getData, which appends each page to
 * storyMusics, the same list the adapter displays. onRefresh and onLoadMore change the page before
 * asking again, and getData uses the page size to decide when the list stops offering more.
 */
package com.fenvolia.fenvolia.module.buy.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.adapter.ComPilationAdapter;
import com.fenvolia.fenvolia.base.BaseActivity;
import com.fenvolia.fenvolia.db.download.StoryMusic;
import com.fenvolia.fenvolia.model.StoryFloorMoreBean;
import com.fenvolia.fenvolia.module.buy.MoreRecommendationsContract;
import com.fenvolia.fenvolia.module.buy.Presenter.MoreRecommendationsPresenter;
import com.fenvolia.fenvolia.util.DpUtils;
import com.fenvolia.fenvolia.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class MoreRecommendationsActivity extends BaseActivity implements MoreRecommendationsContract.MoreRecommendationsView, XRecyclerView.LoadingListener {


    @BindView(R.id.image_storylist_back)
    ImageView imageStorylistBack;
    @BindView(R.id.tv_toolbar_storylist_title)
    TextView tvToolbarStorylistTitle;
    @BindView(R.id.image_music)
    ImageView imageMusic;
    @BindView(R.id.xrecycler_navigation)
    XRecyclerView xrecyclerNavigation;
    private ComPilationAdapter comPilationAdapter;
    private MoreRecommendationsPresenter moreRecommendationsPresenter;
    /**
     * Id sent with every request; it is read once from the intent.
     */
    private int pids;
    /**
     * One-based page number sent with each request; refresh resets it and load more increments it.
     */
    private int page = 1;
    /**
     * The adapter is given this list itself, so any change here shows once notifyDataSetChanged is
     * called.
     */
    private List<StoryMusic> storyMusics = new ArrayList<>();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_navigation_details;
    }

    @Override
    protected void initPresenter() {
        moreRecommendationsPresenter = new MoreRecommendationsPresenter(this);
        pids = getIntent().getIntExtra("pids", 0);
        tvToolbarStorylistTitle.setText(getResources().getString(R.string.more_recommendations));
        initrecy();
        initdata();
    }

    private void initrecy() {
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Insets the list 15dp on the left and 10dp on the right; these params replace whatever
        // the layout file set.
        llp.setMargins(
                DpUtils.dp2px(this, 15),
                0,
                DpUtils.dp2px(this, 10),
                0);
        xrecyclerNavigation.setLayoutParams(llp);
        xrecyclerNavigation.setLoadingListener(this);
        xrecyclerNavigation.setLayoutManager(new LinearLayoutManager(this));
        comPilationAdapter = new ComPilationAdapter(this, R.layout.item_story_list, storyMusics);
        xrecyclerNavigation.setAdapter(comPilationAdapter);
    }

    private void initdata() {
        // Always asks for 10 items, and the end-of-list check in getData relies on that same size.
        moreRecommendationsPresenter.start(pids, page, 10);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.image_storylist_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getData(StoryFloorMoreBean storyFloorMoreBean) {
        // Ends both the refresh and the load-more animations, since either one may have triggered
        // this response.
        if (!EmptyUtils.isNullOrEmpty(xrecyclerNavigation)) {
            xrecyclerNavigation.refreshComplete();
            xrecyclerNavigation.loadMoreComplete();
        }
        // An empty page means there is no more data, so the load-more footer is switched off.
        if (EmptyUtils.isNullOrEmpty(storyFloorMoreBean.getItems())) {
            xrecyclerNavigation.setNoMore(true);
        } else {
            xrecyclerNavigation.setNoMore(false);
            storyMusics.addAll(storyFloorMoreBean.getItems());
            comPilationAdapter.notifyDataSetChanged();
            // A partial page also marks the end: if 7 items come back they are appended and no
            // further loading is offered, while exactly 10 keeps load more open.
            if (storyFloorMoreBean.getItems().size() > 0 && storyFloorMoreBean.getItems().size() < 10) {
                xrecyclerNavigation.setNoMore(true);
            }
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Cleared before the request so that page 1 replaces the old items instead of being
        // appended after them.
        storyMusics.clear();
        comPilationAdapter.notifyDataSetChanged();
        initdata();
    }

    @Override
    public void onLoadMore() {
        page++;
        initdata();
    }
}
