/*
 * Lets the user pick one coupon from a list passed in and returns it to the calling screen.
 * initPresenter reads a CouponBean from the "couponBean" extra and, when it has items, shows them
 * with an adapter that reports each selection through onCheackedClick. The confirm button sends
 * the last selected item back in the "coupon" extra with RESULT_OK and closes the screen. The back
 * button closes without setting a result, and the music button opens the player.
 */
package com.fenvolia.fenvolia.module.buy.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.adapter.AvailableCouponAdapter;
import com.fenvolia.fenvolia.base.BaseActivity;
import com.fenvolia.fenvolia.model.CouponBean;
import com.fenvolia.fenvolia.module.musicplayer.view.MusicPlayerActivity;
import com.fenvolia.fenvolia.util.EmptyUtils;

public class SelectCouponActivity extends BaseActivity implements AvailableCouponAdapter.OnItemCheckedListener {


    @BindView(R.id.btn_coupon_determine)
    Button btnCouponDetermine;
    @BindView(R.id.tv_Available_coupon)
    TextView tvAvailableCoupon;
    @BindView(R.id.recy_coupon)
    RecyclerView recyCoupon;
    @BindView(R.id.image_storylist_back)
    ImageView imageStorylistBack;
    @BindView(R.id.tv_toolbar_storylist_title)
    TextView tvToolbarStorylistTitle;
    @BindView(R.id.image_music)
    ImageView imageMusic;
    /**
     * Last coupon reported by the adapter; it stays null until the user selects one.
     */
    private CouponBean.ItemsBean itemsBean;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_select_coupon;
    }

    @Override
    protected void initPresenter() {
        // Uses the bound views, so it depends on ButterKnife binding having already run.
        tvToolbarStorylistTitle.setText(getResources().getString(R.string.use_coupon));
        CouponBean couponBean = (CouponBean) getIntent().getSerializableExtra("couponBean");
        // When the item list is empty no adapter is set and the list stays blank.
        if (!EmptyUtils.isNullOrEmpty(couponBean.getItems())) {
            recyCoupon.setLayoutManager(new LinearLayoutManager(this));
            AvailableCouponAdapter availableCouponAdapter = new AvailableCouponAdapter(this, R.layout.item_coupon_use, couponBean.getItems());
            recyCoupon.setAdapter(availableCouponAdapter);
            availableCouponAdapter.setOnItemCheckedListener(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.image_storylist_back, R.id.image_music, R.id.btn_coupon_determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_storylist_back:
                finish();
                break;
            case R.id.image_music:
                Intent intent = new Intent(this, MusicPlayerActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_coupon_determine:
                // With no selection the confirm tap does nothing and the screen stays open.
                if(!EmptyUtils.isNullOrEmpty(itemsBean)){
                    // Reuses the launching intent, so the result also carries that intent's
                    // original extras, such as couponBean.
                    Intent intent1 = getIntent();
                    intent1.putExtra("coupon",itemsBean);
                    setResult(RESULT_OK,intent1);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onCheackedClick(CouponBean.ItemsBean itemsBean) {
        // Each selection replaces the previous one, so only the latest is returned.
        this.itemsBean = itemsBean;
    }
}
