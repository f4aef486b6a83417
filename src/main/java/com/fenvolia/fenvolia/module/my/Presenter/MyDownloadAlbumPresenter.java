/*
 * Loads and removes downloaded items for DownloadAlbumFragment through the shared login Retrofit
 * client. start and remove each enqueue one asynchronous call and return at once. A reply with a
 * body goes to the fragment's getData or getKinds, and a failure is only logged. The fragment
 * passed to the constructor is the only view, and no other state is kept between calls.
 */
package com.fenvolia.fenvolia.module.my.Presenter;

import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.model.MyDownLoadBean;
import com.fenvolia.fenvolia.module.my.MyDownloadAlbumContract;
import com.fenvolia.fenvolia.module.my.model.MyServices;
import com.fenvolia.fenvolia.module.my.view.mydownload.DownloadAlbumFragment;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyDownloadAlbumPresenter implements MyDownloadAlbumContract.MyDownloadAlbumPresenter{
    /**
     * Set only by the constructor; attachView does not replace it, and onDestory does not clear
     * it.
     */
    private DownloadAlbumFragment downloadAlbumFragment;
    private final String TAG="MyDownloadAlbumPresenter";

    public MyDownloadAlbumPresenter(DownloadAlbumFragment downloadAlbumFragment) {
        this.downloadAlbumFragment = downloadAlbumFragment;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void attachView(BaseView mvpview) {

    }

    /**
     * tp is passed to the download service unchanged. Replies to overlapping calls reach getData
     * in the order they arrive, not the order they were requested.
     */
    @Override
    public void start(int tp) {
        RetrofitClient.getLogingRetrofit()
                .create(MyServices.MyDownload.class)
                .queryDistributeRequest(tp)
                .enqueue(new Callback<MyDownLoadBean>() {
                    @Override
                    public void onResponse(Call<MyDownLoadBean> call, Response<MyDownLoadBean> response) {
                            // Retrofit returns a null body for a non-2xx status; such a reply is
                            // dropped here without a call to the fragment.
                            if(!EmptyUtils.isNullOrEmpty(response.body())){
                                LogUtil.i(TAG,"我的下载专辑------->"+response.body().toString());
                                downloadAlbumFragment.getData(response.body());
                            }
                    }

                    @Override
                    public void onFailure(Call<MyDownLoadBean> call, Throwable t) {
                        LogUtil.i(TAG,"我的下载--错误信息----------->"+t.getMessage());
                    }
                });
    }

    /**
     * The album id and the item ids go as two separate string arguments, unchanged. The reply goes
     * to getKinds, and start is not called again, so no reload follows from here.
     */
    @Override
    public void remove(String aid, String pids) {
        RetrofitClient.getLogingRetrofit()
                .create(MyServices.RemoveDownloadService.class)
                .queryDistributeRequest(aid,pids)
                .enqueue(new Callback<Kinds>() {
                    @Override
                    public void onResponse(Call<Kinds> call, Response<Kinds> response) {
                        if(!EmptyUtils.isNullOrEmpty(response.body())){
                            LogUtil.i(TAG,"删除专辑----------->"+response.body().toString());
                            downloadAlbumFragment.getKinds(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<Kinds> call, Throwable t) {
                        LogUtil.i(TAG,"删除专辑--错误信息----------->"+t.getMessage());
                    }
                });
    }
}
