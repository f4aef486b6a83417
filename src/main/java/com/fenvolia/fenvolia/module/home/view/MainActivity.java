/*
 * Hosts the app's two main screens in one frame and switches them from a bottom tab bar. It also
 * offers an update when the server reports a newer version, and exits on a double back press.
 * initPresenter registers this activity on the default EventBus, asks MainPresenter for version
 * info, adds the story fragment and attaches the tab listener. Tab changes then run through
 * onTabSelected, which hides every fragment created so far and shows the chosen one. The
 * presenter's answer comes back through getVersion and may open the update dialog. onDestroy
 * removes the EventBus registration made in initPresenter.
 */
package com.fenvolia.fenvolia.module.home.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.base.BaseActivity;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.model.Type;
import com.fenvolia.fenvolia.model.VersionBean;
import com.fenvolia.fenvolia.module.home.MainContract;
import com.fenvolia.fenvolia.module.home.Presenter.MainPresenter;
import com.fenvolia.fenvolia.module.my.view.MyFragment;
import com.fenvolia.fenvolia.module.story.view.StoryFragment;
import com.fenvolia.fenvolia.service.DownAPKService;
import com.fenvolia.fenvolia.util.AppVersionUtil;
import com.fenvolia.fenvolia.util.LogUtil;
import com.fenvolia.fenvolia.util.ToastUtils;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnTabSelectListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */

public class MainActivity extends BaseActivity implements MainContract.MainView, OnTabSelectListener {

    @BindView(R.id.main_fm)
    FrameLayout mainFm;
    @BindView(R.id.bottomBar)
    BottomBar bottomBar;

    /**
     * Each fragment is created at most once and then only hidden or shown, so it keeps its state
     * across tab switches; myFragment stays null until its tab is first picked.
     */
    private StoryFragment storyFragment;
    private MyFragment myFragment;
    /**
     * Time in milliseconds of the last back press that showed the exit hint. It starts at 0, so
     * the first press is always more than 2000 ms after it and only shows the hint.
     */
    private long firstTime = 0;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initPresenter() {

        // The matching unregister happens in onDestroy; without it the default bus would keep a
        // reference to this finished activity.
        EventBus.getDefault().register(this);

        MainPresenter mainPresenter = new MainPresenter(this);
        mainPresenter.getVersion(Constants.VERSION);

        // The story fragment is added here, so when onTabSelected later gets the story tab,
        // storyFragment is already set and is only shown, not added a second time.
        inittransaction();
        bottomBar.setOnTabSelectListener(this);
        setSwipeBackEnable(false);
    }

    private void inittransaction() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        storyFragment = new StoryFragment();
        transaction.add(R.id.main_fm, storyFragment).commit();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * 事件：回到主页
     *
     * @param type
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventHome(Type type) {

        // Events with any other type string are ignored here.
        if (type.getType().equals("home")) {
            // Clicking the first tab goes through the bar's normal selection, so onTabSelected
            // does the fragment switch.
            bottomBar.getTabAtPosition(0).performClick();
        }

    }

    //隐藏组件
    private void FragmentHide(FragmentTransaction transaction) {
        // The null checks are needed because myFragment only exists after its tab has been chosen.
        if (storyFragment != null) {
            transaction.hide(storyFragment);
        }
        if (myFragment != null) {
            transaction.hide(myFragment);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: with presses at t and t+1500 the app exits; with presses at t and t+2500
            // the second press only shows the hint again and moves firstTime to t+2500.
            if (System.currentTimeMillis() - firstTime > 2000) {//如果两次按键时间间隔大于2000毫秒，则不退出
                ToastUtils.showShort(this, "再按一次退出程序");
                firstTime = System.currentTimeMillis();//更新firstTime
            } else {//两次按键小于2秒时，退出应用
                finish();
                System.exit(0);
            }
            // Back presses are consumed here in both branches, so the default back handling never
            // runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onTabSelected(@IdRes int tabId) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Both fragments are hidden first, so only the one shown below is visible. An unknown
        // tabId leaves both hidden.
        FragmentHide(transaction);

        switch (tabId) {
            case R.id.tab_recents://故事页面

                if (storyFragment == null) {

                    storyFragment = new StoryFragment();
                    transaction.add(R.id.main_fm, storyFragment);

                }
                transaction.show(storyFragment);
                break;
            case R.id.tab_nearby://个人中心
                if (myFragment == null) {
                    myFragment = new MyFragment();
                    transaction.add(R.id.main_fm, myFragment);
                }
                transaction.show(myFragment);

                break;
        }
        // This still commits after the activity's state has been saved, but the change can then be
        // lost if the activity is recreated.
        transaction.commitAllowingStateLoss();

    }

    @Override
    public void getVersion(VersionBean versionBean) {
        // Nothing happens unless the server's code equals Constants.RESULT_OK.
        if (versionBean.getCode() == Constants.RESULT_OK) {
            try {

                // The dialog opens only if the installed version code is lower than the server's,
                // for example 5 < 6. For equal or higher codes nothing is shown. Any exception on
                // this path is printed and dropped.
                if (AppVersionUtil.getVersionCode(this) < versionBean.getVersion_code()) {//判断版本更新
                    DownloadNewVersion(versionBean.getMessage(), versionBean.getPgk_down_url(), versionBean.getVersion_name());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 新版本下载弹窗
     *
     * @param vDesc  版本简介
     * @param appUrl 版本地址
     */
    private void DownloadNewVersion(String vDesc, final String appUrl, String desc) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(vDesc)
                .setTitle("发现新版本" + desc)
                .setCancelable(false)
                .setNegativeButton("暂不更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        Toast.makeText(MainActivity.this, "后台下载", Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(MainActivity.this, DownAPKService.class);
                        final String substring = appUrl;
                        LogUtil.e("appUrl", appUrl);
                        intent.putExtra("appUrl",substring);
                        // The download runs in DownAPKService, which reads the URL from the
                        // "appUrl" extra; this activity does not wait for it.
                        startService(intent);

                        dialog.dismiss();
                    }

                }).show();
    }


}
