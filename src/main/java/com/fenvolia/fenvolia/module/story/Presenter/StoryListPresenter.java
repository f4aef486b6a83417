/*
 * Loads one page of a category's content list and passes the parsed result to the list activity.
 * The category id is not a parameter: it is read from the shared-preferences key that
 * NavigationDetailsPresenter.start writes. Failures are only logged.
 */
package com.fenvolia.fenvolia.module.story.Presenter;

import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.NavigationDetailsBean;
import com.fenvolia.fenvolia.module.story.StoryListContract;
import com.fenvolia.fenvolia.module.story.model.StoryModelService;
import com.fenvolia.fenvolia.module.story.view.StoryListActivity;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;
import com.fenvolia.fenvolia.util.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 分页---presenter
 */

public class StoryListPresenter implements StoryListContract.StoryListPresenter {
    private StoryListActivity storyListActivity;

    /**
     * The activity comes from the constructor; attachView does not set or change it.
     */
    public StoryListPresenter(StoryListActivity storyListActivity) {
        this.storyListActivity = storyListActivity;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void attachView(BaseView mvpview) {

    }

    @Override
    public void start(String pageSize) {
        Map<String,String> map = new HashMap<>();
        // Falls back to 0 if start on the details presenter never stored a cid; the cast assumes
        // the stored value is an Integer.
        int cid = (Integer) SharedPreferencesUtils.getParam(storyListActivity, "cid",0);
        map.put("cid",""+cid);
        // The argument is sent as the "page" field despite its name; the page size stays fixed at
        // 10 by count.
        map.put("page",pageSize);
        map.put("count","10");
        RetrofitClient.getLogingRetrofit().create(StoryModelService.NavigationDetailsService.class)
                .getNavigationDetails(map).enqueue(new Callback<NavigationDetailsBean>() {
            @Override
            public void onResponse(Call<NavigationDetailsBean> call, Response<NavigationDetailsBean> response) {
                // A null or empty body is dropped, so the activity is never told that a page came
                // back with nothing.
                if (!EmptyUtils.isNullOrEmpty(response.body())){
                    storyListActivity.initData(response.body());//内容列表
                }
            }

            @Override
            public void onFailure(Call<NavigationDetailsBean> call, Throwable t) {
                LogUtil.e("StoryListPresenter","错误信息------------"+t.getMessage());
            }
        });
    }
}
