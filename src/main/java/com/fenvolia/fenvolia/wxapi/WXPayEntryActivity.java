/*
 * Receives WeChat payment results. The SDK handler is created in onCreate and handles both the
 * starting intent and any intent delivered later to the running activity. For a pay response,
 * onResp posts a PayStatusModel on the default EventBus, with 1 when errCode is ERR_OK and 0 for
 * any other code. The activity finishes after every response, and requests are ignored.
 */
package com.fenvolia.fenvolia.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenvolia.fenvolia.model.PayStatusModel;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付的回调：把结果交给正在支付的页面（1 为支付成功）
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new PayStatusModel(resp.errCode == BaseResp.ErrCode.ERR_OK ? 1 : 0));
        }
        finish();
    }
}
