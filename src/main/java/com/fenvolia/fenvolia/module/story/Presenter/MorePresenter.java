/*
 * Fetches JSON from a caller-supplied URL as soon as the presenter is built. Gson parses the body
 * into a MoreBean, which goes to the activity's getData.
 */
package com.fenvolia.fenvolia.module.story.Presenter;

import android.os.Build;
import android.support.annotation.RequiresApi;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fenvolia.fenvolia.model.MoreBean;
import com.fenvolia.fenvolia.module.story.view.MoreActivity;
import com.fenvolia.fenvolia.util.LogUtil;

/**
 * 往期
 */

public class MorePresenter {
    private final String TAG = "MorePresenter";
    private MoreActivity moreActivity;

    /**
     * The request starts inside the constructor, so each new MorePresenter issues one GET; there
     * is no way to refetch from the same instance.
     */
    public MorePresenter(MoreActivity moreActivity,String url) {
        this.moreActivity = moreActivity;
        start(url);
    }

    private void start(String url){
        LogUtil.i(TAG,"更多数据--------->"+url);
        // Only onSuccess is overridden, so the activity hears nothing when a request fails.
        OkGo.get(url)
                .execute(new StringCallback() {

                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        MoreBean moreBean = gson.fromJson(response.body(), MoreBean.class);
                        moreActivity.getData(moreBean);
                        LogUtil.i(TAG,"更多数据--------->"+moreBean.toString());

                    }


                });
    }
}
