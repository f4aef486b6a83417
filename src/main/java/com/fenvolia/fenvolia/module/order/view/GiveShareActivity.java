/*
 * Final step of sending a gift. It shows the chosen story and the user's message from the intent,
 * and the share button sends the order id and message to GiveSharePresenter. When getData reports
 * success, the share panel opens for WeChat, WeChat Moments and QQ with the message as the card's
 * description. A completed share closes the screen.
 */
package com.fenvolia.fenvolia.module.order.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.base.BaseActivity;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.db.download.StoryMusic;
import com.fenvolia.fenvolia.model.GiveShareModel;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.module.order.GiveShareContract;
import com.fenvolia.fenvolia.module.order.Presenter.GiveSharePresenter;
import com.fenvolia.fenvolia.util.GsonUtil;
import com.fenvolia.fenvolia.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * 赠送：付款后把礼物连同留言分享给好友
 */
public class GiveShareActivity extends BaseActivity implements GiveShareContract.GiveShareView, View.OnClickListener {
    private String order_id;
    private String content;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_give_share;
    }

    @Override
    protected void initPresenter() {
        // Requires the storymusic extra, whose name and cover image fill the header.
        StoryMusic music = (StoryMusic) getIntent().getSerializableExtra("storymusic");
        order_id = getIntent().getStringExtra("order_id");
        // The message is both displayed and sent, so the same text appears in the gift request and
        // in the shared card.
        content = getIntent().getStringExtra("content");
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText("赠送好友");
        ((TextView) findViewById(R.id.tv_give_name)).setText(music.getNm());
        ((TextView) findViewById(R.id.tv_give_message)).setText(content);
        Glide.with(this).load(music.getPp()).into((ImageView) findViewById(R.id.image_give_story));
        findViewById(R.id.image_login_back).setOnClickListener(this);
        findViewById(R.id.btn_give_share).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.image_login_back) {
            finish();
        } else {
            // Creates a new presenter on every click. The order id and message are serialized
            // together into one JSON string.
            new GiveSharePresenter(this).giveShare(GsonUtil.GsonString(new GiveShareModel(order_id, content)));
        }
    }

    @Override
    public void getData(Kinds kinds) {
        // Only code 200 continues. Any other reply shows the server message, and the screen stays
        // open for another try.
        if (kinds.getCode() != 200) {
            ToastUtils.showShort(this, kinds.getMessage());
            return;
        }
        UMWeb web = new UMWeb(Constants.WEB);
        web.setTitle(Constants.WEB_TITLE);
        // The card's description is the user's own message from the intent, not a fixed text.
        web.setDescription(content);
        new ShareAction(this).withMedia(web).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                // Only a reported success closes the activity. Errors and cancels leave it open so
                // the user can share again.
                finish();
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
            }
        }).open();
    }
}
