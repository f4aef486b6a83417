/*
 * Shows who has received a gift order and lets the user share the gift again. Setup reads the
 * order id and two labels from the launching intent, binds an adapter to the receivers list, and
 * asks GiftDetailsPresenter for that order, whose data comes back through getdata. The share
 * button sends the order id to the presenter. Only a reply with code 200 in shareData opens the
 * share panel for WeChat, WeChat Moments and QQ.
 */
package com.fenvolia.fenvolia.module.my.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.base.BaseActivity;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.model.GiftDetailsBean;
import com.fenvolia.fenvolia.model.GiveShareModel;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.module.my.GiftDetailsContract;
import com.fenvolia.fenvolia.module.my.Presenter.GiftDetailsPresenter;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.GsonUtil;
import com.fenvolia.fenvolia.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 赠送详情：谁领取了礼物，再次分享
 */
public class GiftDetailsActivity extends BaseActivity implements GiftDetailsContract.GiftDetailsView, View.OnClickListener {
    /**
     * Handed to the adapter once and refilled in place by getdata, so the adapter always reads
     * this same list object.
     */
    private final List<GiftDetailsBean.ItemsBean> receivers = new ArrayList<>();
    private GiftDetailsPresenter giftDetailsPresenter;
    private RecyclerView recyclerView;
    /**
     * Read once from the intent and reused for the first load and for every re-share request.
     */
    private String order_id;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_gift_details;
    }

    @Override
    protected void initPresenter() {
        // All view setup runs before the presenter starts, so the adapter is already attached when
        // getdata first runs.
        order_id = getIntent().getStringExtra("order_id");
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText("赠送详情");
        ((TextView) findViewById(R.id.tv_gift_product)).setText(getIntent().getStringExtra("product"));
        ((TextView) findViewById(R.id.tv_gift_receive)).setText(getIntent().getStringExtra("receive"));
        findViewById(R.id.image_login_back).setOnClickListener(this);
        findViewById(R.id.btn_gift_share).setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter binds each receiver row from three fields: the avatar image loaded with
        // Glide, the nickname and the creation time.
        recyclerView.setAdapter(new CommonAdapter<GiftDetailsBean.ItemsBean>(this, R.layout.item_gift_receiver, receivers) {
            @Override
            protected void convert(ViewHolder holder, GiftDetailsBean.ItemsBean itemsBean, int position) {
                Glide.with(GiftDetailsActivity.this).load(itemsBean.getAvatar()).into((ImageView) holder.getView(R.id.image_receiver));
                holder.setText(R.id.tv_receiver_name, itemsBean.getNickname());
                holder.setText(R.id.tv_receiver_time, itemsBean.getCreated());
            }
        });
        giftDetailsPresenter = new GiftDetailsPresenter(this);
        giftDetailsPresenter.start(order_id);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.image_login_back) {
            finish();
        } else {
            // Any click other than back lands here, and only the share button is wired besides
            // back. The order id is sent with an empty content string, serialized to JSON.
            giftDetailsPresenter.giveshare(GsonUtil.GsonString(new GiveShareModel(order_id, "")));
        }
    }

    @Override
    public void getdata(GiftDetailsBean dataBean) {
        // Cleared before the code check, so a failed or empty response shows an empty list instead
        // of stale receivers.
        receivers.clear();
        if (dataBean.getCode() == Constants.RESULT_OK && !EmptyUtils.isNullOrEmpty(dataBean.getItems())) {
            receivers.addAll(dataBean.getItems());
        }
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void shareData(Kinds bean) {
        // Any code other than 200 only shows the server's message, and no share panel opens.
        if (bean.getCode() != 200) {
            ToastUtils.showShort(this, bean.getMessage());
            return;
        }
        // The shared card is built only from the fixed link, title and description constants, so
        // nothing specific to this order goes into it.
        UMWeb web = new UMWeb(Constants.WEB);
        web.setTitle(Constants.WEB_TITLE);
        web.setDescription(Constants.WEB_LB);
        new ShareAction(this).withMedia(web).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ).open();
    }
}
