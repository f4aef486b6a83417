/*
 * Drives the story fragment with three independent requests: hot items, navigation and floors.
 * Each one sends the same base parameter map through the default Retrofit client, and a non-empty
 * body is passed to the matching fragment method. The fragment comes only from attachView, so it
 * must be attached before any response arrives. A failure is logged and the Throwable itself is
 * posted on the default EventBus. The three responses can arrive in any order.
 */
package com.fenvolia.fenvolia.module.story.Presenter;

import android.content.Context;
import android.util.Log;

import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.StoryBean;
import com.fenvolia.fenvolia.model.StoryFloorBean;
import com.fenvolia.fenvolia.model.StoryNavigationBean;
import com.fenvolia.fenvolia.module.story.StoryContract;
import com.fenvolia.fenvolia.module.story.model.BaseMap;
import com.fenvolia.fenvolia.module.story.model.StoryModelService;
import com.fenvolia.fenvolia.module.story.view.StoryFragment;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoryPresenter implements StoryContract.StoryPresenter {

    /**
     * Null until attachView runs; every onResponse dereferences it.
     */
    private StoryFragment storyFragment;
    private Context context;

    private static String TAG = "StoryPresenter";

    /**
     * Only keeps the context; the fragment still has to be supplied through attachView.
     */
    public StoryPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void attachView(BaseView view) {
        // The cast throws ClassCastException if the view passed in is not a StoryFragment.
        storyFragment = (StoryFragment) view;
    }

    @Override
    public void getData() {
        // Uses the default client, unlike the details and list presenters, which use
        // getLogingRetrofit.
        RetrofitClient.getDefaultRetrofit().create(StoryModelService.StoryService.class)
                .queryDistributeRequest(BaseMap.getBaseMap())
                .enqueue(new Callback<StoryBean>() {
                    @Override
                    public void onResponse(Call<StoryBean> call, Response<StoryBean> response) {
                        // An empty result is skipped here, so the fragment is never called with
                        // it.
                        if (!EmptyUtils.isNullOrEmpty(response.body())) {
                            Log.e(TAG, "onResponse: ------getData------->" + String.valueOf(response.body()));
                            storyFragment.getData(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<StoryBean> call, Throwable t) {
                        LogUtil.i(TAG, "Error--getData-" + t.getMessage());
                        // Any EventBus subscriber registered for Throwable or a supertype gets the
                        // failure, so that subscriber is where the error is shown.
                        EventBus.getDefault().post(t);
                    }
                });
    }

    @Override
    public void getNavigation() {
        RetrofitClient.getDefaultRetrofit().create(StoryModelService.StoryNavigationService.class)
                .queryDistributeRequest(BaseMap.getBaseMap())
                .enqueue(new Callback<StoryNavigationBean>() {
                    @Override
                    public void onResponse(Call<StoryNavigationBean> call, Response<StoryNavigationBean> response) {
                        // Same empty-body rule as getData: the fragment only receives non-empty
                        // navigation data.
                        if (!EmptyUtils.isNullOrEmpty(response.body())){
                            LogUtil.e(TAG,"-----getNavigation----->"+response.body().toString());
                            storyFragment.getNavigation(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<StoryNavigationBean> call, Throwable t) {
                        LogUtil.i(TAG,"Error----getNavigation"+t.getMessage());
                        EventBus.getDefault().post(t);
                    }
                });
    }

    @Override
    public void getFloor() {
        // Same request shape as the other two methods; only the service interface and the result
        // type differ.
        RetrofitClient.getDefaultRetrofit().create(StoryModelService.StoryFloorService.class)
                .queryDistributeRequest(BaseMap.getBaseMap())
                .enqueue(new Callback<StoryFloorBean>() {
                    @Override
                    public void onResponse(Call<StoryFloorBean> call, Response<StoryFloorBean> response) {
                        if (!EmptyUtils.isNullOrEmpty(response.body())){
                            LogUtil.i(TAG,"--------getfloor----->"+String.valueOf(response.body()));
                            storyFragment.getFloor(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<StoryFloorBean> call, Throwable t) {
                        LogUtil.i(TAG,"Error--StoryFloorBean-"+t.getMessage());
                        // Posted the same way as the other failures, so a subscriber cannot tell
                        // from the event type which request failed.
                        EventBus.getDefault().post(t);
                    }
                });
    }
}
