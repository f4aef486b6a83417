/*
 * Lists the user's expired coupons in a vertical XRecyclerView, or shows a placeholder panel when
 * there are none. initPresenter sets up the placeholder, creates one ExpiredCouponPresenter that
 * is kept for later requests, connects an adapter to itemsBeen and asks for COUPON_EXPIRED.
 * Results come back through getdata, which appends them and notifies the adapter. A
 * pull-to-refresh clears the list and asks again. There is no loading dialog, no item click and no
 * event subscription.
 */
package com.fenvolia.fenvolia.module.my.view.mycoupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.adapter.ExpiredCouponAdapter;
import com.fenvolia.fenvolia.base.BaseFragment;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.model.CouponBean;
import com.fenvolia.fenvolia.module.my.CouponContract;
import com.fenvolia.fenvolia.module.my.Presenter.ExpiredCouponPresenter;
import com.fenvolia.fenvolia.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

public class ExpiredCouponFragment extends BaseFragment implements CouponContract.CouponView, XRecyclerView.LoadingListener {

    /**
     * This is the list the adapter receives in initrecy. It is changed in place by getdata and
     * onRefresh, followed by notifyDataSetChanged.
     */
    private List<CouponBean.ItemsBean> itemsBeen = new ArrayList<>();

    @BindView(R.id.music_no_music)
    TextView musicNoMusic;
    @BindView(R.id.image_no_music)
    ImageView imageNoMusic;
    @BindView(R.id.tv_news_album)
    Button tvNewsAlbum;
    @BindView(R.id.relative_no_music)
    RelativeLayout relativeNoMusic;
    @BindView(R.id.btn_story_add)
    Button btnStoryAdd;
    @BindView(R.id.swipe_xrecy)
    XRecyclerView swipeXrecy;

    private ExpiredCouponPresenter expiredCouponPresenter;
    private ExpiredCouponAdapter expiredCouponAdapter;

    @Override
    protected void initPresenter() {
        imageNoMusic.setImageResource(R.drawable.myzb_icon_coupon);
        tvNewsAlbum.setVisibility(View.GONE);//隐藏听下专辑按钮
        musicNoMusic.setText("暂时没有优惠券");

        // The presenter must exist before initdata runs, because initdata uses this field.
        expiredCouponPresenter=new ExpiredCouponPresenter(this);
        initrecy();
        initdata();
    }

    private void initdata() {
        // Every request, refreshes included, goes through the same presenter instance.
        expiredCouponPresenter.start(Constants.COUPON_EXPIRED);
    }

    private void initrecy() {
        swipeXrecy.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        expiredCouponAdapter = new ExpiredCouponAdapter(getActivity(), R.layout.item_coupon, itemsBeen);
        swipeXrecy.setAdapter(expiredCouponAdapter);
        swipeXrecy.setLoadingListener(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_download_story;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void getdata(CouponBean couponBean) {
        // Ends the pull-to-refresh indicator whether or not any coupons came back.
        swipeXrecy.refreshComplete();

        // A null or empty item list shows the placeholder. couponBean itself must not be null.
        if (!EmptyUtils.isNullOrEmpty(couponBean.getItems())) {
            swipeXrecy.setVisibility(View.VISIBLE);
            relativeNoMusic.setVisibility(View.GONE);
            itemsBeen.addAll(couponBean.getItems());

            // Fewer than 10 items counts as the last page. For example, 4 items turns off loading
            // more, while 10 items keeps it on.
            if (couponBean.getItems().size()<10 && couponBean.getItems().size()>0){

                swipeXrecy.setNoMore(true);
            }
            expiredCouponAdapter.notifyDataSetChanged();

        } else {
            swipeXrecy.setVisibility(View.GONE);
            relativeNoMusic.setVisibility(View.VISIBLE);
            expiredCouponAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {

        // Clearing first lets the refreshed results replace the old ones instead of being added
        // after them.
        itemsBeen.clear();
        initdata();

    }

    @Override
    public void onLoadMore() {
    }

}
