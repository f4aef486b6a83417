/*
 * Drives the search screen's two requests for the fragment passed to the constructor: start asks
 * the hot-list endpoint for five entries and passes the HotListBean to GetData, while initdata
 * sends a caller-built query map to the search endpoint and passes the SearchListBean to listdata.
 * Both create their service from RetrofitClient.getLogingRetrofit, run asynchronously with
 * enqueue, forward only bodies that pass EmptyUtils.isNullOrEmpty, and only log failures.
 */
package com.fenvolia.fenvolia.module.search.Presenter;

import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.HotListBean;
import com.fenvolia.fenvolia.model.SearchListBean;
import com.fenvolia.fenvolia.module.search.SearchContract;
import com.fenvolia.fenvolia.module.search.model.SearchServices;
import com.fenvolia.fenvolia.module.search.view.SearchFragment;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SearchPresenter implements SearchContract.SearchPresenter {
    private String TAG = "SearchPresenter";

    private SearchFragment searchFragment;

    /**
     * The view comes from here, not from attachView, which stores nothing; the fragment must be
     * non-null by the time a response arrives, or the callback throws.
     */
    public SearchPresenter(SearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }


    @Override
    public void onDestory() {

    }

    @Override
    public void attachView(BaseView mvpview) {

    }


    @Override
    public void start() {
        Map<String, String> map = new HashMap<>();
        // Fixed query, so the request becomes pd/hot-list?hot_count=5.
        map.put("hot_count","5");

        Retrofit retrofit = RetrofitClient.getLogingRetrofit();
        SearchServices.SearchService searchService = retrofit.create(SearchServices.SearchService.class);
        // Each call to start builds a fresh service and request; two quick calls give two
        // independent responses, each delivered to GetData in whatever order they finish.
        Call<HotListBean> call = searchService.getSearchData(map);
        call.enqueue(new Callback<HotListBean>() {
            @Override
            public void onResponse(Call<HotListBean> call, Response<HotListBean> response) {
                if (!EmptyUtils.isNullOrEmpty(response.body())) {
                    LogUtil.i(TAG, "搜索信息--------------->" + response.body().toString());
                    searchFragment.GetData(response.body());
                }
            }


            @Override
            public void onFailure(Call<HotListBean> call, Throwable t) {
                LogUtil.i(TAG, "错误信息--------------->" + t.getMessage());
            }
        });
    }

    @Override
    public void initdata(Map<String, String> map) {
        Retrofit retrofit = RetrofitClient.getLogingRetrofit();
        SearchServices.SearchListService searchListService = retrofit.create(SearchServices.SearchListService.class);
        Call<SearchListBean> call = searchListService.getSearchListData(map);
        call.enqueue(new Callback<SearchListBean>() {
            @Override
            public void onResponse(Call<SearchListBean> call, Response<SearchListBean> response) {
                // Unlike start, the body is logged before the emptiness check, so a null body
                // appears in the log as the text null.
                LogUtil.i(TAG, "------------>" + String.valueOf(response.body()));
                if (!EmptyUtils.isNullOrEmpty(response.body())) {
                    searchFragment.listdata(response.body());
                }
            }

            @Override
            public void onFailure(Call<SearchListBean> call, Throwable t) {
                LogUtil.i(TAG, "------------>" + t.getMessage());
            }
        });
    }
}
