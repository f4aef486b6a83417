/*
 * Lists the signed-in user's downloaded albums and lets each be opened or deleted. initPresenter
 * hides the news button, restores the user from shared preferences, builds the list only when a
 * user is present, and fills albums from DownloadDBManager. When the query finds nothing, the list
 * is swapped for a no-downloads panel. Deleting an album also deletes every story stored under its
 * pid along with their .m4a files, then reloads. The view binding is made in onCreateView and
 * released in onDestroyView.
 */
package com.fenvolia.fenvolia.module.my.view.mydownload;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.adapter.MDownAlbumAdapter;
import com.fenvolia.fenvolia.base.BaseFragment;
import com.fenvolia.fenvolia.db.download.DownloadDBManager;
import com.fenvolia.fenvolia.db.download.StoryMusic;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.model.MyDownLoadBean;
import com.fenvolia.fenvolia.model.UserMessageModel;
import com.fenvolia.fenvolia.module.my.MyDownloadAlbumContract;
import com.fenvolia.fenvolia.module.my.Presenter.MyDownloadAlbumPresenter;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.FileUtils;
import com.fenvolia.fenvolia.util.ProgressRoundUtils;
import com.fenvolia.fenvolia.util.SerializeUtils;
import com.fenvolia.fenvolia.util.SharedPreferencesUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DownloadAlbumFragment extends BaseFragment implements MyDownloadAlbumContract.MyDownloadAlbumView, XRecyclerView.LoadingListener {
    @BindView(R.id.music_no_music)
    TextView musicNoMusic;
    @BindView(R.id.image_no_music)
    ImageView imageNoMusic;
    @BindView(R.id.tv_news_album)
    Button tvNewsAlbum;
    @BindView(R.id.relative_no_music)
    RelativeLayout relativeNoMusic;
    @BindView(R.id.btn_story_add)
    Button btnStoryAdd;
    @BindView(R.id.swipe_xrecy)
    XRecyclerView swipeXrecy;
    /**
     * Set in onCreateView and released in onDestroyView, which is the span during which the bound
     * views are valid.
     */
    Unbinder unbinder;
    private List<StoryMusic> albums = new ArrayList<>();
    private MDownAlbumAdapter mDownAlbumAdapter;
    private MyDownloadAlbumPresenter myDownloadPresenter;
    private ProgressRoundUtils dialog;
    private DownloadDBManager downloadDBManager;
    private UserMessageModel mUserMessageModel;

    @Override
    protected void initPresenter() {
        // The panel's button is hidden here. initdata later changes its text but never makes it
        // visible again.
        this.tvNewsAlbum.setVisibility(View.GONE);
        // Initial panel text, replaced by the no_download_album string when the query returns
        // nothing.
        this.musicNoMusic.setText("暂时没有专辑哦");
        downloadDBManager = new DownloadDBManager(getActivity());
        inituser();
        initrecy();
        initdata();
    }

    private void inituser() {
        String userData = (String) SharedPreferencesUtils.getParam(getActivity(), "userMessageModel", "");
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

    /**
     * Without a user nothing changes, so both the panel and the list keep their initial state.
     */
    private void initdata() {
        if (!EmptyUtils.isNullOrEmpty(mUserMessageModel)) {
            // Albums are queried with an empty first argument and 0, keyed by the user's first
            // item id. The query runs a second time when rows exist.
            if (!EmptyUtils.isNullOrEmpty(downloadDBManager.queryAlbumList("", 0, mUserMessageModel.getItems().get(0).getId()))) {
                albums.addAll(downloadDBManager.queryAlbumList("", 0, mUserMessageModel.getItems().get(0).getId()));
                mDownAlbumAdapter.notifyDataSetChanged();
                relativeNoMusic.setVisibility(View.GONE);
                swipeXrecy.setVisibility(View.VISIBLE);
            } else {
                this.musicNoMusic.setText(getResources().getText(R.string.no_download_album));
                this.imageNoMusic.setImageResource(R.drawable.icon_nodownload);
                this.tvNewsAlbum.setText(R.string.guang);
                mDownAlbumAdapter.notifyDataSetChanged();
                relativeNoMusic.setVisibility(View.VISIBLE);
                swipeXrecy.setVisibility(View.GONE);
            }
        }
    }

    private void initrecy() {
        // The adapter is created only here, behind the user check. onRefresh can fire only after
        // this listener is registered, so the adapter exists whenever onRefresh runs.
        if (!EmptyUtils.isNullOrEmpty(mUserMessageModel)) {
            swipeXrecy.setVisibility(View.VISIBLE);
            swipeXrecy.setLayoutManager(new LinearLayoutManager(getActivity()));
            mDownAlbumAdapter = new MDownAlbumAdapter(getActivity(), R.layout.item_mylove, albums, mUserMessageModel);
            swipeXrecy.setAdapter(mDownAlbumAdapter);
            swipeXrecy.setLoadingListener(this);
            mDownAlbumAdapter.setSlipperyOnClickListener(new MDownAlbumAdapter.SlipperyOnClickListener() {
                @Override
                public void setOnclickListener(int sonPosition) {
                    // The album row is deleted first, then every story whose album key equals its
                    // pid, together with each story's nm + ".m4a" file. albums is unchanged until
                    // the clear below, so sonPosition still points at the same album.
                    downloadDBManager.deleteUser(albums.get(sonPosition));
                    List<StoryMusic> list = downloadDBManager.queryAlbumStory(albums.get(sonPosition).getPid() + "", 0, mUserMessageModel.getItems().get(0).getId());
                    for (StoryMusic story : list) {
                        FileUtils.delFile(story.getNm() + ".m4a");
                        downloadDBManager.deleteUser(story);
                    }
                    // No notify is needed here, because both branches of initdata call
                    // notifyDataSetChanged.
                    albums.clear();
                    initdata();
                }

                @Override
                public void onItemClick(StoryMusic album) {
                    // Passes the album row as the "album" extra, which DownAlbumListActivity reads
                    // in initPresenter.
                    Intent intent = new Intent(getActivity(), DownAlbumListActivity.class);
                    intent.putExtra("album", album);
                    getActivity().startActivity(intent);
                }
            });
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_download_story;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void getData(MyDownLoadBean myDownLoadBean) {
        // The bean's contents are not read. The method always dismisses the dialog and shows the
        // no-downloads panel.
        this.dialog.dismiss();
        this.musicNoMusic.setText(getResources().getText(R.string.no_download_album));
        this.imageNoMusic.setImageResource(R.drawable.icon_nodownload);
        this.tvNewsAlbum.setText(R.string.guang);
        relativeNoMusic.setVisibility(View.VISIBLE);
        swipeXrecy.setVisibility(View.GONE);
    }

    @Override
    public void getKinds(Kinds kinds) {

    }

    @OnClick(R.id.tv_news_album)
    public void onViewClicked() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings. A second unbind would throw, so this must pair with exactly one
        // bind in onCreateView.
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding to the view returned by the base class fills the @BindView fields that
        // initPresenter and the list code use.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onRefresh() {
        // Clearing and notifying first keeps the reload from duplicating rows. The refresh spinner
        // is stopped only after the reload.
        albums.clear();
        mDownAlbumAdapter.notifyDataSetChanged();
        initdata();
        swipeXrecy.refreshComplete();
    }

    @Override
    public void onLoadMore() {
        // Nothing is paged, so load-more ends immediately.
        swipeXrecy.loadMoreComplete();
    }
}
