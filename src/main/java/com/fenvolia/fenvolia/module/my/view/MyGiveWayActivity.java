/*
 * Shows the user's giveaway list. initPresenter sets the title, starts a MyGiveWayPresenter with
 * this activity as its view, and opens a progress dialog. The presenter then delivers a MyGiveBean
 * through getdata, which closes the dialog. getdata either fills the RecyclerView with one row per
 * item or shows the empty-state panel. Tapping a row opens GiftDetailsActivity with that row's
 * order id, product name and received-count text. The views are injected by ButterKnife in
 * onCreate; the back button finishes the activity.
 */
package com.fenvolia.fenvolia.module.my.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.base.BaseActivity;
import com.fenvolia.fenvolia.model.MyGiveBean;
import com.fenvolia.fenvolia.module.my.MyGiveWayContract;
import com.fenvolia.fenvolia.module.my.Presenter.MyGiveWayPresenter;
import com.fenvolia.fenvolia.util.DateUtils;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.ProgressRoundUtils;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * Acts as the presenter's view through MyGiveWayContract.MyGiveWayView, and receives results in
 * getdata.
 */
public class MyGiveWayActivity extends BaseActivity implements MyGiveWayContract.MyGiveWayView {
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
    @BindView(R.id.recy_giveaway)
    RecyclerView recyGiveaway;
    @BindView(R.id.music_no_music)
    TextView musicNoMusic;
    @BindView(R.id.image_no_music)
    ImageView imageNoMusic;
    @BindView(R.id.tv_news_album)
    Button tvNewsAlbum;
    @BindView(R.id.relative_no_music)
    RelativeLayout relativeNoMusic;
    /**
     * Set in initPresenter and dismissed in getdata, so getdata needs this to be assigned by the
     * time data arrives.
     */
    private ProgressRoundUtils dialog;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_giveaway;
    }

    @Override
    protected void initPresenter() {
        // Uses the bound title view, so the views must already be bound when this runs.
        tvToolbarStorylistTitle.setText(getResources().getText(R.string.my_giveway));
        MyGiveWayPresenter myGiveWayPresenter = new MyGiveWayPresenter(this);
        // The presenter is kept only in a local variable; the activity holds no reference to it
        // after this method.
        myGiveWayPresenter.start();
        dialog = ProgressRoundUtils.show(this, "正在加载", true, null);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick methods of this activity.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.image_storylist_back, R.id.tv_news_album})
    public void onViewClicked(View view) {
        // The back image finishes the activity. The tv_news_album case takes no action here; the
        // binder also calls the no-argument onViewClicked() for that button.
        switch (view.getId()) {
            case R.id.image_storylist_back:
                finish();
                break;
            case R.id.tv_news_album:
                break;
        }
    }

    @Override
    public void getdata(MyGiveBean myGiveBean) {


        dialog.dismiss();
        // A non-empty item list shows the list and hides the empty panel. Otherwise the reverse
        // happens, with the panel's text, icon and button label set for the no-giveaway case.
        if (!EmptyUtils.isNullOrEmpty(myGiveBean.getItems())) {
            relativeNoMusic.setVisibility(View.GONE);
            recyGiveaway.setVisibility(View.VISIBLE);

            // A new layout manager and adapter are created on every getdata call, so repeated
            // calls replace the list rather than append to it.
            recyGiveaway.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recyGiveaway.setAdapter(new CommonAdapter<MyGiveBean.ItemsBean>(this, R.layout.item_giveaway, myGiveBean.getItems()) {
                @Override
                protected void convert(ViewHolder holder, final MyGiveBean.ItemsBean itemsBean, int position) {


                    Glide.with(MyGiveWayActivity.this).load(itemsBean.getPic_path()).into((ImageView) holder.getView(R.id.image_giveaway));
                    holder.setText(R.id.tv_giveaway_num, itemsBean.getOrder_id());
                    holder.setText(R.id.tv_giveaway_time, DateUtils.getDateToString(itemsBean.getCreated()));
                    holder.setText(R.id.tv_giveaway_name, itemsBean.getPname());
                    // The price is a currency sign followed by the raw amount; an amount of 12.5
                    // shows as "￥12.5".
                    holder.setText(R.id.tv_giveaway_price, "￥" + itemsBean.getAmount());
                    final TextView received = holder.getView(R.id.tv_giveaway_received);
                    // The text is the received quantity and the give quantity joined by "/"
                    // between a fixed prefix and suffix. For received 2 and give 5, "2/5" sits
                    // between them.
                    holder.setText(R.id.tv_giveaway_received, "已领取" + itemsBean.getReceived_quantity() + "/" + itemsBean.getGive_quantity() + "个");

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MyGiveWayActivity.this, GiftDetailsActivity.class);
                            intent.putExtra("order_id", itemsBean.getOrder_id());
                            intent.putExtra("product", itemsBean.getPname());
                            // The extra is read back from the row's TextView rather than rebuilt,
                            // so GiftDetailsActivity gets exactly the text shown, trimmed.
                            intent.putExtra("receive", received.getText().toString().trim());
                            startActivity(intent);
                        }
                    });
                }
            });
        } else {
            // The empty state reuses the shared no-music panel views and changes their text and
            // image for giveaways.
            musicNoMusic.setText(getResources().getText(R.string.no_give_story));
            imageNoMusic.setImageResource(R.drawable.mygive_icon);
            tvNewsAlbum.setText(R.string.guang);
            relativeNoMusic.setVisibility(View.VISIBLE);
            recyGiveaway.setVisibility(View.GONE);

        }
    }

    /**
     * The second handler on tv_news_album; the binder calls it right after onViewClicked(View) on
     * the same click.
     */
    @OnClick(R.id.tv_news_album)
    public void onViewClicked() {

    }
}
