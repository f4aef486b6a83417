/*
 * Shows the signed-in user's recently played stories from a local database, with a back button, a
 * shortcut to the music player and a button that clears the history. initPresenter does the
 * loading: it deserializes the saved user from shared preferences, looks up that user's rows,
 * drops repeated stories and binds the rest to the RecyclerView. The clear button deletes every
 * row and then calls initPresenter again, so the list is rebuilt from the now-empty table.
 * recentlyPlayedDBManager is only set once a saved user has been read, and the clear button checks
 * it for null.
 */
package com.fenvolia.fenvolia.module.my.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.adapter.RecentlyAdapter;
import com.fenvolia.fenvolia.base.BaseActivity;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.db.recentlyplayed.RecentlyPlayedDBManager;
import com.fenvolia.fenvolia.db.recentlyplayed.RecentlyPlayedStoryModel;
import com.fenvolia.fenvolia.model.StoryDetails;
import com.fenvolia.fenvolia.model.UserMessageModel;
import com.fenvolia.fenvolia.module.musicplayer.view.MusicPlayerActivity;
import com.fenvolia.fenvolia.module.my.Presenter.RencentlyPresenter;
import com.fenvolia.fenvolia.module.my.RecentlyContract;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.SerializeUtils;
import com.fenvolia.fenvolia.util.SharedPreferencesUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.List;

/**
 * 最近播放
 */

public class RecentlyActivity extends BaseActivity implements RecentlyContract.RecentlyView {


    @BindView(R.id.image_recentlyplayed_back)
    ImageView imageRecentlyplayedBack;
    @BindView(R.id.tv_toolbar_recentlyplayed_title)
    TextView tvToolbarRecentlyplayedTitle;
    @BindView(R.id.image_recentlyplayed_music)
    ImageView imageRecentlyplayedMusic;
    @BindView(R.id.image_recentlyplayed_remove)
    ImageView imageRecentlyplayedRemove;
    @BindView(R.id.xrecy)
    RecyclerView xrecy;
    @BindView(R.id.music_no_music)
    TextView musicNoMusic;
    @BindView(R.id.refreshLayout_recy)
    SmartRefreshLayout refreshLayoutRecy;
    /**
     * Stays null when no saved user string exists, which makes the clear button skip the delete.
     */
    private RecentlyPlayedDBManager recentlyPlayedDBManager;
    private RencentlyPresenter rencentlyPresenter;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_recentlyplayed;
    }

    private String TAG = RecentlyActivity.class.getSimpleName();

    @Override
    protected void initPresenter() {
        // An empty string comes back when no user has been saved; the method then does nothing and
        // the list keeps whatever adapter it already had.
        String s = (String) SharedPreferencesUtils.getParam(RecentlyActivity.this, "userMessageModel", "");
        if (!EmptyUtils.isNullOrEmpty(s)) {
            try {
                UserMessageModel userMessageModel = SerializeUtils.deSerialization(s);
                recentlyPlayedDBManager = new RecentlyPlayedDBManager(RecentlyActivity.this);
                // The first item's id is the key for every query here; an empty items list would
                // throw on get(0).
                if (!EmptyUtils.isNullOrEmpty(recentlyPlayedDBManager.queryUser(userMessageModel.getItems().get(0).getId()))
                        && recentlyPlayedDBManager.queryUser(userMessageModel.getItems().get(0).getId()).size() > 0) {
                    // The presenter is only created when the user has history rows.
                    rencentlyPresenter=new RencentlyPresenter(this);
                    recentlyPlayedDBManager = new RecentlyPlayedDBManager(RecentlyActivity.this);
                    List<RecentlyPlayedStoryModel> mRecentlyPlayedStoryModels = recentlyPlayedDBManager.queryUserList(userMessageModel.getItems().get(0).getId());
                    // drop later entries whose pids repeat an earlier one
                    for(int i = 0; i < mRecentlyPlayedStoryModels .size()-1; i++){
                        for(int j = mRecentlyPlayedStoryModels .size() -1 ; j >i; j--){
                            // Compares the two getPids() values with ==.
                            if( mRecentlyPlayedStoryModels .get(j).getPids() == mRecentlyPlayedStoryModels .get(i).getPids()){
                                mRecentlyPlayedStoryModels .remove(j);
                            }
                        }
                    }
                    xrecy.setLayoutManager(new LinearLayoutManager(RecentlyActivity.this));
                    // Pull-to-refresh is turned off; the list changes only when initPresenter runs
                    // again.
                    refreshLayoutRecy.setEnableRefresh(false);
                    RecentlyAdapter recentlyAdapter = new RecentlyAdapter(RecentlyActivity.this, R.layout.item_story_list, mRecentlyPlayedStoryModels);
                    xrecy.setAdapter(recentlyAdapter);
                } else {
                    // With no rows, the old adapter is detached, so after a clear the list shows
                    // nothing.
                    xrecy.setAdapter(null);
                }
            } catch (IOException e) {
                // A failed deserialization is only logged, and the screen keeps its previous
                // contents.
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);

    }


    @OnClick({R.id.image_recentlyplayed_back, R.id.image_recentlyplayed_music, R.id.image_recentlyplayed_remove})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_recentlyplayed_back:
                finish();
                break;
            case R.id.image_recentlyplayed_music:
                // Opens the player with no extras, unlike initMusicActivity, which passes the type
                // and the selected story.
                Intent intent = new Intent(RecentlyActivity.this, MusicPlayerActivity.class);
                startActivity(intent);
                break;
            case R.id.image_recentlyplayed_remove:
                if (recentlyPlayedDBManager != null) {
                    recentlyPlayedDBManager.deleteAll();
                }
                // Re-reading after the delete is what empties the visible list.
                initPresenter();
                break;
        }
    }

    private void initMusicActivity(RecentlyPlayedStoryModel recentlyPlayedStoryModel) {
        Intent intent = new Intent(RecentlyActivity.this, MusicPlayerActivity.class);
        // The type constant tells the player that the "recently" extra holds a
        // RecentlyPlayedStoryModel.
        intent.putExtra("type", Constants.TYPE_RECENTLYPLAYEDSTORY);
        intent.putExtra("recently", recentlyPlayedStoryModel);
        startActivity(intent);
    }

    @Override
    public void getdata(StoryDetails storyDetails) {

    }


}
