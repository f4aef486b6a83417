/*
 * Abstract base for activities. onCreate registers the instance with ActivityCollector, sets the
 * layout the subclass supplies, binds ButterKnife fields and then calls initPresenter; onDestroy
 * removes it from ActivityCollector.
 */
package com.fenvolia.fenvolia.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.fenvolia.fenvolia.MyApp.AppCache;
import com.fenvolia.fenvolia.service.PlayService;
import com.fenvolia.fenvolia.util.ActivityCollector;

public abstract class BaseActivity extends AppCompatActivity {
    protected abstract int getLayoutID();
    //做一些初始化操作等
    protected abstract void initPresenter();

    /**
     * Tied to the main looper, so runnables posted from any thread run on the UI thread.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean swipeBackEnable = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        // The layout must be set before ButterKnife.bind can find views, and initPresenter comes
        // last so it can use the bound fields.
        setContentView(getLayoutID());
        ButterKnife.bind(this);
        initPresenter();
    }

    /** 播放服务，绑定前为 null */
    public PlayService getPlayService() {
        // Reads AppCache on every call, so it reflects a service set after this activity was
        // created.
        return AppCache.getPlayService();
    }

    /** 是否可以右滑返回 */
    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }
}
