/*
 * Screen for changing the signed-in user's password. Three input fields feed one shared watcher
 * that enables the submit button only when the entries are valid, and a tap hands the trimmed
 * values to ChangePresenter. The presenter reports back through getdata, which either closes the
 * screen on success or shows the server's message.
 */
package com.fenvolia.fenvolia.module.my.view;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.base.BaseActivity;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.module.my.ChangeContract;
import com.fenvolia.fenvolia.module.my.Presenter.ChangePresenter;
import com.fenvolia.fenvolia.util.RegularUtils;
import com.fenvolia.fenvolia.util.ToastUtils;

/**
 * 修改密码
 */
public class ChangeActivity extends BaseActivity implements ChangeContract.ChangeView {
    @BindView(R.id.image_login_back)
    ImageView imageLoginBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar_login)
    Toolbar toolbarLogin;
    @BindView(R.id.edit_change_old)
    EditText editChangeOld;
    @BindView(R.id.edit_change_new)
    EditText editChangeNew;
    @BindView(R.id.edit_change_again)
    EditText editChangeAgain;
    @BindView(R.id.btn_change)
    Button btnChange;

    /**
     * Created in initPresenter with this activity as its view, so its result comes back through
     * getdata.
     */
    private ChangePresenter changePresenter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initPresenter() {
        changePresenter = new ChangePresenter(this);
        initEdxit();
    }

    private void initEdxit() {
        // One watcher is attached to all three fields, so editing any of them re-evaluates the
        // button from the current text of every field, not only the edited one.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String againpassword = editChangeAgain.getText().toString().trim();
                if (!againpassword.equals("")) {

                }
                boolean ispassword = RegularUtils.isPassword(editChangeOld.getText().toString());
                boolean ispassword1 = RegularUtils.isPassword(editChangeNew.getText().toString());
                boolean ispassword2 = RegularUtils.isPassword(againpassword);
                // Enabled only when all three entries pass RegularUtils.isPassword and the
                // confirmation equals the new password. For example, a valid old password plus new
                // and confirmation values that differ by one character leaves the button disabled
                // with the _g background.
                if (ispassword1 && ispassword2 && ispassword && againpassword.equals(editChangeNew.getText().toString())) {
                    btnChange.setEnabled(true);
                    btnChange.setBackgroundResource(R.drawable.shape_btn_login_enabled_b);
                } else {
                    btnChange.setEnabled(false);
                    btnChange.setBackgroundResource(R.drawable.shape_btn_login_enabled_g);
                }
            }
        };
        editChangeAgain.addTextChangedListener(watcher);
        editChangeOld.addTextChangedListener(watcher);
        editChangeNew.addTextChangedListener(watcher);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.image_login_back, R.id.btn_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_login_back:
                finish();
                break;
            case R.id.btn_change:
                // The presenter receives the trimmed old, new and confirmation values in that
                // order; the watcher above keeps this button off until they pass.
                changePresenter.start(editChangeOld.getText().toString().trim(),editChangeNew.getText().toString().trim(),editChangeAgain.getText().toString().trim());
                break;
        }
    }

    @Override
    public void getdata(Kinds kinds) {
        // Success is judged only by the code matching Constants.RESULT_OK; any other code shows
        // the server message and keeps the screen open so the user can retry.
        if (kinds.getCode() == Constants.RESULT_OK) {
            ToastUtils.showShort(this,getResources().getString(R.string.change_ok));
            finish();
        } else {
            ToastUtils.showShort(this,kinds.getMessage());
        }




    }

}
