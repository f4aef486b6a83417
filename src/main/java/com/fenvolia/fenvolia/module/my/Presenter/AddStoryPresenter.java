/*
 * Loads paged navigation details and submits a story-add request for an AddStoryFragment, using
 * the login Retrofit client for both. Each public call builds one asynchronous request and returns
 * at once. The callback later forwards a non-empty body to the fragment's getdata or addStory.
 * Failures and empty bodies are only logged or dropped, so the fragment hears nothing in those
 * cases.
 */
package com.fenvolia.fenvolia.module.my.Presenter;

import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.model.NavigationDetailsBean;
import com.fenvolia.fenvolia.module.my.AddStoryContract;
import com.fenvolia.fenvolia.module.my.model.MyServices;
import com.fenvolia.fenvolia.module.my.view.addstory.AddStoryFragment;
import com.fenvolia.fenvolia.module.story.model.StoryModelService;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddStoryPresenter implements AddStoryContract.AddStoryPresenter {
    private String TAG = "AddStoryPresenter";
    /**
     * Set once in the constructor and used by both callbacks as the only place results are
     * delivered.
     */
    private AddStoryFragment addStoryFragment;

    public AddStoryPresenter(AddStoryFragment addStoryFragment) {
        this.addStoryFragment = addStoryFragment;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void attachView(BaseView mvpview) {

    }

    @Override
    public void start(int cid, int page) {
        // Every parameter is sent as a string. For cid 3 and page 2 the map holds cid=3, pbuy=-1,
        // count=10, page=2, so each page asks for ten entries.
        Map<String, String> map = new HashMap<>();
        map.put("cid", cid + "");
        map.put("pbuy", "-1");
        map.put("count", "10");
        map.put("page", page + "");
        RetrofitClient.getLogingRetrofit().create(StoryModelService.NavigationDetailsService.class).getNavigationDetails(map).enqueue(new Callback<NavigationDetailsBean>() {
            @Override
            public void onResponse(Call<NavigationDetailsBean> call, Response<NavigationDetailsBean> response) {
                // Retrofit leaves body() null for non-success HTTP codes, so such replies never
                // reach the fragment.
                if (!EmptyUtils.isNullOrEmpty(response.body())) {
                    addStoryFragment.getdata(response.body());
                    LogUtil.i(TAG, "导航内容详情----------->" + response.body().toString());
                }
            }

            @Override
            public void onFailure(Call<NavigationDetailsBean> call, Throwable t) {
                LogUtil.i(TAG, "错误信息----------->" + t.getMessage());
            }
        });
    }

    @Override
    public void addStory(String ac, String aid, String pid) {
        LogUtil.i(TAG, "---------->ac:" + ac + "------->aid:" + aid + "----------->" + pid);
        // The service takes aid first and ac second, the reverse of this method's parameter order,
        // so the arguments are passed as aid, ac, pid to match that signature.
        RetrofitClient.getLogingRetrofit().create(MyServices.RemoveObtainUserAblum.class).queryDistributeRequest(aid, ac, pid).enqueue(new Callback<Kinds>() {
            @Override
            public void onResponse(Call<Kinds> call, Response<Kinds> response) {

                if (!EmptyUtils.isNullOrEmpty(response.body())) {
                    LogUtil.i(TAG, "添加故事信息---------->" + response.body().toString());

                    addStoryFragment.addStory(response.body());
                }
            }

            @Override
            public void onFailure(Call<Kinds> call, Throwable t) {
                LogUtil.i(TAG, "添加故事错误信息---------->" + t.getMessage());
            }
        });
    }
}
