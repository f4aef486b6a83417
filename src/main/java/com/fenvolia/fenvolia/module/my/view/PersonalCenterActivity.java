/*
 * Profile screen for avatar, nickname, gender, birthday and area. initPresenter reads the
 * serialized user from SharedPreferences and fills the rows. Each edit (text dialog, gender list
 * or date picker) writes the new value into its TextView and then calls save, which reads all the
 * rows back and sends them to MyPresenter.ModifyUserMessage, so the TextViews hold the current
 * profile. A new avatar is chosen with MultiImageSelector, shown at once and uploaded by
 * UploadPresenter outside save.
 */
package com.fenvolia.fenvolia.module.my.view;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.base.BaseActivity;
import com.fenvolia.fenvolia.model.UserMessageModel;
import com.fenvolia.fenvolia.module.my.Presenter.MyPresenter;
import com.fenvolia.fenvolia.module.my.Presenter.UploadPresenter;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.SerializeUtils;
import com.fenvolia.fenvolia.util.SharedPreferencesUtils;
import com.fenvolia.fenvolia.view.CircleImageView;
import com.fenvolia.fenvolia.view.dialog.DialogInterface;
import com.fenvolia.fenvolia.view.dialog.NormalSelectionDialog;


import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 个人资料：头像、昵称、性别、生日、地区
 */
public class PersonalCenterActivity extends BaseActivity {
    /**
     * Request code for the image picker, checked again in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 2;
    /**
     * Fields marked BindView are filled by ButterKnife.bind, which onCreate calls.
     */
    @BindView(R.id.image_login_back)
    ImageView imageLoginBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.relative_change_picture)
    RelativeLayout relativeChangePicture;
    @BindView(R.id.relative_name)
    RelativeLayout relativeName;
    @BindView(R.id.relative_sex)
    RelativeLayout relativeSex;
    @BindView(R.id.relative_birthday)
    RelativeLayout relativeBirthday;
    @BindView(R.id.relative_area)
    RelativeLayout relativeArea;
    @BindView(R.id.circle_user_image)
    CircleImageView circleUserImage;
    @BindView(R.id.tv_my_setname)
    TextView tvMySetname;
    @BindView(R.id.tv_my_setsex)
    TextView tvMySetsex;
    @BindView(R.id.tv_my_setbirthday)
    TextView tvMySetbirthday;
    @BindView(R.id.tv_my_setarea)
    TextView tvMySetarea;
    /**
     * First item of the stored user model; stays null when nothing is stored, and save then sends
     * empty addr and em.
     */
    private UserMessageModel.ItemsBean user;
    private final MyPresenter myPresenter = new MyPresenter();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_personal_center;
    }

    @Override
    protected void initPresenter() {
        tvToolbarTitle.setText("个人资料");
        // An empty default means no stored profile, and the rows stay as the layout defines them.
        String model = (String) SharedPreferencesUtils.getParam(this, "userMessageModel", "");
        if (!EmptyUtils.isNullOrEmpty(model)) {
            // Any failure here, including a failed deserialization or an empty items list, closes
            // the screen instead of showing partial data.
            try {
                user = SerializeUtils.deSerialization(model).getItems().get(0);
            } catch (Exception e) {
                finish();
                return;
            }
            Glide.with(this).load(user.getAta()).dontAnimate().placeholder(R.drawable.my_icon_defaulta_vatar).into(circleUserImage);
            tvMySetname.setText(user.getNn());
            // Sex code 1 shows "女", 2 shows "男", and any other value shows empty text.
            tvMySetsex.setText(user.getSex() == 1 ? "女" : user.getSex() == 2 ? "男" : "");
            tvMySetbirthday.setText(user.getBd());
            tvMySetarea.setText(user.getPca());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /** 保存修改后的资料 */
    private void save() {
        // Reverses the row mapping: "女" gives 1, "男" gives 2 and any other text gives 0, so a
        // stored sex of 3, shown empty, is saved as 0. Birthday and area are sent as shown. addr
        // and em come from the stored user because this screen has no rows for them.
        myPresenter.ModifyUserMessage(tvMySetname.getText().toString(), "女".equals(tvMySetsex.getText().toString()) ? 1
                        : "男".equals(tvMySetsex.getText().toString()) ? 2 : 0, tvMySetbirthday.getText().toString(),
                tvMySetarea.getText().toString(), user == null ? "" : user.getAddr(), user == null ? "" : user.getEm());
    }

    /**
     * Opens a dialog with an EditText prefilled from target. On confirm, a non-empty trimmed value
     * replaces the row text and the whole profile is saved; empty input or cancel changes nothing.
     */
    private void editText(final TextView target, String title) {
        final EditText editText = new EditText(this);
        editText.setId(android.R.id.edit);
        editText.setText(target.getText());
        new AlertDialog.Builder(this).setTitle(title).setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        String text = editText.getText().toString().trim();
                        if (!EmptyUtils.isNullOrEmpty(text)) {
                            target.setText(text);
                            save();
                        }
                    }
                }).show();
    }

    @OnClick({R.id.image_login_back, R.id.relative_change_picture, R.id.relative_name, R.id.relative_sex, R.id.relative_birthday, R.id.relative_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_login_back:
                finish();
                break;
            case R.id.relative_change_picture:
                // Single-pick mode with the camera offered; the empty origin list means nothing is
                // preselected.
                MultiImageSelector.create(this).showCamera(true).count(1).origin(new ArrayList<String>()).start(this, REQUEST_IMAGE);
                break;
            case R.id.relative_name:
                editText(tvMySetname, "修改昵称");
                break;
            case R.id.relative_sex:
                new NormalSelectionDialog.Builder(this)
                        .setlTitleVisible(false)
                        .setItemTextColor(R.color.smssdk_black)
                        .setCancleButtonText("取消")
                        .setOnItemListener(new DialogInterface.OnItemClickListener<NormalSelectionDialog>() {
                            @Override
                            public void onItemClick(NormalSelectionDialog dialog, View button, int position) {
                                // Position 0 is "男" and 1 is "女", matching the list order given to
                                // setDatas.
                                tvMySetsex.setText(position == 0 ? "男" : "女");
                                // save reads tvMySetsex, so the text must be set before this call.
                                save();
                                dialog.dismiss();
                            }
                        })
                        .build()
                        .setDatas(Arrays.asList("男", "女"))
                        .show();
                break;
            case R.id.relative_birthday:
                // The picker opens on today's date, not on the stored birthday.
                Calendar calendar = Calendar.getInstance();
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months start at 0, hence month + 1; month 0 and day 5 end in
                        // "01-05", with %02d padding each part to two digits.
                        tvMySetbirthday.setText(String.format("%d-%02d-%02d", year, month + 1, dayOfMonth));
                        save();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.relative_area:
                editText(tvMySetarea, "修改地区");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks return another result code and are ignored.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            ArrayList<String> paths = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
            // Only the first path is used because the picker was limited to one image.
            if (!EmptyUtils.isNullOrEmpty(paths)) {
                File file = new File(paths.get(0));
                // The image is shown locally at once; the upload runs separately, and its result
                // is not awaited here.
                Glide.with(this).load(file).dontAnimate().into(circleUserImage);
                new UploadPresenter().uploadImage(file);
            }
        }
    }
}
