/*
 * Shows the stories tied to one coupon and opens the buy screen when a row is tapped.
 * initPresenter reads the toolbar title and a CouponBean.ItemsBean from the launching intent,
 * builds the list, then asks UseCouponPresenter for data using the coupon's code. The presenter
 * answers through getdata, which appends to storyMusics, the list the adapter shows.
 * Pull-to-refresh empties that list and repeats the same request.
 */
package com.fenvolia.fenvolia.module.my.view.mycoupon;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.ArrowRefreshHeader;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.base.BaseActivity;
import com.fenvolia.fenvolia.db.download.StoryMusic;
import com.fenvolia.fenvolia.model.CouponBean;
import com.fenvolia.fenvolia.model.MoreBean;
import com.fenvolia.fenvolia.module.buy.view.BuyActivity;
import com.fenvolia.fenvolia.module.my.Presenter.UseCouponPresenter;
import com.fenvolia.fenvolia.module.my.UseCouponContract;
import com.fenvolia.fenvolia.util.DpUtils;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券使用页
 */
public class UseCouponStoryActivity extends BaseActivity implements UseCouponContract.UseCouponView, XRecyclerView.LoadingListener {

    @BindView(R.id.image_storylist_back)
    ImageView imageStorylistBack;
    @BindView(R.id.tv_toolbar_storylist_title)
    TextView tvToolbarStorylistTitle;
    @BindView(R.id.image_music)
    ImageView imageMusic;
    @BindView(R.id.image_story_list_share)
    ImageView imageStoryListShare;
    @BindView(R.id.xrecycler_navigation)
    XRecyclerView xrecyclerNavigation;
    private UseCouponPresenter useCouponPresenter;
    /**
     * This list is shared with the adapter; it is changed only by getdata and onRefresh, and the
     * adapter is told after additions.
     */
    private List<StoryMusic> storyMusics = new ArrayList<>();
    private CommonAdapter commonAdapter;
    /**
     * initdata dereferences this object, so the launching intent must carry a "CouponBean" extra.
     */
    private CouponBean.ItemsBean itemsBean;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_navigation_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initPresenter() {
        useCouponPresenter = new UseCouponPresenter(this);
        Intent intent = getIntent();
        String activity = intent.getStringExtra("activity");
        tvToolbarStorylistTitle.setText(activity);

        // The cast needs the extra to be a CouponBean.ItemsBean; any other Serializable type fails
        // here.
        itemsBean = (CouponBean.ItemsBean) intent.getSerializableExtra("CouponBean");
        // The adapter is set up before the request starts, so getdata always has a commonAdapter
        // to notify.
        initrecy();

        initdata();

    }

    private void initdata() {
        // The coupon code is the only request parameter; the results come back later through
        // getdata.
        useCouponPresenter.start(itemsBean.getCode());
    }

    private void initrecy() {
        xrecyclerNavigation.setRefreshHeader(new ArrowRefreshHeader(this));
        xrecyclerNavigation.setLoadingMoreProgressStyle(4);
        xrecyclerNavigation.setRefreshProgressStyle(4);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        xrecyclerNavigation.setLayoutManager(manager);
        // This activity receives both pull-to-refresh and load-more events from the list.
        xrecyclerNavigation.setLoadingListener(this);
        commonAdapter = new CommonAdapter<StoryMusic>(this, R.layout.item_story_list, storyMusics) {
            @Override
            protected void convert(ViewHolder holder, final StoryMusic storyMusic, int position) {
                // Row layout params can be reused, so the margins are set on every bind: 15dp left
                // and right, 5dp top, 0 bottom.
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                layoutParams.setMargins(DpUtils.dp2px(UseCouponStoryActivity.this, 15), DpUtils.dp2px(UseCouponStoryActivity.this, 5), DpUtils.dp2px(UseCouponStoryActivity.this, 15), DpUtils.dp2px(UseCouponStoryActivity.this, 0));
                holder.itemView.setLayoutParams(layoutParams);
                Glide.with(UseCouponStoryActivity.this).load(storyMusic.getPp()).placeholder(R.drawable.rectangle_three).into((ImageView) holder.getView(R.id.image_story_list));
                holder.setText(R.id.tv_story_list_title, storyMusic.getNm());
                holder.setText(R.id.tv_story_list_content, storyMusic.getLb());
                // Appending an empty string turns the count into the String that setText expects.
                holder.setText(R.id.tv_story_list_count, storyMusic.getAbc() + "");
                TextView tv_story_list_count = holder.getView(R.id.tv_story_list_count);
                // Context.getDrawable(int) needs API 21, so on older devices the count shows
                // without its icon.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Drawable drawable = getDrawable(R.drawable.icon_search_compilation);
                    tv_story_list_count.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }

                holder.setText(R.id.tv_story_list_play_count, storyMusic.getVes() + "");
                // storyMusic is final so that this listener opens the buy screen for the row it
                // was bound with.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initBuyActivity(storyMusic);
                    }
                });
            }
        };
        xrecyclerNavigation.setAdapter(commonAdapter);
    }

    private void initBuyActivity(StoryMusic storyMusic) {
        Intent intent = new Intent(this, BuyActivity.class);
        // The whole StoryMusic object is passed to BuyActivity under the key "story".
        intent.putExtra("story", storyMusic);
        startActivity(intent);
    }

    @Override
    public void getdata(MoreBean moreBean) {
        // The refresh header is stopped first, so it stops even when the response has no items.
        xrecyclerNavigation.refreshComplete();
        // A null or empty item list leaves the rows as they are and skips the notify.
        if (!EmptyUtils.isNullOrEmpty(moreBean.getItems())) {
            storyMusics.addAll(moreBean.getItems());
            // For example, a reply of 30 items turns on setNoMore, while a reply of 100 or more
            // items does not.
            if (moreBean.getItems().size() > 0 && moreBean.getItems().size() < 100) {
                xrecyclerNavigation.setNoMore(true);
            }
            commonAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        // The list is cleared before the request, so the refreshed results replace the old rows
        // instead of being added to them.
        storyMusics.clear();
        initdata();
    }

    @Override
    public void onLoadMore() {


    }

    /**
     * The back icon closes this screen.
     */
    @OnClick(R.id.image_storylist_back)
    public void onViewClicked() {
        finish();
    }
}
