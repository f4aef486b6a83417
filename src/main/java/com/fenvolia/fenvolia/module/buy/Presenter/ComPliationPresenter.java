/*
 * Loads the story list of a compilation with OkHttpUtils and passes it to a CompilationFragment.
 * start rewrites the given URL to use one large page with the chosen sort order. It then parses
 * the JSON reply with Gson and calls the fragment's getData only when the result is non-empty.
 * Errors are only logged, so the fragment gets no callback on failure.
 */
package com.fenvolia.fenvolia.module.buy.Presenter;

import com.google.gson.Gson;
import com.fenvolia.fenvolia.model.StoryFloorMoreBean;
import com.fenvolia.fenvolia.module.buy.view.CompilationFragment;
import com.fenvolia.fenvolia.network.okhttputils.OkHttpUtils;
import com.fenvolia.fenvolia.network.okhttputils.callback.StringCallback;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ComPliationPresenter {
    private String TAG = "ComPliationPresenter";
    private CompilationFragment compilationFragment;

    public ComPliationPresenter(CompilationFragment compilationFragment) {
        this.compilationFragment = compilationFragment;
    }

    /**
     * url must not be null, because replace is called on it. orderby is sent under the key sortby,
     * and page goes out unchanged.
     */
    public void start(String url, String page, String orderby) {
        Map<String, String> params = new HashMap<>();
        params.put("sortby", orderby);
        params.put("page", page);
        params.put("count", "10000");
        // 去掉链接里原有的 count，改用上面的 count 参数
        String requestUrl = url.replace("&count=10", "");
        OkHttpUtils.get().url(requestUrl)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtil.i(TAG,"错误信息-------->"+e.getMessage());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson=new Gson();
                        StoryFloorMoreBean storyFloorMoreBean = gson.fromJson(response,StoryFloorMoreBean.class);
                        // The fragment is called only if the parsed bean passes this check. Gson
                        // returns null for an empty reply body.
                        if(!EmptyUtils.isNullOrEmpty(storyFloorMoreBean)){
                            LogUtil.i(TAG,"专辑故事-------->"+storyFloorMoreBean.toString());
                           compilationFragment.getData(storyFloorMoreBean);
                        }


                    }
                });
    }

}
