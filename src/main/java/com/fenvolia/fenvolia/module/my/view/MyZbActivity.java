/*
 * Shows the user's Z币 balance screen and a full-screen popup listing Z币 transactions, with
 * MyZbTransactionPresenter doing the requests and calling back into this view. initPresenter
 * builds a JSON request from stored credentials, starts the presenter and shows a progress dialog.
 * getdata then closes the dialog and writes the balance. Tapping the transaction row first builds
 * the popup and then asks for records, so gettransaction can fill the popup's list or its empty
 * view. onRestart repeats initPresenter, so the balance is reloaded whenever the activity comes
 * back to the foreground.
 */
package com.fenvolia.fenvolia.module.my.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.base.BaseActivity;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.model.TransactionBean;
import com.fenvolia.fenvolia.model.UserMessageModel;
import com.fenvolia.fenvolia.model.UseridBean;
import com.fenvolia.fenvolia.module.loging.view.AgreementActivity;
import com.fenvolia.fenvolia.module.musicplayer.view.MusicPlayerActivity;
import com.fenvolia.fenvolia.module.my.MyZbContract;
import com.fenvolia.fenvolia.module.my.Presenter.MyZbTransactionPresenter;
import com.fenvolia.fenvolia.module.recharge.view.RechargeActivity;
import com.fenvolia.fenvolia.util.CustomPopupWindow;
import com.fenvolia.fenvolia.util.DateUtils;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.ProgressRoundUtils;
import com.fenvolia.fenvolia.util.SharedPreferencesUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * description: Z币页面
 */

public class MyZbActivity extends BaseActivity implements View.OnClickListener,MyZbContract.MyZbView {
    @BindView(R.id.image_storylist_back)
    ImageView imageStorylistBack;
    @BindView(R.id.tv_toolbar_storylist_title)
    TextView tvToolbarStorylistTitle;
    @BindView(R.id.image_music)
    ImageView imageMusic;
    @BindView(R.id.tv_zb_conut)
    TextView tvZbConut;
    @BindView(R.id.btn_zb_recharge)
    Button btnZbRecharge;
    @BindView(R.id.tv_zb_protocol)
    TextView tvZbProtocol;
    @BindView(R.id.relative_transaction_record)
    RelativeLayout relativeTransactionRecord;

    /**
     * Progress dialog created in initPresenter and closed in getdata, whatever the response holds.
     */
    private ProgressRoundUtils show;//加载等待
    private String TAG = "MyZbActivity";
    /**
     * A new popup is built on every tap of the transaction row, and this field keeps only the
     * latest one, which onClick dismisses.
     */
    private CustomPopupWindow customPopupWindow;
    private MyZbTransactionPresenter myZbTransactionPresenter;
    /**
     * lineNoTransaction and recyclerView belong to the latest popup; they stay null until
     * initPopwindow has run at least once.
     */
    private LinearLayout lineNoTransaction;
    private RecyclerView recyclerView;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_myzb;
    }

    /**
     * Each call makes a fresh presenter, request and progress dialog, so calling it again from
     * onRestart reloads the balance rather than reusing old state.
     */
    @Override
    protected void initPresenter() {
        //初始化数据
        myZbTransactionPresenter = new MyZbTransactionPresenter(this);
        //网络请求用户信息
        Gson gson = new Gson();
        // The request holds the stored access_key passed through MyFragment.shaEncrypt, plus
        // client_id; both come from SharedPreferences and fall back to "" when not saved.
        String read_userinfo = gson.toJson(new UseridBean(MyFragment.shaEncrypt((String) SharedPreferencesUtils.getParam(MyZbActivity.this, "access_key", "")),
                (String) SharedPreferencesUtils.getParam(MyZbActivity.this, "client_id", "")));
        myZbTransactionPresenter.start(read_userinfo);
        //显示加载
        show = ProgressRoundUtils.show(this, "正在加载", true, null);

        tvToolbarStorylistTitle.setText(getResources().getText(R.string.myzb));
        imageMusic.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //申请UnBinder
        ButterKnife.bind(this);
    }



    /**
     * Handles clicks on the activity's own views; the music icon and its animated twin both open
     * the player.
     */
    @OnClick({R.id.image_storylist_back, R.id.image_music, R.id.image_music_animation, R.id.btn_zb_recharge, R.id.tv_zb_protocol, R.id.relative_transaction_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_zb_recharge:
                Intent intent = new Intent(this, RechargeActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_zb_protocol:
                Intent protocol = new Intent(this, AgreementActivity.class);
                // AgreementActivity gets the Z币 protocol constant and a fixed title through these
                // two extras.
                protocol.putExtra("protocol", Constants.ZCOIN);
                protocol.putExtra("title", "Z币协议");
                startActivity(protocol);
                break;
            case R.id.relative_transaction_record:
                // The popup must be built before the request, because gettransaction writes into
                // the popup views found here.
                initPopwindow();
                //请求交易记录
                myZbTransactionPresenter.gettransaction();
                break;
            case R.id.image_storylist_back:
                finish();
                break;
            case R.id.image_music:
            case R.id.image_music_animation:
                Intent music = new Intent(this, MusicPlayerActivity.class);
                startActivity(music);
                break;
        }
    }

    /**
     * 交易记录PopWindow
     */
    private void initPopwindow() {
        // Full-screen, focusable popup that closes when the user taps outside it.
        customPopupWindow =
                new CustomPopupWindow.Builder(this)
                        .setContentView(R.layout.popwindow_transaction_record)
                        .setwidth(WindowManager.LayoutParams.MATCH_PARENT)
                        .setheight(WindowManager.LayoutParams.MATCH_PARENT)
                        .setOutSideCancel(true)
                        .setFouse(true)
                        .builder();
        lineNoTransaction = (LinearLayout) customPopupWindow.getItemView(R.id.line_no_transaction);
        recyclerView = (RecyclerView) customPopupWindow.getItemView(R.id.recy_transtion);
        ImageView back = (ImageView) customPopupWindow.getItemView(R.id.image_storylist_back);
        TextView tv_title = (TextView) customPopupWindow.getItemView(R.id.tv_toolbar_storylist_title);
        ImageView image_music = (ImageView) customPopupWindow.getItemView(R.id.image_music);
        image_music.setVisibility(View.VISIBLE);

        tv_title.setText("交易记录");

        // These popup views reuse the toolbar IDs, but ButterKnife bound only the activity's
        // copies, so their clicks go to onClick instead of onViewClicked.
        back.setOnClickListener(this);
        image_music.setOnClickListener(this);
        // Shown at offset 0,0 with no gravity, so it covers the screen from the top-left corner.
        customPopupWindow.showAtLocation(R.layout.activity_myzb, Gravity.NO_GRAVITY, 0, 0);

    }


    /**
     * Handles clicks inside the popup only; back closes the popup and leaves the activity open.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //关闭界面
            case R.id.image_storylist_back:
                customPopupWindow.dismiss();
                break;
            case R.id.image_music:
                Intent intent = new Intent(MyZbActivity.this, MusicPlayerActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Called by the presenter with the user info response; the balance changes only for a
     * non-empty model whose code equals Constants.RESULT_OK.
     */
    @Override
    public void getdata(UserMessageModel userMessageModel) {
        //关闭等待样式
        show.dismiss();
        //刷新视图界面
        if (!EmptyUtils.isNullOrEmpty(userMessageModel)) {
            if (userMessageModel.getCode() == Constants.RESULT_OK) {
                //Z币余额
                tvZbConut.setText("" + userMessageModel.getItems().get(0).getCo());
            }
        }
    }

    /**
     * Toggles the popup between the list and the "no transactions" view; a null or empty item list
     * shows the empty view.
     */
    @Override
    public void gettransaction(TransactionBean transactionBean) {
        /**
         * 判断当前转入交易记录是否为空
         */
        if (!EmptyUtils.isNullOrEmpty(transactionBean.getItems())){
            lineNoTransaction.setVisibility(View.GONE);//暂无交易记录内容隐藏
            recyclerView.setVisibility(View.VISIBLE);//RecycleView显示
            // A new layout manager and adapter are set on every response, replacing whatever list
            // the popup showed before.
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(new CommonAdapter<TransactionBean.ItemsBean>(MyZbActivity.this, R.layout.item_transaction_record, transactionBean.getItems()) {
                @Override
                protected void convert(ViewHolder holder, final TransactionBean.ItemsBean o, final int position) {
                    holder.setText(R.id.tv_transaction_name, o.getPname());
                    // created is turned into readable text by DateUtils before display.
                    holder.setText(R.id.tv_transaction_time, DateUtils.getDateToString(o.getCreated()));
                    // amount is shown as plain text with no sign or unit added.
                    holder.setText(R.id.tv_transaction_zb,"" + o.getAmount());
                }
            });
        }else {
            lineNoTransaction.setVisibility(View.VISIBLE);//暂无交易记录内容显示
            recyclerView.setVisibility(View.GONE);//RecycleView隐藏
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs the full load again, including a new progress dialog, so a balance changed
        // elsewhere (for example after recharging) appears on return.
        initPresenter();
    }
}
