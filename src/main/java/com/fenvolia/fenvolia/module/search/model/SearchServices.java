/*
 * Retrofit endpoint declarations grouped as nested interfaces; each method's map entries become
 * URL query parameters on a path resolved against the Retrofit base URL.
 */
package com.fenvolia.fenvolia.module.search.model;

import com.fenvolia.fenvolia.model.HotListBean;
import com.fenvolia.fenvolia.model.SearchListBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class SearchServices {

    public interface SearchService {
        @GET("pd/hot-list")
        Call<HotListBean> getSearchData(@QueryMap Map<String, String> params);
    }


    public interface SearchListService {
        @GET("pd/search")
        Call<SearchListBean> getSearchListData(@QueryMap Map<String, String> params);
    }

    public interface SearchResultService {

    }
}
