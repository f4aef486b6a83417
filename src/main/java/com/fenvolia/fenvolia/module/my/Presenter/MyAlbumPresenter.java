/*
 * Loads the user's album list for MyAlbumActivity and removes albums from it through the shared
 * login Retrofit client. start and remove each enqueue one asynchronous call and return at once. A
 * reply with a body later goes to the activity's getData or getkinds, while a failure is only
 * logged. Nothing is kept between calls apart from the activity passed to the constructor.
 */
package com.fenvolia.fenvolia.module.my.Presenter;

import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.AlbumListBean;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.module.my.MyAlbumContract;
import com.fenvolia.fenvolia.module.my.model.MyServices;
import com.fenvolia.fenvolia.module.my.view.MyAlbumActivity;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyAlbumPresenter implements MyAlbumContract.MyAlbumPresenter {
    private String TAG = "MyAlbumPresenter";
    /**
     * Set only by the constructor, because attachView ignores its argument.
     */
    private MyAlbumActivity myAlbumActivity;

    public MyAlbumPresenter(MyAlbumActivity myAlbumActivity) {
        this.myAlbumActivity = myAlbumActivity;
    }

    /**
     * Leaves enqueued calls running, so their callbacks can still reach myAlbumActivity
     * afterwards.
     */
    @Override
    public void onDestory() {

    }

    @Override
    public void attachView(BaseView mvpview) {

    }

    @Override
    public void start() {
        RetrofitClient.getLogingRetrofit()
                .create(MyServices.ObtainUserAblumList.class)
                .queryDistributeRequest()
                .enqueue(new Callback<AlbumListBean>() {
                    @Override
                    public void onResponse(Call<AlbumListBean> call, Response<AlbumListBean> response) {
                        // A null body, which Retrofit returns for a non-2xx status, is skipped
                        // without telling the activity.
                        if(!EmptyUtils.isNullOrEmpty(response.body())){
                            LogUtil.i(TAG,"我的专辑----------->"+response.body().toString());
                            myAlbumActivity.getData(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<AlbumListBean> call, Throwable t) {
                        LogUtil.i(TAG,"错误信息----------->"+t.getMessage());
                    }
                });
    }

    /**
     * aids goes to the remove service as one string, unchanged, so joining several ids is the
     * caller's job. The reply goes to getkinds, and start is not called again here, so the list is
     * not reloaded by this method.
     */
    @Override
    public void remove(String aids) {
        RetrofitClient.getLogingRetrofit()
                .create(MyServices.RemoveUserAlbum.class)
                .queryDistributeRequest(aids)
                .enqueue(new Callback<Kinds>() {
                    @Override
                    public void onResponse(Call<Kinds> call, Response<Kinds> response) {
                        if(!EmptyUtils.isNullOrEmpty(response.body())){
                            LogUtil.i(TAG,"删除专辑数据------>"+response.body().toString());
                            myAlbumActivity.getkinds(response.body());
                        }

                    }

                    @Override
                    public void onFailure(Call<Kinds> call, Throwable t) {
                        LogUtil.i(TAG,"删除专辑错误信息------>"+t.getMessage());
                    }
                });
    }
}
