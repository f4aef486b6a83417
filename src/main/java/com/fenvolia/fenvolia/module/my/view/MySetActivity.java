/*
 * Drives the account settings screen: it shows and clears the cache size, checks for a newer app
 * version, opens password change or reset screens, binds and unbinds phone and WeChat accounts,
 * and logs the user out. Clicks on the main layout go to onViewClicked, while views inside the
 * popups go to onClick. Server work is delegated to LogoutPresenter, which reports back through
 * the LogoutView callbacks such as getdata, IsSetpsw and getVersion. The user model passed in with
 * the intent is read at item index 0 throughout. EventBus is registered in initPresenter and
 * unregistered in onDestroy so the two subscriber methods can receive bind and unbind results.
 */
package com.fenvolia.fenvolia.module.my.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okserver.OkDownload;
import com.fenvolia.fenvolia.MyApp.MyApp;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.base.BaseActivity;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.db.schedule.MusicScheduleManager;
import com.fenvolia.fenvolia.model.BaseCodeBean;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.model.MyCodeModel;
import com.fenvolia.fenvolia.model.UserMessageModel;
import com.fenvolia.fenvolia.model.VersionBean;
import com.fenvolia.fenvolia.model.WeixinModel;
import com.fenvolia.fenvolia.model.WxUnbind;
import com.fenvolia.fenvolia.module.loging.view.VerificationActivity;
import com.fenvolia.fenvolia.module.my.LogoutContract;
import com.fenvolia.fenvolia.module.my.Presenter.LogoutPresenter;
import com.fenvolia.fenvolia.module.my.view.myset.BindPhoneActivity;
import com.fenvolia.fenvolia.module.my.view.myset.ReplacePhoneActivity;
import com.fenvolia.fenvolia.service.DownAPKService;
import com.fenvolia.fenvolia.util.CustomPopupWindow;
import com.fenvolia.fenvolia.util.DataCleanManager;
import com.fenvolia.fenvolia.util.AppVersionUtil;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;
import com.fenvolia.fenvolia.util.ProgressRoundUtils;
import com.fenvolia.fenvolia.util.RegularUtils;
import com.fenvolia.fenvolia.util.ScreenUtils;
import com.fenvolia.fenvolia.util.SharedPreferencesUtils;
import com.fenvolia.fenvolia.util.ToastUtils;
import com.fenvolia.fenvolia.view.dialog.DialogInterface;
import com.fenvolia.fenvolia.view.dialog.NormalAlertDialog;
import com.fenvolia.fenvolia.view.dialog.NormalSelectionDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Arrays;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MySetActivity extends BaseActivity implements View.OnClickListener, LogoutContract.LogoutView {


    /**
     * Account binding popup, built anew each time the binding row is tapped; the back button
     * inside it dismisses it through onClick.
     */
    private CustomPopupWindow customPopupWindow;
    /**
     * Comes from the "personaldata" intent extra; every read calls getItems().get(0), so it must
     * be non-null and hold at least one item before any click handler runs.
     */
    private UserMessageModel userMessageModel;
    private LogoutPresenter logoutPresenter;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_set_check_updata)
    TextView tvSetCheckUpdata;
    @BindView(R.id.tv_clear_cache)
    TextView tvClearCache;
    @BindView(R.id.image_login_back)
    ImageView imageLoginBack;
    @BindView(R.id.relative_set_account_binding)
    RelativeLayout relativeSetAccountBinding;
    @BindView(R.id.relative_set_change_password)
    RelativeLayout relativeSetChangePassword;
    @BindView(R.id.relative_set_clear_cache)
    RelativeLayout relativeSetClearCache;
    @BindView(R.id.relative_set_check_updata)
    RelativeLayout relativeSetCheckUpdata;
    @BindView(R.id.relative_set_onppl)
    RelativeLayout relativeSetOnppl;
    @BindView(R.id.relative_set_push_message)
    RelativeLayout relativeSetPushMessage;
    @BindView(R.id.btn_cancle_loggin)
    Button btnCancleLoggin;
    /**
     * newpsw and pswagain are assigned only in initsetview, so they exist only after the
     * set-password popup has been built.
     */
    private EditText newpsw;  //新密码
    private EditText pswagain; //再次输入新密码
    private CustomPopupWindow setpsw;
    private Button button;
    /**
     * Progress dialog created in EventUnBind and dismissed in Unbundled; Unbundled relies on
     * EventUnBind having set it first.
     */
    private ProgressRoundUtils dialog;

    ///第三方
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // Each value is looked up by key in the returned map; a missing key puts null into
            // that WeixinModel field.
            String openid = map.get("openid");
            String unionid = map.get("unionid");
            String name = map.get("name");
            String city = map.get("city");
            String prvinice = map.get("province");
            String country = map.get("country");
            String gender = map.get("gender");
            String iconurl = map.get("iconurl");

            // The arguments follow the constructor's order, where iconurl comes before gender,
            // unlike the order in which they were read.
            WeixinModel weixinModel = new WeixinModel(openid, unionid, name, city, prvinice, country, iconurl, gender);
            Gson gson = new Gson();
            String json = gson.toJson(weixinModel);
            logoutPresenter.bindweixin(json);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // The application context is used for the toast, so it does not depend on this
            // activity still being shown.
            Toast.makeText(MyApp.mContext, "失败：" + throwable.getMessage(), Toast.LENGTH_LONG).show();
            LogUtil.i("LogingActivity", "失败--->" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(MyApp.mContext, "取消了", Toast.LENGTH_LONG).show();

        }
    };


    @Override
    protected int getLayoutID() {
        return R.layout.activity_set;
    }

    /**
     * Registers this activity on EventBus so EventBind and EventUnBind receive events, creates the
     * presenter, reads the user model and fills in the cache size label.
     */
    @Override
    protected void initPresenter() {
        EventBus.getDefault().register(this);

        tvToolbarTitle.setText("设置");

        logoutPresenter = new LogoutPresenter(this);
        // The cast assumes the "personaldata" extra was stored as a UserMessageModel.
        userMessageModel = (UserMessageModel) getIntent().getSerializableExtra("personaldata");
        initcacheview();
    }

    /**
     * Writes the formatted total cache size into the label; if the calculation throws, the stack
     * trace is printed and the label keeps its previous text.
     */
    private void initcacheview() {
        try {
            tvClearCache.setText(DataCleanManager.getTotalCacheSize(MyApp.mContext));
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's layout.
        ButterKnife.bind(this);
    }

    /**
     * Handles taps on the views of the main settings layout; popup views are routed to onClick
     * instead.
     */
    @OnClick({R.id.relative_set_account_binding, R.id.image_login_back, R.id.relative_set_change_password, R.id.relative_set_clear_cache, R.id.btn_cancle_loggin, R.id.relative_set_check_updata, R.id.relative_set_onppl, R.id.relative_set_push_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_set_change_password:
                initchangePassword();    //修改密码
                break;
            case R.id.relative_set_clear_cache:
                initclearcache();     //清除缓存
                break;
            case R.id.relative_set_check_updata: //检查更新
                // Sends the current version constant to the presenter; the answer arrives in
                // getVersion.
                logoutPresenter.getVersion(Constants.VERSION);
                break;
            case R.id.relative_set_onppl:     //关于pipilu
                Intent intent = new Intent(this, FenvoliaActivity.class);
                startActivity(intent);
                break;
            case R.id.relative_set_account_binding:  //账号绑定
                initpopwindow();
                break;
            // Logout path: with no bound phone the presenter logs out at once, and with a bound
            // phone it first asks whether a password is set, and IsSetpsw decides what follows.
            case R.id.btn_cancle_loggin:
                if (EmptyUtils.isNullOrEmpty(userMessageModel.getItems().get(0).getBind_phone())) {
                    logoutPresenter.start();
                } else {
                    //判断是否设置密码
                    LogUtil.i("MySetActivity", "-------bingphone:" + userMessageModel.getItems().get(0).getBind_phone());
                    logoutPresenter.issetpsw();
                }
                break;
            case R.id.image_login_back: //返回
                finish();
                break;

        }
    }


    /**
     * Builds the binding popup at full width and full screen height, closes it on an outside
     * touch, and fills its views before showing it.
     */
    private void initpopwindow() {
        customPopupWindow = new CustomPopupWindow.Builder(this)
                .setContentView(R.layout.popwindow_bindphone)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(ScreenUtils.getScreenHeight(this))
                .setOutSideCancel(true)
                .setFouse(true)
                .builder();
        initview();

        customPopupWindow.showAtLocation(R.layout.activity_set, 0, 0, 0);
    }

    /**
     * For both phone and WeChat, shows either the bind button or the bound status, depending on
     * whether the user model holds a bound value, then sends all clickable popup views to onClick.
     */
    private void initview() {

        ImageView back = (ImageView) customPopupWindow.getItemView(R.id.image_login_back);
        Button bindweixin = (Button) customPopupWindow.getItemView(R.id.btn_bind_weixin);
        Button bindphone = (Button) customPopupWindow.getItemView(R.id.btn_bind_phone);
        TextView tv_weixin = (TextView) customPopupWindow.getItemView(R.id.tv_weixin_ybind);
        TextView tv_phone = (TextView) customPopupWindow.getItemView(R.id.tv_phone);
        TextView wx_name = (TextView) customPopupWindow.getItemView(R.id.tv_weixin_name);
        if (!EmptyUtils.isNullOrEmpty(userMessageModel.getItems().get(0).getBind_phone())) {
            bindphone.setVisibility(View.GONE);
            tv_phone.setVisibility(View.VISIBLE);
            // The bound number is passed through RegularUtils.settingphone before display instead
            // of being shown raw.
            tv_phone.setText(RegularUtils.settingphone(userMessageModel.getItems().get(0).getBind_phone()));
        } else {
            bindphone.setVisibility(View.VISIBLE);
            tv_phone.setVisibility(View.GONE);
        }
        if (!EmptyUtils.isNullOrEmpty(userMessageModel.getItems().get(0).getBind_openid())) {

            bindweixin.setVisibility(View.GONE);
            tv_weixin.setVisibility(View.VISIBLE);
            wx_name.setText(userMessageModel.getItems().get(0).getBind_wxname());

        } else {
            bindweixin.setVisibility(View.VISIBLE);
            tv_weixin.setVisibility(View.GONE);
        }

        // The listener is attached even when the WeChat status view is hidden; onClick then checks
        // that both WeChat and phone are bound before starting an unbind.
        tv_weixin.setOnClickListener(this);

        RelativeLayout linearLayout = (RelativeLayout) customPopupWindow.getItemView(R.id.relative_phone_bind);
        linearLayout.setOnClickListener(this);
        bindphone.setOnClickListener(this);
        back.setOnClickListener(this);
        bindweixin.setOnClickListener(this);

    }

    /**
     * Shows a selection dialog whose items come from the change_passsword string array: position 0
     * opens ChangeActivity, and position 1 opens VerificationActivity in reset mode with the
     * user's phone and zone.
     */
    private void initchangePassword() {
        new NormalSelectionDialog.Builder(this)
                .setlTitleVisible(true)     //标题可见
                .setTitleHeight(50)   //标题高度
                .setTitleText((String) getResources().getText(R.string.change_password_type))   //标题的字体内容
                .setTitleTextSize(14)      //标题字体大小
                .setTitleTextColor(R.color.color_popwindow_sort_default)   //标题的字体颜色
                .setItemHeight(50)           //item的高度
                .setItemWidth(0.9f)         //item的宽度
                .setItemTextColor(R.color.smssdk_black)      //item字体颜色
                .setItemTextSize(18)               //item字体大小
                .setCancleButtonText((String) getResources().getText(R.string.cancel))  // 取消按钮的内容
                .setOnItemListener(new DialogInterface.OnItemClickListener<NormalSelectionDialog>() {   ///点击事件
                    @Override
                    public void onItemClick(NormalSelectionDialog dialog, View button, int position) {
                        if (position == 0) {
                            Intent intent = new Intent(MySetActivity.this, ChangeActivity.class);
                            startActivity(intent);
                        }
                        if (position == 1) {
                            Intent forget = new Intent(MySetActivity.this, VerificationActivity.class);
                            // The reset flow passes getPh() as the phone, not the bound phone used
                            // by the other flows.
                            forget.putExtra("phone", userMessageModel.getItems().get(0).getPh());
                            forget.putExtra("country_code", userMessageModel.getItems().get(0).getZone());
                            forget.putExtra("btn_name", "确定");
                            forget.putExtra("type", "重置");
                            startActivity(forget);
                        }
                        // Dismissed after any item tap, including positions that start no screen.
                        dialog.dismiss();
                    }
                })
                .setCanceledOnTouchOutside(true)
                .build()
                .setDatas(Arrays.asList(getResources().getStringArray(R.array.change_passsword)))    //添加数据
                .show();
    }


    /**
     * Asks for confirmation before clearing the cache; only the right button clears it, and the
     * left button just closes the dialog.
     */
    private void initclearcache() {

        new NormalAlertDialog.Builder(this)
                .setTitleVisible(false)
                .setTitleText("温馨提示")
                .setTitleTextColor(R.color.black_light)
                .setContentText("确定清除所有缓存吗")
                .setContentTextColor(R.color.black_light)
                .setLeftButtonText("取消")
                .setLeftButtonTextColor(R.color.gray)
                .setRightButtonText("确认")
                .setRightButtonTextColor(R.color.black_light)
                .setOnclickListener(new DialogInterface.OnLeftAndRightClickListener<NormalAlertDialog>() {
                    @Override
                    public void clickLeftButton(NormalAlertDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(NormalAlertDialog dialog, View view) {
                        DataCleanManager.clearAllCache(MyApp.mContext);
                        // Recalculates the size after clearing so the label shows what is left
                        // instead of the old figure.
                        initcacheview();
                        ToastUtils.showShort(MySetActivity.this, "缓存已清除");
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    /**
     * Click handler for views inside the binding popup and the set-password popup, which initview
     * and initsetview register.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_phone_login_psw:
                // Argument order is bound phone, confirmation text, then new password text, both
                // trimmed; the result arrives in pswForget.
                logoutPresenter.pswForget(userMessageModel.getItems().get(0).getBind_phone(), pswagain.getText().toString().trim(), newpsw.getText().toString().trim());
                break;
            // Tapping the bound-phone row opens ReplacePhoneActivity in CHECK mode through
            // startbind.
            case R.id.relative_phone_bind:
                startbind();
                break;
            case R.id.btn_bind_phone:
                Intent intent = new Intent(this, BindPhoneActivity.class);
                intent.putExtra("type", Constants.BINDPHONE);
                startActivity(intent);
                break;
            case R.id.tv_weixin_ybind://解绑操作
                // Unbinding WeChat opens ReplacePhoneActivity in UNBIND mode only when both an
                // openid and a phone are bound; otherwise the tap does nothing.
                if (!EmptyUtils.isNullOrEmpty(userMessageModel.getItems().get(0).getBind_openid()) && !EmptyUtils.isNullOrEmpty(userMessageModel.getItems().get(0).getBind_phone())) {
                    Intent unbind = new Intent(this, ReplacePhoneActivity.class);
                    unbind.putExtra("type", Constants.UNBIND);
                    unbind.putExtra("country_code", userMessageModel.getItems().get(0).getZone());
                    unbind.putExtra("phone", userMessageModel.getItems().get(0).getBind_phone());
                    startActivity(unbind);
                }
                break;
            case R.id.btn_bind_weixin:   //微信绑定
                // The config asking for authorization when fetching user info is applied before
                // getPlatformInfo, whose outcome goes to umAuthListener.
                UMShareConfig config = new UMShareConfig();
                config.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(MySetActivity.this).setShareConfig(config);
                UMShareAPI.get(MySetActivity.this).getPlatformInfo(MySetActivity.this, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            case R.id.image_login_back:
                customPopupWindow.dismiss();
                break;
        }

    }

    /**
     * Opens ReplacePhoneActivity in CHECK mode with the user's zone and bound phone.
     */
    private void startbind() {

        Intent intent = new Intent(this, ReplacePhoneActivity.class);
        intent.putExtra("country_code", userMessageModel.getItems().get(0).getZone());
        intent.putExtra("phone", userMessageModel.getItems().get(0).getBind_phone());
        intent.putExtra("type", Constants.CHECK);
        startActivity(intent);
    }

    /**
     * Logout result: on success it blanks the stored credentials and cached user model, sets
     * isloging to false, deletes all schedule records and download tasks, posts MyCodeModel and
     * BaseCodeBean with the code, stops playback and closes the screen; any other code does
     * nothing visible.
     */
    @Override
    public void getdata(Kinds kinds) {
        if (kinds.getCode() == Constants.RESULT_OK) {
            ToastUtils.showShort(this, getResources().getString(R.string.cancle_loging));
            SharedPreferencesUtils.setParam(this, "access_key", "");
            SharedPreferencesUtils.setParam(this, "client_id", "");
            SharedPreferencesUtils.setParam(this, "refresh_token", "");
            SharedPreferencesUtils.setParam(this, "isloging", false);
            SharedPreferencesUtils.setParam(this, "userMessageModel", "");


            MusicScheduleManager musicScheduleManager = new MusicScheduleManager(this);
            musicScheduleManager.deleteAll();

            // 清除所有任务
            OkDownload.getInstance().removeAll();


            // The two events carry the same result code and are posted after local data is wiped,
            // so subscribers see the logged-out state.
            EventBus.getDefault().post(new MyCodeModel(kinds.getCode()));
            EventBus.getDefault().post(new BaseCodeBean(kinds.getCode()));
            LogUtil.i("MyFragment", "-----------hahhahahahh");

            getPlayService().stop();
            finish();

        }
    }

    /**
     * WeChat bind result: success posts MyCodeModel and closes the screen; failure shows the
     * server message and keeps the screen open.
     */
    @Override  ///绑定微信
    public void getWxdata(Kinds kinds) {
        if (kinds.getCode() == Constants.RESULT_OK) {
            ToastUtils.showShort(this, getResources().getString(R.string.bind_success));
            EventBus.getDefault().post(new MyCodeModel(kinds.getCode()));
            finish();
        } else {
            ToastUtils.showShort(this, kinds.getMessage());
        }
    }

    /**
     * Unbind result; the progress dialog is dismissed first so it closes on both success and
     * failure.
     */
    @Override
    public void Unbundled(Kinds kinds) {
        dialog.dismiss();
        if (kinds.getCode() == Constants.RESULT_OK) {
            ToastUtils.showShort(this, "解绑成功");
            EventBus.getDefault().post(new MyCodeModel(kinds.getCode()));
            finish();
        }else {
            ToastUtils.showShort(this,kinds.getMessage());
        }
    }


    /**
     * RESULT_OK means a password already exists, so logout goes ahead; code 501 opens the
     * set-password popup; any other code is ignored and logout stops.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void IsSetpsw(Kinds kinds) {
        if (kinds.getCode() == Constants.RESULT_OK) { //已设置密码
            logoutPresenter.start();
        } else if (kinds.getCode() == 501) {
            initsetpsw();
        }
    }

    /**
     * After the password has been set, logout goes ahead at once through start(); on failure the
     * server message is shown and no logout happens.
     */
    @Override
    public void pswForget(Kinds kinds) {
        if (kinds.getCode() == Constants.RESULT_OK) {
            ToastUtils.showShort(this, "密码设置成功");
            logoutPresenter.start();
        }else {
            ToastUtils.showShort(this,kinds.getMessage());
        }

    }
    
    /**
     * A successful response offers an update only when the installed version code is lower than
     * the server's. For example, installed 12 against server 13 opens the dialog, while 13 against
     * 13 does nothing. A non-OK code shows the already-latest toast.
     */
    @Override
    public void getVersion(VersionBean versionBean) {

        if (versionBean.getCode() == Constants.RESULT_OK) {
            try {

                if (AppVersionUtil.getVersionCode(this) < versionBean.getVersion_code()) {
                    DownloadNewVersion(versionBean.getMessage(), versionBean.getPgk_down_url(),
                            versionBean.getVersion_name());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.showShort(this, "已经是最新版本");
        }
    }

    /**
     * The update dialog cannot be cancelled by back or outside touch; "更新" starts DownAPKService
     * with the download URL in the "appUrl" extra, and "暂不更新" just closes it.
     */
    private void DownloadNewVersion(String vDesc, final String appUrl, String desc) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(vDesc).setTitle("发现新版本" + desc)
                .setCancelable(false)
                .setNegativeButton("暂不更新",
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(
                                    android.content.DialogInterface dialog,
                                    int id) {
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton("更新",
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(
                                    android.content.DialogInterface dialog,
                                    int id) {
                                Toast.makeText(MySetActivity.this,
                                        "后台下载", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(MySetActivity.this,
                                        DownAPKService.class);
                                String substring = appUrl;
                                LogUtil.e("appUrl",appUrl);
                                intent.putExtra("appUrl", substring);
                                startService(intent);
                                dialog.dismiss();
                            }
                        }).show();
    }

    /**
     * Builds a full-screen popup for setting a first password; it is shown only on KitKat or
     * later, matching the RequiresApi note on IsSetpsw.
     */
    private void initsetpsw() {
        setpsw = new CustomPopupWindow.Builder(this)
                .setContentView(R.layout.activity_loging_reset_psw)
                .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setheight(ViewGroup.LayoutParams.MATCH_PARENT)
                .setOutSideCancel(true)
                .setFouse(true)
                .builder();
        initsetview();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setpsw.showAsLaction(R.layout.activity_set, 0, 0, 0);
        }
    }

    /**
     * Fills in the set-password popup: the back icon dismisses it, and the submit button goes to
     * onClick, which sends both fields to pswForget.
     */
    private void initsetview() {

        ImageView imageView = (ImageView) setpsw.getItemView(R.id.image_login_back);
        TextView textView = (TextView) setpsw.getItemView(R.id.tv_login_reset_psw);

        textView.setText("设置密码");
        newpsw = (EditText) setpsw.getItemView(R.id.edit_new_psw);
        pswagain = (EditText) setpsw.getItemView(R.id.edit_psw_again);
        button = (Button) setpsw.getItemView(R.id.btn_phone_login_psw);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setpsw.dismiss();
            }
        });
        button.setOnClickListener(this);

        // Only the confirmation field is watched, so the submit button's state is recomputed only
        // when that field changes, not when the new-password field is edited.
        pswagain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = s.toString().trim();
                if (!trim.equals("")) {
                }

                boolean password = RegularUtils.isPassword(newpsw.getText().toString());
                boolean password_agin = RegularUtils.isPassword(trim);
                // The button is enabled only when both texts pass isPassword and the trimmed
                // confirmation equals the untrimmed new password. For example, a new value "abc123
                // " with a trailing space against a confirmation "abc123" stays disabled.
                if (password && password_agin && trim.equals(newpsw.getText().toString())) {

                    button.setEnabled(true);
                    button.setBackgroundResource(R.drawable.shape_btn_login_enabled_b);
                } else {
                    button.setEnabled(false);
                    button.setBackgroundResource(R.drawable.shape_btn_login_enabled_g);
                }
            }
        });


    }


    /**
     * Any Kinds event with RESULT_OK posted on the bus is relayed as a MyCodeModel and closes this
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBind(Kinds kinds) {

        if (kinds.getCode() == Constants.RESULT_OK) {
            EventBus.getDefault().post(new MyCodeModel(kinds.getCode()));
            finish();
        }
    }

    /**
     * A successful WxUnbind event shows a progress dialog and asks the presenter to unbind the
     * bound openid; the dialog is closed in Unbundled, and a failure only shows the message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventUnBind(WxUnbind wxUnbind) {
        if (wxUnbind.getCode() == Constants.RESULT_OK) {
            dialog = ProgressRoundUtils.show(this, "正在加载", true, null);
            logoutPresenter.Unbundled(userMessageModel.getItems().get(0).getBind_openid());
        } else {
            ToastUtils.showShort(this, wxUnbind.getMessage());
        }
    }


    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops bus events from reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
