/*
 * Shows the user's coupons in two swipeable tabs, current and historical, and lets the user redeem
 * a typed coupon code. The Activity acts as the view for ExchangePresenter: the exchange button
 * sends the trimmed code to a presenter, and the outcome comes back through getExchange. A
 * successful exchange clears the input and is broadcast on EventBus. A TextWatcher keeps the clear
 * icon beside the input in step with whether the field holds text.
 */
package com.fenvolia.fenvolia.module.my.view.mycoupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.adapter.NewsFragmentPagerAdapter;
import com.fenvolia.fenvolia.base.BaseActivity;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.module.musicplayer.view.MusicPlayerActivity;
import com.fenvolia.fenvolia.module.my.ExchangeContract;
import com.fenvolia.fenvolia.module.my.Presenter.ExchangePresenter;
import com.fenvolia.fenvolia.util.KeybordS;
import com.fenvolia.fenvolia.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyCouponActivity extends BaseActivity implements ExchangeContract.ExchangeView, TextWatcher {

    @BindView(R.id.news_back)
    ImageView newsBack;
    @BindView(R.id.tv_news_title)
    TextView tvNewsTitle;
    @BindView(R.id.tv_management)
    TextView tvManagement;
    @BindView(R.id.image_toolbarmusic_news)
    ImageView imageToolbarmusicNews;
    @BindView(R.id.news_tab)
    TabLayout newsTab;
    @BindView(R.id.news_pager)
    ViewPager newsPager;
    @BindView(R.id.edit_coupon)
    EditText mEditCoupon;
    @BindView(R.id.btn_exchange)
    Button mBtnExchange;
    @BindView(R.id.line_coupon)
    LinearLayout mLineCoupon;
    @BindView(R.id.view_coupon)
    View mViewCoupon;
    @BindView(R.id.image_exchange)
    ImageView mImageExchange;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_news;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Sets up the toolbar, the coupon input row and the tab pager. Registering the text watcher
     * here means later text changes, including clears, update the clear icon.
     */
    @Override
    protected void initPresenter() {
        tvNewsTitle.setText(getResources().getText(R.string.my_coupon));
        tvManagement.setVisibility(View.GONE);

        imageToolbarmusicNews.setVisibility(View.VISIBLE);
        List<Fragment> fragments=new ArrayList<>();
        CouponFragment fragment = new CouponFragment();
        fragments.add(fragment);
        ExpiredCouponFragment fragment2=new ExpiredCouponFragment();
        fragments.add(fragment2);
        // Tab titles in the same order as the fragments list, so the first title belongs to
        // CouponFragment and the second to ExpiredCouponFragment.
        String[] title={"优惠券","历史优惠券"};
        mEditCoupon.addTextChangedListener(this);
        // Tabs are linked before the adapter is set. TabLayout picks up the adapter set
        // afterwards, so both tabs still appear.
        newsTab.setupWithViewPager(newsPager);
        mViewCoupon.setVisibility(View.VISIBLE);
        mLineCoupon.setVisibility(View.VISIBLE);
        NewsFragmentPagerAdapter newsFragmentPagerAdapter=new NewsFragmentPagerAdapter(getSupportFragmentManager(),fragments,title);
        newsPager.setAdapter(newsFragmentPagerAdapter);
    }

    @OnClick({R.id.news_back, R.id.image_toolbarmusic_news,R.id.btn_exchange,R.id.image_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_exchange:
                // Clearing the text fires onTextChanged with an empty string, which hides this
                // icon again.
                mEditCoupon.setText("");
                break;
            case R.id.btn_exchange:
                // A new presenter is created per click. The code is trimmed but not checked here,
                // so an empty string is still sent. The result arrives in getExchange.
                new ExchangePresenter(this).exchange(mEditCoupon.getText().toString().trim());
                KeybordS.closeKeybord( mEditCoupon, this);
                break;
            case R.id.news_back:
                this.finish();
                break;
            case R.id.image_toolbarmusic_news:
                Intent intent = new Intent(MyCouponActivity.this, MusicPlayerActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Handles the presenter's exchange result. Only a code equal to Constants.RESULT_OK counts as
     * success. Any other code shows the server's message instead.
     */
    @Override
    public void getExchange(Kinds kinds) {
        if (kinds.getCode()==Constants.RESULT_OK){
            mEditCoupon.setText("");
            ToastUtils.showShort(this, getString(R.string.exchangesucce));
            // Posts the same Kinds object so EventBus subscribers can react to a successful
            // exchange.
            EventBus.getDefault().post(kinds);
        }else {
            ToastUtils.showShort(this, kinds.getMessage());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Hidden by default and shown only for non-empty text, e.g. typing one character shows it,
        // deleting it hides it. INVISIBLE keeps its layout space, so the row does not shift.
        mImageExchange.setVisibility(View.INVISIBLE);
        if (s.length()>0){
            mImageExchange.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
