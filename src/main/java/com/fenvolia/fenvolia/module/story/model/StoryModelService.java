/*
 * Declares Retrofit interfaces for the story screens; each method returns a Call for a GET whose
 * relative path is resolved against the Retrofit base URL, with the response converted into the
 * named bean. Most take a QueryMap, so every map entry is sent as a query parameter.
 */
package com.fenvolia.fenvolia.module.story.model;

import com.fenvolia.fenvolia.model.NavigationDetailsBean;
import com.fenvolia.fenvolia.model.NavigationInquireBean;
import com.fenvolia.fenvolia.model.StoryBean;
import com.fenvolia.fenvolia.model.StoryFloorBean;
import com.fenvolia.fenvolia.model.StoryFloorMoreBean;
import com.fenvolia.fenvolia.model.StoryNavigationBean;
import com.fenvolia.fenvolia.model.StoryClassificationBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class StoryModelService {
    public interface StoryClassificationService {
        @GET("hm/floor")
        Call<StoryFloorMoreBean> queryDistributeRequest(@QueryMap Map<String, String> map);
    }
    public interface StoryService {
        @GET("list-roll")
        Call<StoryBean> queryDistributeRequest(@QueryMap Map<String, String> map);
    }
    public interface StoryFloorService{
        /**
         * thubm_wh is fixed in the path and sent together with the map entries, which Retrofit
         * appends after it.
         */
        @GET("list-floor?thubm_wh=345x200")
        Call<StoryFloorBean> queryDistributeRequest(@QueryMap Map<String, String> map);
    }
    public interface StoryNavigationService{
        @GET("list-nav")
        Call<StoryNavigationBean> queryDistributeRequest(@QueryMap Map<String, String> map);
    }
    public interface NavigationDetailsService{
        @GET("hm/list-aps")
        Call<NavigationDetailsBean> getNavigationDetails(@QueryMap Map<String, String> map);
    }
    //全部分类
    public interface ClassificationService{
        @GET("hm/category")
        Call<StoryClassificationBean> queryDistributeRequest();
    }
    public interface NavigationInquireService{
        /**
         * Same path as ClassificationService, narrowed by cids; Retrofit omits a null cids, which
         * makes it the same request.
         */
        @GET("hm/category")
        Call<NavigationInquireBean> getNavigationDetails(@Query("cids") String cids);
    }
}
