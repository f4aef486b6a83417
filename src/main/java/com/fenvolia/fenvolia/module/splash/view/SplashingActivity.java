/*
 * Launch screen that renews stored login credentials, asks a presenter for splash pages, and makes
 * sure the playback service is running before opening the main screen. initPresenter picks a
 * refresh or a direct start request; the presenter answers through getrefreshToken or initData,
 * and initData builds the pager. A timer posts a tick each second to the handler, which counts the
 * skip button down and calls pagerstart at zero. checkService runs in parallel with its own
 * fallback, so whichever path fires first opens MainActivity. PlayServiceConnection stores the
 * bound service in AppCache, which both launch paths check.
 */
package com.fenvolia.fenvolia.module.splash.view;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenvolia.fenvolia.MyApp.AppCache;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.adapter.SplashingPagerAdapter;
import com.fenvolia.fenvolia.base.BaseActivity;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.db.schedule.MusicScheduleManager;
import com.fenvolia.fenvolia.model.CodeLogingBean;
import com.fenvolia.fenvolia.model.StartBean;
import com.fenvolia.fenvolia.module.home.view.MainActivity;
import com.fenvolia.fenvolia.module.splash.SplashingContract;
import com.fenvolia.fenvolia.module.splash.presenter.SplashingPrsenterIml;
import com.fenvolia.fenvolia.service.PlayService;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.EncryptionUtils;
import com.fenvolia.fenvolia.util.LogUtil;
import com.fenvolia.fenvolia.util.NetworkUtils;
import com.fenvolia.fenvolia.util.SharedPreferencesUtils;
import com.fenvolia.fenvolia.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SplashingActivity extends BaseActivity implements SplashingContract.SplashingView {
    private final static String TAG = "SplashingActivity";
    private Button button;
    private SplashingPrsenterIml splashingPrsenterIml;
    /**
     * Value of the "splash" preference, default 1, passed as the third argument of every start
     * request. Each path that opens the main screen writes it back as 1.
     */
    private int tp;
    //连接服务
    private PlayServiceConnection mPlayServiceConnection;
    /**
     * Created in initPresenter and cancelled in onDestroy, which assumes initPresenter has already
     * run.
     */
    private Timer timer;
    @BindView(R.id.splashing_Pager)
    ViewPager splashingPager;

    /**
     * Seconds left on the skip button. It only decreases once the pager has set button.
     */
    int i = 3;
    /**
     * 跳过按钮倒计时
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Ticks arrive before the pager exists are ignored, so the countdown starts only after
            // initData. With i = 3, the ticks show 3, 2 and 1, then i reaches 0 and the screen
            // closes about three seconds after the pages appear.
            if (msg.what==200){
                if (button!=null){
                    button.setText("跳过 "+i);
                    i--;
                    if (i==0){
                        pagerstart();
                    }
                }
            }
        }
    };

    @Override
    protected int getLayoutID() {
        return R.layout.activity_splashing;
    }

    @Override
    protected void initPresenter() {
        splashingPrsenterIml = new SplashingPrsenterIml(SplashingActivity.this);
        tp = (Integer) SharedPreferencesUtils.getParam(this,"splash",1);
        setSwipeBackEnable(false);
        // A stored refresh token means the presenter renews credentials first; start is then
        // requested from getrefreshToken instead of here.
        if (!EmptyUtils.isNullOrEmpty((String) SharedPreferencesUtils.getParam(SplashingActivity.this,"refresh_token",""))){
            splashingPrsenterIml.refreshToken();
        }else{
            splashingPrsenterIml.start(0,10,tp);
        }

        initNetWork();
        if (tp==0){

        }
        if (tp==1){
        }
        //设置定时器-------跳过按钮每秒倒计时
        timer = new Timer();
        // The first tick comes after 1000 ms and then one every 1000 ms. Each tick goes through
        // handler so the button is touched on the main thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(200);
            }
        },1000,1000);

        //检查服务
        checkService();

    }

    private void initNetWork() {
        if (NetworkUtils.isNetworkAvailable(this)){
            Log.e(TAG,"-------有网-------");
        }else{
            ToastUtils.showShort(SplashingActivity.this,"网络无连接");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are bound here after super.onCreate, so splashingPager is only usable once
        // onCreate has returned.
        ButterKnife.bind(this);
    }

    @Override
    public void initData(StartBean startBean) {
        initPager(startBean);
    }

    @Override
    public void getrefreshToken(CodeLogingBean codeLogingBean) {
        // Nothing happens if the response has no refresh token.
        if (!EmptyUtils.isNullOrEmpty(codeLogingBean.getRefresh_token())){
            if (codeLogingBean.getCode()==Constants.RESULT_OK){
                // The access key and refresh token are URL-decoded before saving. The client id is
                // stored as received.
                SharedPreferencesUtils.setParam(SplashingActivity.this,"access_key",
                        EncryptionUtils.toURLDecoded(codeLogingBean.getAccess_key()));
                SharedPreferencesUtils.setParam(SplashingActivity.this,"client_id",codeLogingBean.getClient_id());
                SharedPreferencesUtils.setParam(SplashingActivity.this,"refresh_token",
                        EncryptionUtils.toURLDecoded(codeLogingBean.getRefresh_token()));
                splashingPrsenterIml.start(0,10,tp);
            }else{
                // On a failed renewal the session is wiped, including the login flag and cached
                // user data, and no start request is sent from this branch.
                SharedPreferencesUtils.setParam(SplashingActivity.this,"access_key","");
                SharedPreferencesUtils.setParam(SplashingActivity.this,"client_id","");
                SharedPreferencesUtils.setParam(SplashingActivity.this,"refresh_token","");
                SharedPreferencesUtils.setParam(SplashingActivity.this,"isloging",false);
                SharedPreferencesUtils.setParam(SplashingActivity.this,"userMessageModel","");
                // Every saved music schedule entry is removed along with the session.
                MusicScheduleManager musicScheduleManager = new MusicScheduleManager(SplashingActivity.this);
                musicScheduleManager.deleteAll();
            }
        }
    }

    private void initPager(StartBean startBean) {
        if (!EmptyUtils.isNullOrEmpty(startBean.getItems())){
            // Skips building views when the presenter answers after the activity has begun
            // closing.
            if (!isFinishing()){
                List<View>views = new ArrayList<>();
                for (int i=0;i<startBean.getItems().size();i++){
                    View view = LayoutInflater.from(this).inflate(R.layout.pager_splashing,null);
                    // The field is reassigned on every loop, so afterwards it points at the last
                    // page's button. The countdown and the click listener both act on that button
                    // only.
                    button = (Button) view.findViewById(R.id.bt_splashing_pagername);
                    button.setText("跳过 3");
                    ImageView imageView =(ImageView) view.findViewById(R.id.splashing_img);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    // Glide loads each item's picture by its getPic value. FIT_XY stretches it to
                    // fill the page.
                    Glide.with(this).load(startBean.getItems().get(i).getPic()).into(imageView);
                    views.add(view);
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pagerstart();
                        // pagerstart runs first, and this preference write happens even if
                        // pagerstart takes its delayed path.
                        SharedPreferencesUtils.setParam(SplashingActivity.this,"splash",1);
                    }
                });
                SplashingPagerAdapter pagerAdapter = new SplashingPagerAdapter(views);
                splashingPager.setAdapter(pagerAdapter);
                splashingPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        Log.e("TAG", "onPageSelected: -------------->"+position );
                        // The skip button is shown when the last page is selected.
                        if (position==views.size()-1){
                            button.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        }
    }

    private void pagerstart() {
        // If no service instance is cached yet, the service is started and bound, and the main
        // screen waits up to 1000 ms for the connection.
        if (AppCache.getPlayService()==null){
            startService();
            //连接超时
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    bindService();
                    startMainActivity();
                    // Drops every pending runnable on mHandler, including the 5000 ms fallback
                    // queued by checkService, so the main screen is not started twice.
                    mHandler.removeCallbacksAndMessages(null);
                    SharedPreferencesUtils.setParam(SplashingActivity.this,"splash",1);
                    finish();
                }
            },1000);
        }else{
            startMainActivity();
            finish();
        }
    }

    /**
     * 检查服务
     */
    private void checkService() {
        // Fallback path: if the service is not connected, MainActivity still opens after 5000 ms.
        // Otherwise it opens at once and the splash pages are never shown.
        if (AppCache.getPlayService()==null){
            startService();
            //连接超时
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startMainActivity();
                    SharedPreferencesUtils.setParam(SplashingActivity.this,"splash",1);
                    finish();
                }
            },5000);
        }else{
            startMainActivity();
            finish();
            SharedPreferencesUtils.setParam(SplashingActivity.this,"splash",1);
        }

    }

    /**
     * 启动播放服务
     */
    private void startService() {
        Intent intent = new Intent(this,PlayService.class);
        startService(intent);
        //绑定服务
        bindService();
    }

    /**
     * 绑定播放服务
     */
    private void bindService(){
        Intent playIntent = new Intent(this, PlayService.class);
        mPlayServiceConnection = new PlayServiceConnection();
        // BIND_AUTO_CREATE creates the service if needed. Each call replaces
        // mPlayServiceConnection, so onDestroy only unbinds the most recent connection.
        bindService(playIntent, mPlayServiceConnection, Context.BIND_AUTO_CREATE);
    }
    /**
     * 启动主页
     */
    private void startMainActivity() {
        Intent intent = new Intent();
        intent.setClass(SplashingActivity.this, MainActivity.class);
        // Extras from the launching intent are passed on to MainActivity.
        intent.putExtras(getIntent());
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and clears the activities
        // above it, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        if (mPlayServiceConnection != null) {
            unbindService(mPlayServiceConnection);
        }
        timer.cancel();
        // Removing queued ticks and runnables stops them from calling pagerstart or
        // startMainActivity after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 连接播放服务
     */
    private class PlayServiceConnection implements ServiceConnection{

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtil.i("PlayService","---------->onServiceConnected");
            // The binder is cast to PlayService.PlayBinder. Caching the service in AppCache makes
            // later getPlayService checks take the immediate-launch branch.
            PlayService playService = ((PlayService.PlayBinder)service).getService();
            AppCache.setPlayService(playService);

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

}
