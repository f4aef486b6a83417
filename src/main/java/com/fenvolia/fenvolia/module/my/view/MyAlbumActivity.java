/*
 * Lists the user's albums and switches between a browse mode and an edit mode in which albums can
 * be checked and deleted. MyAlbumPresenter delivers the list to getData and reports deletions
 * through getkinds. A successful Kinds event posted on EventBus also triggers a reload. Each
 * reload or mode switch rebuilds the adapter from the shared albums list and resets the selection
 * held in aids. Registration with EventBus in setup is undone in onDestroy.
 */
package com.fenvolia.fenvolia.module.my.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.adapter.MyAlbumAdapter;
import com.fenvolia.fenvolia.base.BaseActivity;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.model.AlbumListBean;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.module.musicplayer.view.NewAlbumActivity;
import com.fenvolia.fenvolia.module.my.MyAlbumContract;
import com.fenvolia.fenvolia.module.my.Presenter.MyAlbumPresenter;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的专辑：新建、改名、编辑删除，点击看专辑里的故事
 */
public class MyAlbumActivity extends BaseActivity implements MyAlbumContract.MyAlbumView, View.OnClickListener,
        MyAlbumAdapter.OnItemCheckedAllListener {
    /**
     * Shared with every adapter built by showAlbums. getData refills it in place before each
     * rebuild.
     */
    private final List<AlbumListBean.ItemsBean> albums = new ArrayList<>();
    private MyAlbumPresenter myAlbumPresenter;
    private RecyclerView recyclerView;
    private MyAlbumAdapter adapter;
    private TextView tvEdit;
    private TextView tvDelete;
    /**
     * Holds the selection last reported by the adapter's checked callback. An empty value means
     * nothing is selected, and that blocks deletion.
     */
    private String aids = "";
    /**
     * Toggled by the edit button and forced back to false after a successful delete, so the
     * reloaded list comes back in browse mode.
     */
    private boolean editing;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_myalbum;
    }

    @Override
    protected void initPresenter() {
        EventBus.getDefault().register(this);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText("我的专辑");
        tvEdit = (TextView) findViewById(R.id.tv_album_edit);
        tvDelete = (TextView) findViewById(R.id.tv_album_delete);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.image_login_back).setOnClickListener(this);
        findViewById(R.id.tv_album_new).setOnClickListener(this);
        tvEdit.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        myAlbumPresenter = new MyAlbumPresenter(this);
        myAlbumPresenter.start();
    }

    private void showAlbums() {
        // Builds a fresh adapter on every call instead of notifying the old one, and passes the
        // current editing flag through setIscheckedHide.
        adapter = new MyAlbumAdapter(this, R.layout.item_myalbum, albums);
        adapter.setIscheckedHide(editing);
        adapter.setOnItemCheckedAllListener(this);
        recyclerView.setAdapter(adapter);
        // Cleared because the new adapter has reported no checks yet. Without this, a delete after
        // switching modes could send ids chosen earlier.
        aids = "";
        tvEdit.setText(editing ? "完成" : "编辑");
        tvDelete.setVisibility(editing ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_login_back:
                finish();
                break;
            case R.id.tv_album_new:
                startActivity(new Intent(this, NewAlbumActivity.class));
                break;
            case R.id.tv_album_edit:
                // Each tap flips the mode. For example, going from browse to edit relabels the
                // button to the done text and shows the delete button.
                editing = !editing;
                showAlbums();
                break;
            case R.id.tv_album_delete:
                // The remove request goes out only once the adapter has reported at least one
                // selected id.
                if (EmptyUtils.isNullOrEmpty(aids)) {
                    ToastUtils.showShort(this, "请选择专辑");
                } else {
                    myAlbumPresenter.remove(aids);
                }
                break;
        }
    }

    @Override
    public void checked(String aids, String aids_all) {
        // Keeps only the selected ids and ignores the second argument.
        this.aids = aids;
    }

    @Override
    public void getData(AlbumListBean bean) {
        // Cleared before the response check, so a failure shows no albums. showAlbums then runs in
        // either case and rebuilds the adapter.
        albums.clear();
        if (bean.getCode() == Constants.RESULT_OK && !EmptyUtils.isNullOrEmpty(bean.getItems())) {
            albums.addAll(bean.getItems());
        }
        showAlbums();
    }

    @Override
    public void getkinds(Kinds bean) {
        if (bean.getCode() == Constants.RESULT_OK) {
            ToastUtils.showShort(this, "删除成功");
            // Leaves edit mode before reloading, so the getData call that follows rebuilds the
            // list in browse mode.
            editing = false;
            myAlbumPresenter.start();
        } else {
            ToastUtils.showShort(this, bean.getMessage());
        }
    }

    /** 新建、改名、加入故事后刷新 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventKinds(Kinds kinds) {
        // Delivered on the main thread. Only events carrying the success code cause a reload; all
        // other events are ignored.
        if (kinds.getCode() == Constants.RESULT_OK) {
            myAlbumPresenter.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initPresenter. Without it, EventBus would keep a
        // reference to the destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
