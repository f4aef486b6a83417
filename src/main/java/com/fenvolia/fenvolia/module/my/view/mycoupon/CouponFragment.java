/*
 * Shows the user's available coupons in a vertical XRecyclerView, or a placeholder panel when
 * there are none. initPresenter sets up the placeholder, registers for EventBus events, shows a
 * loading dialog and connects an adapter to itemsBeen. It then asks a new CouponPresenter for
 * COUPON_AVAILABLE. Results arrive in getdata, which appends them to the list and notifies the
 * adapter. A pull-to-refresh, or a Kinds event whose code is RESULT_OK, clears the list and
 * requests the data again. Tapping a coupon opens UseCouponStoryActivity with that item.
 */
package com.fenvolia.fenvolia.module.my.view.mycoupon;

import android.content.Intent;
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
import com.fenvolia.fenvolia.adapter.CouponAdapter;
import com.fenvolia.fenvolia.base.BaseFragment;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.model.CouponBean;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.module.my.CouponContract;
import com.fenvolia.fenvolia.module.my.Presenter.CouponPresenter;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.ProgressRoundUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponFragment extends BaseFragment implements CouponContract.CouponView, CouponAdapter.OnItemClickListener, XRecyclerView.LoadingListener {

    /**
     * The adapter is given this list in initrecy. getdata and onRefresh change it in place and
     * then call notifyDataSetChanged.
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

    private CouponAdapter couponAdapter;
    private ProgressRoundUtils mDialog;//加载LDialog

    /**
     * Uses the bound views, so it must run after the views have been bound.
     */
    @Override
    protected void initPresenter() {
        imageNoMusic.setImageResource(R.drawable.myzb_icon_coupon);
        tvNewsAlbum.setVisibility(View.GONE);//隐藏听下专辑按钮
        musicNoMusic.setText("暂时没有优惠券");

        // Registering is what lets EventUpdataUi receive Kinds events.
        EventBus.getDefault().register(this);

        // The dialog is dismissed in getdata when the first result arrives.
        mDialog = ProgressRoundUtils.show(getActivity(),"正在加载", true, null);
        initrecy();
        initdata();
    }

    private void initdata() {
        // A new presenter is built on every call, including each refresh, and none is kept in a
        // field.
        new CouponPresenter(this).start(Constants.COUPON_AVAILABLE);
    }

    private void initrecy() {
        swipeXrecy.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        couponAdapter = new CouponAdapter(getActivity(), R.layout.item_coupon, itemsBeen);
        swipeXrecy.setAdapter(couponAdapter);
        couponAdapter.setOnItemClickListener(this);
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

        // Runs on every result, refreshes included, so it also dismisses a dialog that is already
        // gone.
        mDialog.dismiss();
        swipeXrecy.refreshComplete();

        // A null or empty item list takes the else branch and shows the placeholder. couponBean
        // itself must not be null.
        if (!EmptyUtils.isNullOrEmpty(couponBean.getItems())) {
            swipeXrecy.setVisibility(View.VISIBLE);
            relativeNoMusic.setVisibility(View.GONE);
            itemsBeen.addAll(couponBean.getItems());

            // A page of 1 to 9 items is taken as the last one. For example, 7 items turns off
            // loading more, while exactly 10 leaves it on.
            if (couponBean.getItems().size()<10 && couponBean.getItems().size()>0){

                swipeXrecy.setNoMore(true);
            }

            couponAdapter.notifyDataSetChanged();
        } else {
            // Nothing is cleared here. On a refresh the list was already emptied before the
            // request.
            swipeXrecy.setVisibility(View.GONE);
            relativeNoMusic.setVisibility(View.VISIBLE);
            couponAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onClick(CouponBean.ItemsBean itemsBean) {

        Intent intent = new Intent(getActivity(),UseCouponStoryActivity.class);
        // The item is passed whole as an extra, so ItemsBean must be Parcelable or Serializable.
        // Its activity value is also added under its own key.
        intent.putExtra("CouponBean",itemsBean);
        intent.putExtra("activity",itemsBean.getActivity());
        startActivity(intent);
    }


    @Override
    public void onRefresh() {

        // The list is cleared before the new request, so the fresh page replaces the old items
        // instead of being appended to them.
        itemsBeen.clear();
        initdata();
    }

    @Override
    public void onLoadMore() {

    }


    /**
     * Priority 1000 lets this subscriber receive the event ahead of lower-priority ones.
     * cancelEventDelivery is allowed only in a POSTING subscriber, and it stops those
     * lower-priority subscribers from getting the same Kinds event.
     */
    @Subscribe(priority = 1000, threadMode = ThreadMode.POSTING)
    public void EventUpdataUi(Kinds kinds) {


        if(kinds.getCode()==Constants.RESULT_OK){

            onRefresh();
            EventBus.getDefault().cancelEventDelivery(kinds);

        }

    }
}
