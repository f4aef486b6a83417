/*
 * Screen that either creates a new album or renames an existing one, chosen by the "album_type"
 * intent extra. initPresenter reads the extras, adapts the title, text field and button colour to
 * the chosen mode, and builds the presenter. Tapping complete hands the trimmed text to the
 * presenter, and results come back through getData for a new album and getkinds for a rename. On
 * success the Kinds result is posted on the default EventBus and the screen closes; otherwise its
 * message is shown as a toast.
 */
package com.fenvolia.fenvolia.module.musicplayer.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.fenvolia.fenvolia.module.musicplayer.NewAlbumContract;
import com.fenvolia.fenvolia.module.musicplayer.Presenter.NewAlbumPresenter;
import com.fenvolia.fenvolia.util.ProgressRoundUtils;
import com.fenvolia.fenvolia.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class NewAlbumActivity extends BaseActivity implements NewAlbumContract.NewAlbumView {

    @BindView(R.id.tv_new_album_cancle)
    TextView tvNewAlbumCancle;
    @BindView(R.id.tv_new_album_complete)
    TextView tvNewAlbumComplete;
    @BindView(R.id.image_new_album_delete)
    ImageView imageNewAlbumDelete;
    @BindView(R.id.edit_new_album)
    EditText editNewAlbum;
    @BindView(R.id.tv_album_title)
    TextView tvAlbumTitle;
    private NewAlbumPresenter newAlbumPresenter;
    /**
     * 0 means create and 1 means rename; a missing extra yields 0, so the screen defaults to
     * creating. Any other value leaves the layout unchanged and makes the complete button do
     * nothing.
     */
    private int album_type;//判断是修改专辑名还是新建专辑
    /**
     * Only used in rename mode, where it identifies the album passed to modifyAlbumName.
     */
    private int aid;//当前专辑的修改专辑的id
    /**
     * Assigned only when the complete button is tapped in create mode; getData dismisses it on
     * both outcomes.
     */
    private ProgressRoundUtils dialog;

    @Override
    protected int getLayoutID() {
        return R.layout.popwindow_music_new_album;
    }

    @Override
    protected void initPresenter() {
        Intent intent = getIntent();
        album_type = intent.getIntExtra("album_type", 0);
        aid = intent.getIntExtra("aid", 0);
        initType(album_type);

        newAlbumPresenter = new NewAlbumPresenter(this);

    }

    /**
     * 按类型初始化布局
     */
    private void initType(int album_type) {
        if (album_type == 1) { //修改专辑名字的布局变换
            tvAlbumTitle.setText(getResources().getText(R.string.edit_album_title));
            tvNewAlbumComplete.setTextColor(getResources().getColor(R.color.smssdk_black));
            // Rename mode starts with an empty field so the hint is visible.
            editNewAlbum.setText("");
            editNewAlbum.setHintTextColor(getResources().getColor(R.color.color_login_tvcolor));
            editNewAlbum.setHint(getResources().getText(R.string.edit_album));
        } else if (album_type == 0) { //新建专辑的布局变换
            tvAlbumTitle.setText(getResources().getText(R.string.new_album));
            tvNewAlbumComplete.setTextColor(getResources().getColor(R.color.color_register));//完成按钮的颜色变化
            // Create mode prefills a default album name that the user can edit.
            editNewAlbum.setText(getResources().getText(R.string.new_album_content));
            editNewAlbum.setTextColor(getResources().getColor(R.color.smssdk_black));

        }
    }

    @Override
    public void getData(Kinds kinds) {
        if (kinds.getCode() == Constants.RESULT_OK) {
            ToastUtils.showShort(this, getResources().getString(R.string.new_album_toast));
            EventBus.getDefault().post(kinds);
            dialog.dismiss();
            finish();
        } else {
            dialog.dismiss();
            ToastUtils.showShort(this, kinds.getMessage());
        }
    }

    @Override
    public void getkinds(Kinds kinds) {
        // No dialog is dismissed here because rename mode never shows one.
        if (kinds.getCode() == Constants.RESULT_OK) { //成功修改专辑名字
            ToastUtils.showShort(this, getResources().getString(R.string.success_albumname));
            EventBus.getDefault().post(kinds);
            finish();
        } else {
            ToastUtils.showShort(this, kinds.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.tv_new_album_cancle, R.id.tv_new_album_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_new_album_cancle:      //点击取消
                finish();
                break;
            case R.id.tv_new_album_complete:    //点击完成
                if (album_type == 1) { //修改专辑的名字
                    // Trimming drops surrounding spaces, so "  Road  " is sent as "Road".
                    newAlbumPresenter.modifyAlbumName(aid, editNewAlbum.getText().toString().trim());
                } else if (album_type == 0) { //新建专辑的名字
                    newAlbumPresenter.start(editNewAlbum.getText().toString().trim());
                    // The progress dialog is shown right after the create request is started.
                    dialog = ProgressRoundUtils.show(this, "正在加载", true, null);
                }
                break;
        }
    }
}
