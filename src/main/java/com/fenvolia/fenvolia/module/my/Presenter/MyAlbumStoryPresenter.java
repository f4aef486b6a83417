/*
 * Fetches and edits a user's album stories for a MyAlbumStoryActivity. start requests one page of
 * stories for an album, and removeStory asks the server to delete stories; both go through the
 * logged-in Retrofit client. Each request runs asynchronously via enqueue. A non-empty reply body
 * is pushed back to the activity given at construction: getData receives the list and getKinds
 * receives the removal result. Failures and empty bodies only reach the log, so the activity gets
 * no call in those cases.
 */
package com.fenvolia.fenvolia.module.my.Presenter;

import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.AlbumStoryListBean;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.module.my.MyAlbumStoryContract;
import com.fenvolia.fenvolia.module.my.model.MyServices;
import com.fenvolia.fenvolia.module.my.view.MyAlbumStoryActivity;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyAlbumStoryPresenter implements MyAlbumStoryContract.MyAlbumStoryPresenter {
    private String TAG = "MyAlbumStoryPresenter";
    /**
     * Activity that receives every result, set once in the constructor and used later from the
     * callbacks, after the request has completed.
     */
    private MyAlbumStoryActivity myAlbumStoryActivity;

    public MyAlbumStoryPresenter(MyAlbumStoryActivity myAlbumStoryActivity) {
        this.myAlbumStoryActivity = myAlbumStoryActivity;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void attachView(BaseView mvpview) {

    }

    @Override
    public void start(String aid, int page, int count) {
        LogUtil.i(TAG,"aid-------->"+aid);
        // aid, page and count go to the service unchanged, so page numbering follows whatever the
        // caller passes.
        RetrofitClient.getLogingRetrofit()
                .create(MyServices.MyAlbumStoryServices.class)
                .queryDistrbuteRequest(aid,page,count)
                .enqueue(new Callback<AlbumStoryListBean>() {
                    @Override
                    public void onResponse(Call<AlbumStoryListBean> call, Response<AlbumStoryListBean> response) {
                        // Retrofit yields a null body for non-2xx responses, so this check also
                        // keeps error replies away from the activity.
                        if(!EmptyUtils.isNullOrEmpty(response.body())){
                            LogUtil.i(TAG,"我的故事专辑------------->"+response.body());
                            myAlbumStoryActivity.getData(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<AlbumStoryListBean> call, Throwable t) {
                        LogUtil.i(TAG,"我的故事专辑错误信息------------->"+t.getMessage());
                    }
                });
    }

    @Override
    public void removeStory(String ac, String aid, String pids) {
        RetrofitClient.getLogingRetrofit()
                .create(MyServices.RemoveUserAlbumStory.class)
                .queryDistributeRequest(ac,aid,pids)
                .enqueue(new Callback<Kinds>() {
                    @Override
                    public void onResponse(Call<Kinds> call, Response<Kinds> response) {
                        // Only a non-empty result is handed to getKinds; a failed or empty delete
                        // leaves the activity unnotified.
                        if(!EmptyUtils.isNullOrEmpty(response.body())){
                            LogUtil.i(TAG,"删除专辑故事信息------------->"+response.body().toString());
                            myAlbumStoryActivity.getKinds(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<Kinds> call, Throwable t) {
                        LogUtil.i(TAG,"错误信息------------->"+t.getMessage());
                    }
                });
    }
}
