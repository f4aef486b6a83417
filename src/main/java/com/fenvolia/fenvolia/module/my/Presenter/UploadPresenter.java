/*
 * Uploads a picture file as a multipart form part through the login Retrofit client. The server's
 * reply is broadcast on the default EventBus instead of being passed to a view. Because no view is
 * held, any subscriber registered for Kinds events receives the result, and a subscriber that
 * registers after the reply arrives misses it.
 */
package com.fenvolia.fenvolia.module.my.Presenter;

import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.module.my.UploadContract;
import com.fenvolia.fenvolia.module.my.model.MyServices;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadPresenter implements UploadContract.UploadPresenter {

    private String TAG = "UploadPresenter";
    @Override
    public void onDestory() {

    }

    @Override
    public void attachView(BaseView mvpview) {

    }

    @Override
    public void uploadImage(File file) {

        // File.length returns 0 for a missing file, so a bad path shows up here as a zero length
        // before the upload fails in onFailure.
        LogUtil.i(TAG,"------length----->"+file.length());
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"),file);
        MultipartBody.Part picturePart =
                MultipartBody.Part.createFormData("ppl_avatar", file.getName(), fileBody);
        RetrofitClient.getLogingRetrofit().create(MyServices.UploadImage.class)
                .queryDistributeRequest(picturePart).enqueue(new Callback<Kinds>() {
            @Override
            public void onResponse(Call<Kinds> call, Response<Kinds> response) {
                if (!EmptyUtils.isNullOrEmpty(response.body())) {
                    LogUtil.i(TAG, "上传头像--------->" + response.body());
                    EventBus.getDefault().post(response.body());
                }

            }

            @Override
            public void onFailure(Call<Kinds> call, Throwable t) {
                LogUtil.i(TAG, "错误信息--------->" + t.getMessage()+"------code"+t.toString());
            }
        });
    }
}
