/*
 * Fetches search results for a list screen: start builds a Retrofit SearchListService, sends the
 * caller's map as GET query parameters, and hands the parsed SearchListBean to the attached
 * fragment. attachView must run before a response arrives, because the callback reads the stored
 * fragment.
 */
package com.fenvolia.fenvolia.module.search.Presenter;

import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.SearchListBean;
import com.fenvolia.fenvolia.module.search.SearchListContract;
import com.fenvolia.fenvolia.module.search.model.SearchServices;
import com.fenvolia.fenvolia.module.search.view.SearchListFragment;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SearchListPresenter implements SearchListContract.SearchPresenter {

    private SearchListFragment searchListFragment;


    @Override
    public void attachView(BaseView mvpview) {
        // The cast means only a SearchListFragment can be attached; any other BaseView throws
        // ClassCastException here.
        searchListFragment = (SearchListFragment) mvpview;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void start(Map<String, String> map) {
        Retrofit retrofit = RetrofitClient.getLogingRetrofit();
        SearchServices.SearchListService searchListService = retrofit.create(SearchServices.SearchListService.class);
        Call<SearchListBean> call = searchListService.getSearchListData(map);
        // enqueue runs the request asynchronously, so start returns at once and the result reaches
        // the fragment later through this callback.
        call.enqueue(new Callback<SearchListBean>() {
            @Override
            public void onResponse(Call<SearchListBean> call, Response<SearchListBean> response) {
                // Retrofit returns a null body for a non-2xx status; only a body that passes this
                // check reaches the fragment, otherwise the view hears nothing.
                if(!EmptyUtils.isNullOrEmpty(response.body())){
                    LogUtil.i("SearchListPresenter", "------------>" + String.valueOf(response.body()));
                    searchListFragment.getSearchListData(response.body());
                }
            }

            @Override
            public void onFailure(Call<SearchListBean> call, Throwable t) {
                LogUtil.i("SearchListPresenter", "------------>" + t.getMessage());
            }
        });
    }

}
