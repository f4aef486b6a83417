/*
 * Creates and renames albums on the server for the NewAlbumActivity passed to the constructor.
 * start sends the new album name and passes the Kinds reply to getData. modifyAlbumName sends an
 * album id with the new name and passes its Kinds reply to getkinds. Since both replies are Kinds,
 * they are told apart only by which method receives them. Both calls are asynchronous and log
 * failures without notifying the activity.
 */
package com.fenvolia.fenvolia.module.musicplayer.Presenter;

import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.module.musicplayer.NewAlbumContract;
import com.fenvolia.fenvolia.module.musicplayer.model.MusicService;
import com.fenvolia.fenvolia.module.musicplayer.view.NewAlbumActivity;
import com.fenvolia.fenvolia.module.my.model.MyServices;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewAlbumPresenter implements NewAlbumContract.NewAlbumPresenter {
    private String TAG = NewAlbumPresenter.class.getSimpleName();
    /**
     * Never cleared, since onDestory is empty. A reply that arrives after the activity finishes
     * still calls getData or getkinds on it.
     */
    private NewAlbumActivity newAlbumActivity;

    public NewAlbumPresenter(NewAlbumActivity newAlbumActivity) {
        this.newAlbumActivity = newAlbumActivity;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void attachView(BaseView mvpview) {

    }

    @Override
    public void start(String abn) {
        // abn goes into the request unchanged; an empty or duplicate name is not rejected here.
        RetrofitClient.getLogingRetrofit().create(MusicService.NewAlbumServices.class)
                .queryDistributeRequest(abn).enqueue(new Callback<Kinds>() {
            @Override
            public void onResponse(Call<Kinds> call, Response<Kinds> response) {
                if (!EmptyUtils.isNullOrEmpty(response.body())) {
                    LogUtil.i(TAG, "新建专辑------------>" + response.body().toString());
                    newAlbumActivity.getData(response.body());
                }
            }

            @Override
            public void onFailure(Call<Kinds> call, Throwable t) {
                LogUtil.i(TAG, "错误信息------------>" + t.getMessage());
            }
        });
    }

    //修改专辑名称
    @Override
    public void modifyAlbumName(int ablum_id, String abn) {
        // Renaming uses MyServices.ModifyAlbumName from the my module rather than MusicService.
        // ablum_id and abn are sent in that order, with no check on either.
        RetrofitClient.getLogingRetrofit().create(MyServices.ModifyAlbumName.class)
                .queryDistributeRequest(ablum_id, abn).enqueue(new Callback<Kinds>() {
            @Override
            public void onResponse(Call<Kinds> call, Response<Kinds> response) {
                if (!EmptyUtils.isNullOrEmpty(response.body())) {
                    LogUtil.i(TAG, "修改专辑名称---------->" + response.body().toString());
                    newAlbumActivity.getkinds(response.body());
                }
            }

            @Override
            public void onFailure(Call<Kinds> call, Throwable t) {
                LogUtil.i(TAG, "修改专辑名称错误信息---------->" + t.getMessage());
            }
        });

    }

}
