/*
 * Shows the downloaded stories of one album or compilation for the signed-in user. initPresenter
 * reads the StoryMusic passed as the "album" extra and derives the query key aids from it. It then
 * restores the user from shared preferences, wires the list, and loads rows from
 * DownloadDBManager. Pull-to-refresh and swipe-delete both clear the list and reload it from the
 * database, and tapping a row opens MusicPlayerActivity for that story.
 */
package com.fenvolia.fenvolia.module.my.view.mydownload;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.adapter.MDownLoadAdapter;
import com.fenvolia.fenvolia.base.BaseActivity;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.db.download.DownloadDBManager;
import com.fenvolia.fenvolia.db.download.StoryMusic;
import com.fenvolia.fenvolia.model.UserMessageModel;
import com.fenvolia.fenvolia.module.musicplayer.view.MusicPlayerActivity;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.FileUtils;
import com.fenvolia.fenvolia.util.SerializeUtils;
import com.fenvolia.fenvolia.util.SharedPreferencesUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DownAlbumListActivity extends BaseActivity implements XRecyclerView.LoadingListener, MDownLoadAdapter.SlipperyOnClickListener {

    @BindView(R.id.image_storylist_back)
    ImageView imageStorylistBack;
    @BindView(R.id.tv_toolbar_storylist_title)
    TextView tvToolbarStorylistTitle;
    @BindView(R.id.image_music)
    ImageView imageMusic;
    @BindView(R.id.image_story_list_share)
    ImageView imageStoryListShare;
    @BindView(R.id.xrecy_down)
    XRecyclerView xrecyDown;
    /**
     * Backing list handed to the adapter. It is cleared and refilled in place, so the adapter
     * keeps seeing the same list object.
     */
    private List<StoryMusic> storyMusics = new ArrayList<>();
    private MDownLoadAdapter mDownLoadAdapter;
    private StoryMusic storyMusic;
    private DownloadDBManager downloadDBManager;
    private UserMessageModel mUserMessageModel;
    /**
     * Query key for the stories. It stays the empty initial value when the passed item's type is
     * neither album nor compilation.
     */
    String aids = "";

    @Override
    protected int getLayoutID() {
        return R.layout.activity_downloadlist;
    }

    @Override
    protected void initPresenter() {
        tvToolbarStorylistTitle.setText(R.string.mydown);
        storyMusic = (StoryMusic) getIntent().getSerializableExtra("album");
        downloadDBManager = new DownloadDBManager(this);
        // For an album the key is its pid as text, so pid 42 gives "42". A compilation supplies
        // its own aids string instead.
        if (storyMusic.getTp() == Constants.TYPE_ALBUM) {
            aids = storyMusic.getPid() + "";
        } else if (storyMusic.getTp() == Constants.TYPE_COMPILATION) {
            aids = storyMusic.getAids();
        }
        inituser();
        initrecy();
        initData();
    }

    private void inituser() {
        // The user is stored as a serialized string under "userMessageModel". When nothing is
        // stored, the empty default skips deserializing and leaves mUserMessageModel null.
        String userData = (String) SharedPreferencesUtils.getParam(this, "userMessageModel", "");
        if (!EmptyUtils.isNullOrEmpty(userData)) {
            try {
                mUserMessageModel = SerializeUtils.deSerialization(userData);

            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    private void initrecy() {
        xrecyDown.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mDownLoadAdapter = new MDownLoadAdapter(this, R.layout.item_mylove, storyMusics);
        xrecyDown.setAdapter(mDownLoadAdapter);
        xrecyDown.setLoadingListener(this);
        mDownLoadAdapter.setSlipperyOnClickListener(this);

    }

    private void initData() {
        // Stops any pull-to-refresh indicator before the reload.
        xrecyDown.refreshComplete();
        if (!EmptyUtils.isNullOrEmpty(mUserMessageModel)) {
            // The same query runs up to three times with identical arguments. The key is aids, the
            // second argument is 0, and the user id is taken from the first entry of the user's
            // items.
            if (!EmptyUtils.isNullOrEmpty(downloadDBManager.queryAlbumStory(aids, 0, mUserMessageModel.getItems().get(0).getId()))) {
                if (downloadDBManager.queryAlbumStory(aids, 0, mUserMessageModel.getItems().get(0).getId()).size() != 0) {
                    storyMusics.addAll(downloadDBManager.queryAlbumStory(aids, 0, mUserMessageModel.getItems().get(0).getId()));
                    mDownLoadAdapter.notifyDataSetChanged();

                }
            }

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.image_storylist_back)
    public void onViewClicked() {
        this.finish();
    }

    @Override
    public void onRefresh() {
        // Clearing and notifying first keeps the reloaded rows from being appended to the old
        // ones.
        storyMusics.clear();
        mDownLoadAdapter.notifyDataSetChanged();
        initData();
    }

    @Override
    public void onLoadMore() {
        // There is no paging here, so load-more just ends the footer spinner at once.
        xrecyDown.loadMoreComplete();
    }

    @Override
    public void setOnclickListener(int sonPosition) {
        // The row is read by position before storyMusics.clear. The database record is deleted,
        // then the file named after the story's nm plus ".m4a", and then the whole list is
        // reloaded so positions match the database again.
        downloadDBManager.deleteUser(storyMusics.get(sonPosition));
        FileUtils.delFile(storyMusics.get(sonPosition).getNm() + ".m4a");
        storyMusics.clear();
        mDownLoadAdapter.notifyDataSetChanged();
        initData();
    }

    @Override
    public void onItemClick(StoryMusic music) {
        // Opens the player for this single story, marked as TYPE_STORY.
        Intent intent = new Intent(this, MusicPlayerActivity.class);
        intent.putExtra("type", Constants.TYPE_STORY);
        intent.putExtra("storyitem", music);
        startActivity(intent);
    }
}
