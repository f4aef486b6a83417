/*
 * Shows the stories in one album and lets the user add stories or tap a story to remove it from
 * the album. The album arrives as a serialized intent extra and supplies both the toolbar title
 * and the id used in every request to MyAlbumStoryPresenter. Loads arrive in getData, removals
 * report back through getKinds, and a successful Kinds event on EventBus reloads the list.
 * Registration with EventBus in setup is undone in onDestroy.
 */
package com.fenvolia.fenvolia.module.my.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.adapter.MyALbumStoryAdapter;
import com.fenvolia.fenvolia.base.BaseActivity;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.db.download.StoryMusic;
import com.fenvolia.fenvolia.model.AlbumListBean;
import com.fenvolia.fenvolia.model.AlbumStoryListBean;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.module.my.MyAlbumStoryContract;
import com.fenvolia.fenvolia.module.my.Presenter.MyAlbumStoryPresenter;
import com.fenvolia.fenvolia.module.my.view.addstory.AddStoryActivity;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 专辑里的故事：添加故事，点击移出专辑
 */
public class MyAlbumStoryActivity extends BaseActivity implements MyAlbumStoryContract.MyAlbumStoryView,
        MyALbumStoryAdapter.OnItemclickListener, View.OnClickListener {
    /**
     * Shared with the adapter and refilled in place by getData, so the adapter keeps reading the
     * same list object.
     */
    private final List<StoryMusic> stories = new ArrayList<>();
    private MyAlbumStoryPresenter myAlbumStoryPresenter;
    private MyALbumStoryAdapter adapter;
    private AlbumListBean.ItemsBean album;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_myalbum_story;
    }

    @Override
    protected void initPresenter() {
        EventBus.getDefault().register(this);
        // Requires the album_story extra, because album is used without a check here and in every
        // request below.
        album = (AlbumListBean.ItemsBean) getIntent().getSerializableExtra("album_story");
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(album.getName());
        findViewById(R.id.image_login_back).setOnClickListener(this);
        findViewById(R.id.tv_album_add_story).setOnClickListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyALbumStoryAdapter(this, R.layout.item_story_list, stories);
        adapter.setOnItemclickListener(this);
        recyclerView.setAdapter(adapter);
        myAlbumStoryPresenter = new MyAlbumStoryPresenter(this);
        load();
    }

    private void load() {
        // Asks for up to 1000 stories from Constants.start in one request, so no paging happens.
        // The numeric album id becomes a string through concatenation.
        myAlbumStoryPresenter.start(album.getAid() + "", Constants.start, 1000);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.image_login_back) {
            finish();
        } else {
            Intent intent = new Intent(this, AddStoryActivity.class);
            // Passes this album's id under the aids key so the add-story screen knows which album
            // to fill. After stories are added there, the EventKinds handler reloads this list.
            intent.putExtra("aids", album.getAid() + "");
            startActivity(intent);
        }
    }

    /** 点击故事：移出专辑 */
    @Override
    public void onClick(StoryMusic music, int position) {
        // Removal starts as soon as the user taps, with no confirmation. The story is identified
        // only by its pid, and the position argument is unused.
        myAlbumStoryPresenter.removeStory(Constants.DEL, album.getAid() + "", music.getPid() + "");
    }

    @Override
    public void getData(AlbumStoryListBean bean) {
        // Emptied before the check, so a failed load shows the no-data label instead of old
        // stories.
        stories.clear();
        if (bean.getCode() == Constants.RESULT_OK && !EmptyUtils.isNullOrEmpty(bean.getItems())) {
            stories.addAll(bean.getItems());
        }
        // The no-data label is visible exactly when no stories remain after the check, which
        // includes error responses.
        findViewById(R.id.tv_no_data).setVisibility(stories.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getKinds(Kinds kinds) {
        if (kinds.getCode() == Constants.RESULT_OK) {
            ToastUtils.showShort(this, "已移出专辑");
            // Reloads the whole list instead of dropping the row locally, so the screen matches
            // what the server returns.
            load();
        } else {
            ToastUtils.showShort(this, kinds.getMessage());
        }
    }

    /** 添加故事后刷新 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventKinds(Kinds kinds) {
        if (kinds.getCode() == Constants.RESULT_OK) {
            load();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initPresenter, so events stop reaching this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
