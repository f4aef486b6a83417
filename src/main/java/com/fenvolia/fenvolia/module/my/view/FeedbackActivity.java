/*
 * Feedback screen that collects free text and up to three images and submits them through
 * FeedBackPresenter. The picked paths in mSelectPath and the File list sent on submit are kept in
 * the same order, so tapping a thumbnail removes the same index from both. A tap whose position
 * equals the path count opens the image picker, after a storage-permission request when one is
 * needed. The picker returns the whole selection, so both lists are rebuilt from it. The
 * presenter's reply arrives in getdata, which shows a dialog that closes the screen.
 */
package com.fenvolia.fenvolia.module.my.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.adapter.Addadapter;
import com.fenvolia.fenvolia.base.BaseActivity;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.module.my.FeedbackContract;
import com.fenvolia.fenvolia.module.my.Presenter.FeedBackPresenter;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.ToastUtils;
import com.fenvolia.fenvolia.view.FJEditTextCount;
import com.fenvolia.fenvolia.view.dialog.DialogInterface;
import com.fenvolia.fenvolia.view.dialog.NormalAlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class FeedbackActivity extends BaseActivity implements FeedbackContract.FeedbackView, FJEditTextCount.TextChangedListener {
    /**
     * Serves both as the picker's activity request code and as the permission request code, so
     * both callbacks below check this same value.
     */
    private static final int REQUEST_IMAGE = 2;
    @BindView(R.id.news_back)
    ImageView newsBack;
    @BindView(R.id.tv_news_title)
    TextView tvNewsTitle;
    @BindView(R.id.tv_management)
    TextView tvManagement;
    @BindView(R.id.image_toolbarmusic_news)
    ImageView imageToolbarmusicNews;
    @BindView(R.id.fjEdit)
    FJEditTextCount fjEdit;
    @BindView(R.id.recy_image)
    RecyclerView recyImage;
    private Addadapter addadapter;
    /**
     * mSelectPath holds the picked image paths and files holds the matching File objects in the
     * same order; the click handler removes the same index from both, so the two lists must stay
     * aligned.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();
    private List<File> files = new ArrayList<>();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initPresenter() {
        tvNewsTitle.setText("意见反馈");
        tvManagement.setText("提交");
        tvManagement.setTextColor(getResources().getColor(R.color.color_login_tvcolor));
        recyImage.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        addadapter = new Addadapter(this, mSelectPath);
        recyImage.setAdapter(addadapter);
        fjEdit.addTextChangedListener(this);
        addadapter.setOnItemClickListener(new Addadapter.OnItemClickListener() {
            @Override
            public void onclick(View view, int position) {
                // A position equal to the path count is the add cell after the last thumbnail.
                // With two images, position 2 opens the picker and position 0 removes the first
                // image; with three images, the add cell only shows a toast.
                if (mSelectPath.size() == position) {
                    if (mSelectPath.size() >= 3) {
                        ToastUtils.showShort(FeedbackActivity.this, "已添加3张图片");
                    } else {
                        pickImage();
                    }
                } else {
                    files.remove(position);
                    mSelectPath.remove(position);
                    addadapter.notifyDataSetChanged();

                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.news_back, R.id.tv_management})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.news_back:
                finish();
                break;
            case R.id.tv_management:
                // A new presenter is created on each tap, and submit is never disabled. The text
                // colour set in afterTextChanged only signals whether text was entered, so empty
                // feedback is still sent.
                new FeedBackPresenter(this).start(files, fjEdit.getText().toString().trim());
                break;
        }
    }

    //选择图片
    private void pickImage() {
        // READ_EXTERNAL_STORAGE only exists from API 16, so older devices skip the check.
        // Otherwise the permission is requested, and onRequestPermissionsResult calls back here
        // once it is granted.
        if (Build.VERSION.SDK_INT < 16 || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            int maxNum = 3;
            MultiImageSelector selector = MultiImageSelector.create(this);
            selector.showCamera(true);
            selector.count(maxNum);
            // Passing the current paths preselects them, so the picker returns the full selection,
            // capped at three, rather than only the new additions.
            selector.origin(mSelectPath);
            selector.start(this, REQUEST_IMAGE);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_IMAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial or an empty result array leaves the picker closed and the selection unchanged.
        if (requestCode == REQUEST_IMAGE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickImage();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a different result code, so the existing selection is kept.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            //获取选择返回的数据
            mSelectPath = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
            // 选择结果包含全部已选图片，文件列表与之保持一致
            files.clear();
            for (String path : mSelectPath) {
                File file = new File(path);
                // File equality compares paths, so a path listed twice yields one File.
                if (!files.contains(file)) {
                    files.add(file);
                }
            }
            addadapter.setData(mSelectPath);
            addadapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getdata(Kinds kinds) {
        // The dialog is shown for any reply without reading kinds, and closing it also finishes
        // the activity.
        new NormalAlertDialog.Builder(FeedbackActivity.this)
                .setHeight(0.23f)  //屏幕高度*0.23
                .setWidth(0.65f)  //屏幕宽度*0.65
                .setTitleVisible(true)
                .setTitleText("提交成功")
                .setTitleTextColor(R.color.smssdk_black)
                .setContentText("感谢您对皮皮鲁总动员的支持")
                .setContentTextColor(R.color.smssdk_black)
                .setSingleMode(true)
                .setSingleButtonText("关闭")
                .setSingleButtonTextColor(R.color.smssdk_black)
                .setCanceledOnTouchOutside(true)
                .setSingleListener(new DialogInterface.OnSingleClickListener<NormalAlertDialog>() {
                    @Override
                    public void clickSingleButton(final NormalAlertDialog dialog, View view) {
                        dialog.dismiss();
                        finish();
                    }
                }).build()
                .show();

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!EmptyUtils.isNullOrEmpty(s)) {
            tvManagement.setTextColor(getResources().getColor(R.color.color_register));
        } else {
            tvManagement.setTextColor(getResources().getColor(R.color.color_login_tvcolor));
        }
    }
}
