/*
 * Submits feedback text with attached files as one multipart POST through OkGo and reports a
 * successful result to the FeedbackActivity. A progress dialog is shown before the request and
 * dismissed in both the success and error callbacks. The JSON reply is parsed into Kinds with Gson
 * and forwarded only when its code equals Constants.RESULT_OK.
 */
package com.fenvolia.fenvolia.module.my.Presenter;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.fenvolia.fenvolia.base.BaseView;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.module.my.FeedbackContract;
import com.fenvolia.fenvolia.module.my.view.FeedbackActivity;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;
import com.fenvolia.fenvolia.util.ProgressRoundUtils;

import java.io.File;
import java.util.List;

public class FeedBackPresenter implements FeedbackContract.FeedbackPresenter {
    private String TAG = "FeedBackPresenter";
    private FeedbackActivity feedbackActivity;

    public FeedBackPresenter(FeedbackActivity feedbackActivity) {
        this.feedbackActivity = feedbackActivity;
    }


    @Override
    public void onDestory() {

    }

    @Override
    public void attachView(BaseView mvpview) {

    }

    @Override
    public void start(List<File> files, String feedback) {
        final ProgressRoundUtils show = ProgressRoundUtils.show(feedbackActivity, "正在提交", true, null);

        // Tagging the request with the activity lets OkGo cancel it by that tag.
        OkGo.<String>post("http://api.storyapp.example/ppl/api/us/feed-back").tag(feedbackActivity)
                .params("ppl_message", feedback)
                .addFileParams("ppl_pic", files)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Dismissing first means the dialog closes even if the Gson parse below
                        // throws on a body that is not valid JSON.
                        show.dismiss();
                        Gson gson = new Gson();
                        Kinds kinds = gson.fromJson(response.body(), Kinds.class);
                        if (!EmptyUtils.isNullOrEmpty(kinds)) {
                            LogUtil.i(TAG, "意见反馈----------->" + response.body());
                            // Replies with any other code are logged but never reach the activity.
                            if (kinds.getCode() == Constants.RESULT_OK) {
                                feedbackActivity.getdata(kinds);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        show.dismiss();
                        // The error body may be null here, in which case the log line ends in the
                        // text null.
                        LogUtil.i(TAG, "错误信息--------->" + response.body());
                    }
                });

    }
}
