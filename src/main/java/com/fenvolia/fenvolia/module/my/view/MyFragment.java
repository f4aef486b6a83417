/*
 * Shows the signed-in user's profile on the "my" tab and sends each menu tap to its screen. When
 * there is no session, most taps open the login screen instead. Sign-in state lives in shared
 * preferences: access_key and client_id mark a session, and the last user-info reply is cached
 * under userMessageModel as a Java-serialized, URL-encoded string. Login results arrive as
 * EventBus events. The fragment hashes the access key with SHA-256, posts it with the client id as
 * JSON through Retrofit, and then either caches and renders the reply or clears the stored
 * credentials. A MyPresenter handles the avatar tap and answers through getData.
 */
package com.fenvolia.fenvolia.module.my.view;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.base.BaseFragment;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.model.BaseCodeBean;
import com.fenvolia.fenvolia.model.CodeLogingBean;
import com.fenvolia.fenvolia.model.IsLogingbean;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.model.MyCodeModel;
import com.fenvolia.fenvolia.model.UserMessageModel;
import com.fenvolia.fenvolia.model.UseridBean;
import com.fenvolia.fenvolia.module.loging.view.LogingActivity;
import com.fenvolia.fenvolia.module.my.MyContract;
import com.fenvolia.fenvolia.module.my.Presenter.MyPresenter;
import com.fenvolia.fenvolia.module.my.model.MyServices;
import com.fenvolia.fenvolia.module.my.view.mycoupon.MyCouponActivity;
import com.fenvolia.fenvolia.module.my.view.mydownload.MyDownloadActivity;
import com.fenvolia.fenvolia.module.my.view.mylove.LoveActivity;
import com.fenvolia.fenvolia.module.news.view.NewsActivity;
import com.fenvolia.fenvolia.module.webactivity.view.WebActivity;
import com.fenvolia.fenvolia.network.RetrofitClient;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.EncryptionUtils;
import com.fenvolia.fenvolia.util.LogUtil;
import com.fenvolia.fenvolia.util.NetworkUtils;
import com.fenvolia.fenvolia.util.ProgressRoundUtils;
import com.fenvolia.fenvolia.util.SharedPreferencesUtils;
import com.fenvolia.fenvolia.util.ToastUtils;
import com.fenvolia.fenvolia.view.CircleImageView;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFragment extends BaseFragment implements MyContract.MyView {
    private static final String TAG = "MyFragment";
    @BindView(R.id.tv_recently_played)
    TextView tvRecentlyPlayed;
    @BindView(R.id.tv_love)
    TextView tvLove;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.ll_count)
    LinearLayout llCount;
    /**
     * Holds the ButterKnife binding made in onCreateView. Unbinding in onDestroyView releases the
     * bound view fields, which is why the network callback checks tvUsername for null before
     * touching views.
     */
    Unbinder unbinder;
    @BindView(R.id.relative_my_conpan)
    RelativeLayout relativeMyConpan;
    @BindView(R.id.relative_my_shopping)
    RelativeLayout relativeMyShopping;
    @BindView(R.id.relative_my_give)
    RelativeLayout relativeMyGive;
    @BindView(R.id.relative_my_ablum)
    RelativeLayout relativeMyAblum;
    @BindView(R.id.relative_my_pplbook)
    RelativeLayout relativeMyPplbook;
    @BindView(R.id.relative_my_integral)
    RelativeLayout relativeMyIntegral;
    @BindView(R.id.relative_my_invite_prize)
    RelativeLayout relativeMyInvitePrize;
    @BindView(R.id.relative_my_feedback)
    RelativeLayout relativeMyFeedback;
    @BindView(R.id.relative_my_contact_us)
    RelativeLayout relativeMyContactUs;
    @BindView(R.id.relative_my_goto_score)
    RelativeLayout relativeMyGotoScore;
    @BindView(R.id.relative_my_setting)
    RelativeLayout relativeMySetting;
    @BindView(R.id.iv_mall_arrow)
    ImageView ivMallArrow;
    @BindView(R.id.iv_jd_arrow)
    ImageView ivJdArrow;
    @BindView(R.id.relative_my_zb)
    RelativeLayout relativeMyZb;
    @BindView(R.id.image_sex)
    ImageView imageSex;
    @BindView(R.id.image_my_message)
    ImageView imageMyMessage;
    @BindView(R.id.image_user)
    CircleImageView imageUser;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    private Uri imagePathUri;
    private static final int REQUEST_PICK = 20;
    public static final int REQUEST_CAMERA = 200;
    private MyPresenter myPresenter;

    /**
     * Last non-null body returned by the user-info request in IsLoging, whatever its code.
     * initview renders from its own local copy instead.
     */
    private UserMessageModel userMessageModel;
    /**
     * Shared loading dialog, created either by initloging or by an avatar tap. It is dismissed by
     * the user-info response or by getData.
     */
    private ProgressRoundUtils dialog;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_mine;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the view returned by the base
        // class.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void initPresenter() {
        // Pairs with the unregister in onDestroy. EventBus rejects registering the same subscriber
        // twice, so this must run once per fragment instance.
        EventBus.getDefault().register(this);
        myPresenter = new MyPresenter(this);
        initPermissions();
        // Signed-in users go to initview, which renders the cached profile or fetches it. Everyone
        // else sees the default avatar, a hidden sex icon and the sign-in prompt texts.
        if (islogging()) {
            initview();
        } else {
            imageSex.setVisibility(View.INVISIBLE);
            imageUser.setImageResource(R.drawable.my_icon_defaulta_vatar);
            tvUsername.setText("点击登录");
            tvAge.setText("更多精彩等你发现");
        }
    }

    /**
     * 6.0以上权限
     */
    private void initPermissions() {
        // Runtime permissions exist only from API 23 on. The request code 123 is the one
        // onRequestPermissionsResult matches.
        if (Build.VERSION.SDK_INT >= 23) {
            String mPermissionList[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_LOGS,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.WRITE_APN_SETTINGS};
            ActivityCompat.requestPermissions(getActivity(), mPermissionList, 123);
        }
    }

    private void initloging() {
        // Without a network only a toast appears, and neither the dialog nor the request is
        // started.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            dialog = ProgressRoundUtils.show(getActivity(), "正在加载", true, null);
            Gson gson = new Gson();
            // Reads the stored credentials. The access key is sent only as its SHA-256 hex digest,
            // paired with the raw client id inside a UseridBean serialized by Gson.
            String access_key = (String) SharedPreferencesUtils.getParam(getActivity(), "access_key", "");
            String client_id = (String) SharedPreferencesUtils.getParam(getActivity(), "client_id", "");
            String access = shaEncrypt(access_key);
            String json = gson.toJson(new UseridBean(access, client_id));
            IsLoging(json);
        } else {
            ToastUtils.showShort(getActivity(), "网络未连接");
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // 123 is the request code used in initPermissions.
            case 123:
                ToastUtils.showShort(getActivity(), "授权成功");
                break;
            default:
                break;
        }
    }


    @OnClick({R.id.iv_bg, R.id.image_my_message, R.id.image_user, R.id.tv_username, R.id.tv_age, R.id.tv_love, R.id.tv_download,
            R.id.tv_recently_played, R.id.relative_my_zb, R.id.relative_my_shopping, R.id.relative_my_give, R.id.relative_my_integral,
            R.id.relative_my_conpan, R.id.relative_my_ablum, R.id.relative_my_pplbook, R.id.relative_my_invite_prize,
            R.id.relative_my_feedback, R.id.relative_my_contact_us, R.id.relative_my_goto_score, R.id.relative_my_setting})
    public void onViewClicked(View view) {
        // Cases guarded by islogging open the login screen when there is no session. Recently
        // played, picture book, contact us and rating open regardless of session.
        switch (view.getId()) {
            case R.id.image_my_message:
                if (islogging()) {
                    Intent news = new Intent(getActivity(), NewsActivity.class);
                    startActivity(news);
                } else {
                    startLoging();
                }
                break;
            case R.id.image_user:
                if (islogging()) {
                    // Reuses an earlier dialog when one exists, otherwise creates and shows a new
                    // one. Either way the presenter's answer arrives in getData, which dismisses
                    // it.
                    if (!EmptyUtils.isNullOrEmpty(dialog)) {
                        dialog.show();
                        myPresenter.start();
                    } else {
                        dialog = ProgressRoundUtils.show(getActivity(), "正在加载", true, null);
                        myPresenter.start();
                    }
                } else {
                    startLoging();
                }
                break;
            case R.id.tv_love:
                if (islogging()) {
                    Intent mylove = new Intent(getActivity(), LoveActivity.class);
                    startActivity(mylove);
                } else {
                    startLoging();
                }
                break;
            case R.id.tv_download:
                if (islogging()) {
                    Intent download = new Intent(getActivity(), MyDownloadActivity.class);
                    startActivity(download);
                }else {
                    startLoging();
                }
                break;
            case R.id.tv_recently_played:
                Intent recently = new Intent(getActivity(),RecentlyActivity.class);
                startActivity(recently);
                break;
            case R.id.relative_my_zb:
                if (islogging()) {
                    Intent intent = new Intent(getActivity(), MyZbActivity.class);
                    startActivity(intent);
                } else {
                    startLoging();
                }
                break;
            case R.id.relative_my_shopping:
                if (islogging()) {
                    Intent mybuy = new Intent(getActivity(), MyBuyActivity.class);
                    startActivity(mybuy);
                } else {
                    startLoging();
                }
                break;
            case R.id.relative_my_give:
                if (islogging()) {
                    Intent giveway = new Intent(getActivity(), MyGiveWayActivity.class);
                    startActivity(giveway);
                } else {
                    startLoging();
                }
                break;
            case R.id.relative_my_conpan:
                if (islogging()) {
                    Intent conpan = new Intent(getActivity(), MyCouponActivity.class);
                    startActivity(conpan);
                } else {
                    startLoging();
                }
                break;
            case R.id.relative_my_ablum:
                if (islogging()) {
                    Intent myablum = new Intent(getActivity(), MyAlbumActivity.class);
                    startActivity(myablum);
                } else {
                    startLoging();
                }
                break;
            case R.id.relative_my_pplbook:
                // WebActivity reads the page to load from the path extra.
                Intent mybook = new Intent(getActivity(), WebActivity.class);
                mybook.putExtra("path","http://baby.dangdang.com/20150616_scy5?wide_type=1");
                startActivity(mybook);
                break;
            case R.id.relative_my_invite_prize:
                if (islogging()) {
                    Intent invite = new Intent(getActivity(),WebActivity.class);
                    invite.putExtra("path","http://www.storyapp.example/");
                    startActivity(invite);
                } else {
                    startLoging();
                }
                break;
            case R.id.relative_my_feedback:
                if (islogging()) {
                    Intent feedback = new Intent(getActivity(),FeedbackActivity.class);
                    startActivity(feedback);
                } else {
                    startLoging();
                }
                break;
            case R.id.relative_my_contact_us:
                Intent contact = new Intent(getActivity(),MyContactUsActivity.class);
                startActivity(contact);
                break;
            case R.id.relative_my_goto_score:
                // Builds a market-scheme view intent for this package's store listing. NEW_TASK
                // lets it start in a separate task.
                Uri uri = Uri.parse("market://details?id=" + "com.fenvolia.fenvolia");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;

            case R.id.relative_my_setting:
                if (islogging()) {
                    // Passes the cached profile, deserialized, as personaldata. If deserialization
                    // throws, the settings screen still starts, just without that extra.
                    String userData = (String) SharedPreferencesUtils.getParam(getActivity(), "userMessageModel", "");
                    Intent set = new Intent(getActivity(), MySetActivity.class);
                    try {
                        set.putExtra("personaldata", deSerialization(userData));
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                    startActivity(set);
                } else {
                    startLoging();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 跳转登录
     */
    public void startLoging() {
        // Starts login through the host activity, so the fragment must be attached.
        Intent intent = new Intent(getActivity(), LogingActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * 是否登录
     * @return
     */
    public boolean islogging() {
        // A session counts as present when either stored value is non-empty. For example,
        // access_key "abc" with client_id "" returns true; only when both are empty does it return
        // false.
        return !EmptyUtils.isNullOrEmpty((String) SharedPreferencesUtils.getParam(getActivity(), "access_key", "")) || !EmptyUtils.isNullOrEmpty((String) SharedPreferencesUtils.getParam(getActivity(), "client_id", ""));
    }

    /**
     * 接收登录信息
     *
     * @param codeLogingBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventgetUserMessage(CodeLogingBean codeLogingBean) {
        // The event carries a URL-encoded access key and refresh token. They are decoded before
        // storing, so initloging later hashes the same decoded key that is hashed here.
        SharedPreferencesUtils.setParam(getActivity(), "access_key", EncryptionUtils.toURLDecoded(codeLogingBean.getAccess_key()));
        SharedPreferencesUtils.setParam(getActivity(), "client_id", codeLogingBean.getClient_id());
        SharedPreferencesUtils.setParam(getActivity(), "refresh_token", EncryptionUtils.toURLDecoded(codeLogingBean.getRefresh_token()));
        String access = shaEncrypt(EncryptionUtils.toURLDecoded(codeLogingBean.getAccess_key()));
        Gson gson = new Gson();
        String json = gson.toJson(new UseridBean(access, codeLogingBean.getClient_id()));
        // No progress dialog is created on this path, unlike initloging.
        IsLoging(json);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventUpdataUi(Kinds kinds) {
        // When a Kinds event's code equals RESULT_OK, the user info is fetched again; other codes
        // are ignored.
        if (kinds.getCode() == Constants.RESULT_OK) {
            initloging();
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataSynEvent(MyCodeModel codeModel) {
        // Same rule as EventUpdataUi, but triggered by a MyCodeModel event.
        if (codeModel.getCode() == Constants.RESULT_OK) {
            initloging();
        }
    }

    public void IsLoging(String json) {
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // Sends the JSON string unchanged as an application/json request body.
        RequestBody body = RequestBody.create(JSON, json);
        RetrofitClient.getLogingRetrofit()
                .create(MyServices.GetUserMessage.class)
                .queryDistributeRequest(body)
                .enqueue(new Callback<UserMessageModel>() {
                    @Override
                    public void onResponse(Call<UserMessageModel> call, Response<UserMessageModel> response) {
                        // The reply may arrive after the view is destroyed (unbind nulls
                        // tvUsername) or after the fragment is detached. Views and getActivity
                        // cannot be used then, so the reply is dropped.
                        if (tvUsername == null || getActivity() == null) {
                            return;
                        }
                        if (!EmptyUtils.isNullOrEmpty(dialog)) {
                            dialog.dismiss();
                        }
                        // A null body, as Retrofit gives for a non-2xx status, changes nothing
                        // beyond dismissing the dialog.
                        if (!EmptyUtils.isNullOrEmpty(response.body())) {
                            userMessageModel = response.body();
                            LogUtil.i(TAG, "返回用户信息---------->" + response.body().toString());
                            if (userMessageModel.getCode() == Constants.RESULT_OK) {
                                imageSex.setVisibility(View.VISIBLE);
                                // On success, other subscribers get a BaseCodeBean carrying the
                                // code, and the isloging flag is set. The whole reply is then
                                // cached for initview, the setting tap and getData.
                                EventBus.getDefault().post(new BaseCodeBean(userMessageModel.getCode()));
                                SharedPreferencesUtils.setParam(getActivity(), "isloging", true);
                                String userData = null;
                                try {
                                    userData = serialize(response.body());
                                    SharedPreferencesUtils.setParam(getActivity(), "userMessageModel", userData);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // Only the first entry of items is displayed. getAta feeds the
                                // avatar through Glide, getNn fills the name, getSex picks the
                                // icon and getBd fills the second text line.
                                Glide.with(getActivity()).load(userMessageModel.getItems().get(0).getAta()).placeholder(R.drawable.icon_my_avatar).dontAnimate().into(imageUser);
                                tvUsername.setText(userMessageModel.getItems().get(0).getNn());
                                // Sex 1 shows icon_nv and 2 shows icon_nan. Any other value keeps
                                // whatever image the view already had.
                                if (userMessageModel.getItems().get(0).getSex() == 1) {
                                    imageSex.setImageResource(R.drawable.icon_nv);
                                } else if (userMessageModel.getItems().get(0).getSex() == 2) {
                                    imageSex.setImageResource(R.drawable.icon_nan);
                                }
                                tvAge.setText("" + userMessageModel.getItems().get(0).getBd());
                            } else {
                                // Any other code clears the three stored credentials, so islogging
                                // turns false, and the signed-out look is restored.
                                SharedPreferencesUtils.setParam(getActivity(), "access_key", "");
                                SharedPreferencesUtils.setParam(getActivity(), "client_id", "");
                                SharedPreferencesUtils.setParam(getActivity(), "refresh_token", "");
                                imageSex.setVisibility(View.INVISIBLE);
                                imageUser.setImageResource(R.drawable.my_icon_defaulta_vatar);
                                tvUsername.setText("点击登录");
                                tvAge.setText("更多精彩等你发现");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UserMessageModel> call, Throwable t) {
                        // Failures are only logged. The UI and the stored credentials stay as they
                        // were.
                        LogUtil.i(TAG, "返回错误信息---------->" + t.getMessage());

                    }
                });

    }


    private void initview() {
        // Makes the sex icon visible, then renders from the cached profile when one exists. An
        // empty cache falls back to a network fetch through initloging.
        imageSex.setVisibility(View.VISIBLE);
        String userData = (String) SharedPreferencesUtils.getParam(getActivity(), "userMessageModel", "");
        if (!"".equals(userData)) {
            try {
                // Uses a local model and leaves the userMessageModel field untouched.
                UserMessageModel userMessageModel = deSerialization(userData);
                Glide.with(getActivity()).load(userMessageModel.getItems().get(0).getAta()).placeholder(R.drawable.icon_my_avatar).dontAnimate().into(imageUser);
                tvUsername.setText(userMessageModel.getItems().get(0).getNn());
                if (userMessageModel.getItems().get(0).getSex() == 1) {
                    imageSex.setImageResource(R.drawable.icon_nv);
                } else if (userMessageModel.getItems().get(0).getSex() == 2) {
                    imageSex.setImageResource(R.drawable.icon_nan);
                }
                tvAge.setText("" + userMessageModel.getItems().get(0).getBd());
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            initloging();
        }
    }


    @Override
    public void onDestroy() {
        // Matches the register call in initPresenter, so events stop reaching this instance once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (!islogging()) {
            }
        }
    }

    /**
     * SHA256加密算法
     *
     * @param strSrc
     * @return
     */
    public static String shaEncrypt(String strSrc) {
        MessageDigest md;
        String strDes = null;

        // Encodes the input with the platform default charset. The 32-byte digest becomes 64
        // lowercase hex characters. If SHA-256 were unavailable, the empty catch would leave the
        // result null.
        byte[] bt = strSrc.getBytes();
        try {
            md = MessageDigest.getInstance("SHA-256");
            md.update(bt);
            strDes = bytes2Hex(md.digest());
        } catch (NoSuchAlgorithmException e) {
        }
        return strDes;
    }

    /**
     * Masking with 0xFF turns each signed byte into 0 to 255, and single-digit results get a
     * leading zero. For example, byte -1 gives 255, which becomes "ff", and byte 10 gives "a",
     * which becomes "0a", so {10, -1} yields "0aff".
     */
    public static String bytes2Hex(byte[] bts) {
        String des = "";
        String tmp = null;
        for (int i = 0; i < bts.length; i++) {
            tmp = (Integer.toHexString(bts[i] & 0xFF));
            if (tmp.length() == 1) {
                des += "0";
            }
            des += tmp;
        }
        return des;
    }


    @Override
    public void getData(IsLogingbean isLogingbean) {
        // Presenter callback for the myPresenter.start() made by an avatar tap. It dismisses the
        // dialog that tap showed.
        dialog.dismiss();
        // Code 500 opens the login screen. RESULT_OK opens the personal center with the cached
        // profile attached.
        if (isLogingbean.getCode() == 500) {
            //未登录，请重新登录
            Intent intent = new Intent(getActivity(), LogingActivity.class);
            getActivity().startActivity(intent);
        }
        if (isLogingbean.getCode() == Constants.RESULT_OK) {
            //跳转
            String userData = (String) SharedPreferencesUtils.getParam(getActivity(), "userMessageModel", "");
            Intent intent = new Intent(getActivity(), PersonalCenterActivity.class);
            try {
                intent.putExtra("userMessageModel", deSerialization(userData));
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            getActivity().startActivity(intent);
        }
    }

    /**
     * 序列化Object
     *
     * @param userMessageModel
     * @return
     * @throws IOException
     */
    private String serialize(UserMessageModel userMessageModel) throws IOException {
        // 序列化
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // ISO-8859-1 maps each byte value 0 to 255 to exactly one char, so the stream bytes
        // survive as a string. URL-encoding then turns that string into plain ASCII for
        // preferences. For example, byte 0xAC becomes char U+00AC, which is encoded as %C2%AC.
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
        objectOutputStream.writeObject(userMessageModel);
        String serStr = URLEncoder.encode(byteArrayOutputStream.toString("ISO-8859-1"), "UTF-8");
        objectOutputStream.close();
        byteArrayOutputStream.close();
        return serStr;
    }

    /**
     * 反序列化Object
     *
     * @param str
     * @return
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private UserMessageModel deSerialization(String str) throws IOException,
            ClassNotFoundException {
        // Reverses serialize. Decoding %C2%AC gives U+00AC, and ISO-8859-1 turns that back into
        // byte 0xAC, restoring the exact bytes readObject needs. The cast throws
        // ClassCastException if the stream holds a different type.
        String redStr = URLDecoder.decode(str, "UTF-8");
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
                redStr.getBytes("ISO-8859-1"));
        ObjectInputStream objectInputStream = new ObjectInputStream(
                byteArrayInputStream);
        UserMessageModel userMessageModel = (UserMessageModel) objectInputStream.readObject();
        objectInputStream.close();
        byteArrayInputStream.close();
        return userMessageModel;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts Umeng page tracking under TAG; onPause ends it with the same name, so the two
        // calls must stay paired.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }


}
