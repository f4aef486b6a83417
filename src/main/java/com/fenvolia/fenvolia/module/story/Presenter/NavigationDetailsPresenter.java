/*
 * Backs the category details screen with two independent Retrofit requests: a content list fetched
 * by category id, and album details fetched by an id string. Each non-empty response body goes
 * straight to the activity given to the constructor. start also saves the category id in shared
 * preferences, and StoryListPresenter reads it from there when loading later pages. Failures are
 * only logged.
 */
package com.fenvolia.fenvolia.module.story.Presenter;

import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.NavigationDetailsBean;
import com.fenvolia.fenvolia.model.NavigationInquireBean;
import com.fenvolia.fenvolia.module.story.NavigationDetailsContract;
import com.fenvolia.fenvolia.module.story.model.StoryModelService;
import com.fenvolia.fenvolia.module.story.view.NavigationDetailsActivity;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;
import com.fenvolia.fenvolia.util.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NavigationDetailsPresenter implements NavigationDetailsContract.NavigationDetailsPresenter{
    /**
     * Set once in the constructor; attachView never replaces it.
     */
    private NavigationDetailsActivity navigationDetailsActivity;
    private String TAG = "NavigationDetailsPresenter";
    public NavigationDetailsPresenter(NavigationDetailsActivity navigationDetailsActivity) {
        this.navigationDetailsActivity = navigationDetailsActivity;
    }

    /**
     * Empty: nothing is cancelled here, so a callback can still reach the activity after it is
     * finished.
     */
    @Override
    public void onDestory() {

    }

    /**
     * Ignores its argument; the view comes from the constructor instead.
     */
    @Override
    public void attachView(BaseView mvpview) {

    }

    @Override
    public void start(int cid) {
        // Query for the first page: the cid field, pbuy fixed at -1 and count fixed at 10. For
        // example, cid 7 sends cid=7, pbuy=-1, count=10.
        Map<String,String> map = new HashMap<>();
        map.put("cid",""+cid);
        map.put("pbuy","-1");
        map.put("count","10");
        // Stored under key "cid" before the request is sent, so it is saved even if the request
        // fails; StoryListPresenter reads this key back.
        SharedPreferencesUtils.setParam(navigationDetailsActivity,"cid",cid);
        RetrofitClient.getLogingRetrofit().create(StoryModelService.NavigationDetailsService.class)
                .getNavigationDetails(map).enqueue(new Callback<NavigationDetailsBean>() {
            @Override
            public void onResponse(Call<NavigationDetailsBean> call, Response<NavigationDetailsBean> response) {
                // A null or empty body is dropped silently, so the view keeps whatever it showed
                // before.
                if (!EmptyUtils.isNullOrEmpty(response.body())){
                    navigationDetailsActivity.initData(response.body());
                    LogUtil.i(TAG,"专辑内容详情----------->"+response.body().toString());
                }
            }

            @Override
            public void onFailure(Call<NavigationDetailsBean> call, Throwable t) {
                LogUtil.i(TAG,"错误信息----------->"+t.getMessage());
            }
        });
    }

    @Override
    public void Inquire(String ids) {
        // The ids string is passed to the service unchanged.
        RetrofitClient.getLogingRetrofit().create(StoryModelService.NavigationInquireService.class)
                .getNavigationDetails(ids).enqueue(new Callback<NavigationInquireBean>() {
            @Override
            public void onResponse(Call<NavigationInquireBean> call, Response<NavigationInquireBean> response) {
                if (!EmptyUtils.isNullOrEmpty(response.body())){
                    LogUtil.i(TAG,"专辑详情----------->"+response.body().toString());
                    navigationDetailsActivity.InquireData(response.body());
                }
            }

            @Override
            public void onFailure(Call<NavigationInquireBean> call, Throwable t) {
                LogUtil.i(TAG,"错误信息----------->"+t.getMessage());
            }
        });
    }
}
