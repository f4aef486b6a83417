/*
 * Shows a contact screen whose email, phone, group-number and public-account texts are filled in
 * when the presenter delivers a ContactusBean through getdata. initPresenter creates the
 * presenter, sets the toolbar title and calls start, and the callback writes the views only on a
 * successful response code. Click handling reads those same views, so dialing and copying use
 * whatever text getdata last set, or the layout defaults if it never set any.
 */
package com.fenvolia.fenvolia.module.my.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.base.BaseActivity;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.model.ContactusBean;
import com.fenvolia.fenvolia.module.my.MyContactusContract;
import com.fenvolia.fenvolia.module.my.Presenter.ContactusPresenter;
import com.fenvolia.fenvolia.util.ToastUtils;

public class MyContactUsActivity extends BaseActivity implements MyContactusContract.MyContactusView{

    @BindView(R.id.image_login_back)
    ImageView imageLoginBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar_login)
    Toolbar toolbarLogin;
    @BindView(R.id.line_call)
    LinearLayout lineCall;
    @BindView(R.id.copy_weixinpublic)
    TextView copyWeixinpublic;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.tv_Cooperation_email)
    TextView mTvCooperationEmail;
    @BindView(R.id.tv_customer_email)
    TextView mTvCustomerEmail;
    @BindView(R.id.tv_qq_group_num)
    TextView mTvQqGroupNum;
    @BindView(R.id.tv_weixin_public_num)
    TextView mTvWeixinPublicNum;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected void initPresenter() {
        // The presenter lives only in this local and gets this view so it can call getdata back.
        ContactusPresenter presenter = new ContactusPresenter(this);
        tvToolbarTitle.setText("联系我们");
        presenter.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's inflated layout.
        ButterKnife.bind(this);
    }

    /**
     * button点击
     * @param view
     */
    @OnClick({R.id.image_login_back, R.id.line_call, R.id.line_qq, R.id.copy_weixinpublic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_login_back:
                finish();
                break;
            case R.id.line_call://拨打电话
                // ACTION_DIAL only opens the dialer with the number filled in and places no call;
                // trim strips surrounding spaces, so " 123 " becomes tel:123.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tvCall.getText().toString().trim()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.line_qq://加入QQ群
                // The key is fixed here, and the returned boolean is ignored, so a failed launch
                // shows nothing to the user.
                joinQQGroup("hewhXK_venXj6JoOSKxBoL1x1RtS-1rx");
                break;
            case R.id.copy_weixinpublic://复制weixin
                ClipboardManager cm;
                cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the trimmed displayed number; the success toast below follows
                // unconditionally.
                cm.setText(mTvWeixinPublicNum.getText().toString().trim());
                ToastUtils.showShort(this,"复制成功");
                break;
        }
    }

    /****************
     *
     * 发起添加群流程。
     *
     * @param key 由官网生成的key
     * @return 返回true表示呼起手Q成功，返回fals表示呼起失败
     ******************/
    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        // The key is appended after an already percent-encoded inner URL and is not encoded
        // itself.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            // Throws when no installed app handles this URI scheme; the catch turns that into a
            // false result.
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }

    @Override
    public void getdata(ContactusBean body) {
        // body must be non-null since getCode is called directly; any code other than RESULT_OK
        // leaves all five views unchanged.
        if (body.getCode()==Constants.RESULT_OK){
            mTvCooperationEmail.setText(body.getBusiness_email());
            mTvCustomerEmail.setText(body.getService_email());
            tvCall.setText(body.getService_tel());
            mTvQqGroupNum.setText(body.getQq());
            mTvWeixinPublicNum.setText(body.getWechat());
        }
    }
}
