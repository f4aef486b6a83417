/*
 * Entry screen offering phone login, registration or WeChat login. Each of the first two buttons
 * opens its own activity and closes this one. The WeChat icon asks the UMeng share SDK for the
 * user's profile. umAuthListener receives the result, packs the profile fields into a WeixinModel
 * and serializes it to JSON with Gson. It then passes that JSON to WeixinPersenter and closes the
 * screen.
 */
package com.fenvolia.fenvolia.module.loging.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenvolia.fenvolia.MyApp.MyApp;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.base.BaseActivity;
import com.fenvolia.fenvolia.model.WeixinModel;
import com.fenvolia.fenvolia.module.loging.Presenter.WeixinPersenter;
import com.fenvolia.fenvolia.util.LogUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 登陆页面
 */
public class LogingActivity extends BaseActivity {
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.image_weixing)
    ImageView imageWeixing;
    private ProgressDialog dialog;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_loging;
    }

    @Override
    protected void initPresenter() {
        dialog = new ProgressDialog(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.btn_login, R.id.btn_register, R.id.image_weixing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                Intent loginPhone = new Intent(this, LoginPhoneActivity.class);
                // An empty "type" extra marks a plain login entry for LoginPhoneActivity.
                loginPhone.putExtra("type","");
                startActivity(loginPhone);
                // Finishing here removes the entry screen from the back stack, so Back from the
                // next screen does not return to it.
                this.finish();
                break;
            case R.id.btn_register:
                Intent intent = new Intent(this, LogingRegisterActivity.class);
                startActivity(intent);
                this.finish();
                break;
            case R.id.image_weixing:
                UMShareConfig umShareConfig = new UMShareConfig();
                // Requires authorization before the profile is returned, so getPlatformInfo goes
                // through the WeChat auth step instead of using a cached grant.
                umShareConfig.isNeedAuthOnGetUserInfo(true);
                UMShareAPI umShareAPI = UMShareAPI.get(this);
                umShareAPI.setShareConfig(umShareConfig);
                umShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
        }
    }

    //微信第三方登陆回调接口
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // Keys missing from the SDK map come back as null and go into the model as null.
            String openid = map.get("openid");
            String unionid = map.get("unionid");
            String name = map.get("name");
            String city = map.get("city");
            String prvinice = map.get("province");
            String country = map.get("country");
            String gender = map.get("gender");
            String iconurl = map.get("iconurl");
            // The constructor takes iconurl before gender, unlike the order the values are read
            // above.
            WeixinModel weixinModel = new WeixinModel(openid, unionid, name, city, prvinice, country, iconurl, gender);
            Gson gson = new Gson();
            String json = gson.toJson(weixinModel);
            WeixinPersenter weixinPersenter = new WeixinPersenter(json);
            weixinPersenter.start();
            // Closes the screen right after starting the presenter, without waiting for its
            // result.
            LogingActivity.this.finish();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Toasts use the application context rather than this activity.
            Toast.makeText(MyApp.mContext, "失败：" + throwable.getMessage(), Toast.LENGTH_LONG).show();
            LogUtil.i("LogingActivity", "失败--->" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(MyApp.mContext, "取消了", Toast.LENGTH_LONG).show();
        }
    };


}
