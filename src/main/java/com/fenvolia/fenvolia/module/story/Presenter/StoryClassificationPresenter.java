/*
 * Loads the full category list with one Retrofit call and hands a non-empty body to the attached
 * view's initData. attachView has to be called before start, and onDestory drops the view so a
 * reply arriving after the screen closes is ignored. Network failures are only logged, and the
 * view gets no callback for them.
 */
package com.fenvolia.fenvolia.module.story.Presenter;

import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.StoryClassificationBean;
import com.fenvolia.fenvolia.module.story.StoryClassificationContract;
import com.fenvolia.fenvolia.module.story.model.StoryModelService;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 全部分类
 */
public class StoryClassificationPresenter implements StoryClassificationContract.StoryClassificationPresenter {
    private String TAG = "StoryClassificationPresenter";
    private StoryClassificationContract.StoryClassificationView view;

    @Override
    public void attachView(BaseView view) {
        // The cast is unchecked, so attaching a view of any other type throws ClassCastException
        // here.
        this.view = (StoryClassificationContract.StoryClassificationView) view;
    }

    @Override
    public void onDestory() {
        view = null;
    }

    @Override
    public void start() {
        RetrofitClient.getLogingRetrofit().create(StoryModelService.ClassificationService.class)
                .queryDistributeRequest().enqueue(new Callback<StoryClassificationBean>() {
            @Override
            public void onResponse(Call<StoryClassificationBean> call, Response<StoryClassificationBean> response) {
                // A null or empty body and a detached view both skip the update without any
                // message.
                if (!EmptyUtils.isNullOrEmpty(response.body()) && view != null) {
                    view.initData(response.body());
                }
            }

            @Override
            public void onFailure(Call<StoryClassificationBean> call, Throwable t) {
                LogUtil.i(TAG, "错误信息----------->" + t.getMessage());
            }
        });
    }
}
