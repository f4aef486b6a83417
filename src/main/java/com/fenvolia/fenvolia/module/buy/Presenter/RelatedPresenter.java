/*
 * Loads related recommendations for one item and passes them to a BuyStoryFragment. start builds
 * RelatedService from the logged-in Retrofit client and enqueues the request asynchronously. It
 * forwards a non-empty StoryFloorMoreBean to the fragment's getData. HTTP errors and failures
 * never reach the fragment; failures are only logged.
 */
package com.fenvolia.fenvolia.module.buy.Presenter;

import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.model.StoryFloorMoreBean;
import com.fenvolia.fenvolia.module.buy.RelatedContract;
import com.fenvolia.fenvolia.module.buy.model.BuyService;
import com.fenvolia.fenvolia.module.buy.view.BuyStoryFragment;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RelatedPresenter implements RelatedContract.RelatedPresenter {
    private String TAG = "RelatedPresenter";
    /**
     * The receiver of each successful result. It is set once in the constructor.
     */
    private BuyStoryFragment buyStoryFragment;

    public RelatedPresenter(BuyStoryFragment buyStoryFragment) {
        this.buyStoryFragment = buyStoryFragment;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public void attachView(BaseView mvpview) {

    }

    /**
     * 相关推荐
     * @param pids   商品id
     * @param page   页数
     * @param count  未使用，请求固定取 3 条
     */
    @Override
    public void start(int pids,int page,int count) {
        // Callers get at most the page size sent here, whatever count they pass. page goes through
        // unchanged.
        RetrofitClient
                .getLogingRetrofit()
                .create(BuyService.RelatedService.class)
                .queryDistributeRequest(pids, page, 3)
                .enqueue(new Callback<StoryFloorMoreBean>() {
                    @Override
                    public void onResponse(Call<StoryFloorMoreBean> call, Response<StoryFloorMoreBean> response) {
                        // Non-2xx replies arrive here with a null body and are dropped by this
                        // check, the same as empty results.
                        if (!EmptyUtils.isNullOrEmpty(response.body())) {
                            LogUtil.i(TAG, "相关推荐----------->" + response.body());
                            buyStoryFragment.getData(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<StoryFloorMoreBean> call, Throwable t) {
                        // Only the throwable's message is logged. The fragment keeps its current
                        // data.
                        LogUtil.i(TAG, "错误信息--------------------->" + t.getMessage());
                    }
                });
    }
}
