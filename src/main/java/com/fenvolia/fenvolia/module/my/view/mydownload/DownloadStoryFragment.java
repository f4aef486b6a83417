/*
 * Shows the current user's downloaded stories in a list read from the local download database, or
 * an empty-state panel when there are none. Setup creates the database manager, deserializes the
 * saved user from preferences, builds the list and adapter, and then fills the list. That order
 * matters because filling needs both the user and the adapter. Deleting an item removes its
 * database row and audio file, then clears and reloads the list. Tapping an item opens the music
 * player with that item.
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
import com.fenvolia.fenvolia.adapter.MDownLoadAdapter;
import com.fenvolia.fenvolia.base.BaseFragment;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.db.download.DownloadDBManager;
import com.fenvolia.fenvolia.db.download.StoryMusic;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.model.MyDownLoadBean;
import com.fenvolia.fenvolia.model.UserMessageModel;
import com.fenvolia.fenvolia.module.musicplayer.view.MusicPlayerActivity;
import com.fenvolia.fenvolia.module.my.MyDownloadContract;
import com.fenvolia.fenvolia.module.my.Presenter.MyDownloadPresenter;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.FileUtils;
import com.fenvolia.fenvolia.util.LogUtil;
import com.fenvolia.fenvolia.util.ProgressRoundUtils;
import com.fenvolia.fenvolia.util.SerializeUtils;
import com.fenvolia.fenvolia.util.SharedPreferencesUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DownloadStoryFragment extends BaseFragment implements MyDownloadContract.MyDownloadView {

    private final String TAG = "DownloadStoryFragment";
    @BindView(R.id.btn_story_add)
    Button btnStoryAdd;
    @BindView(R.id.swipe_xrecy)
    XRecyclerView swipeXrecy;
    @BindView(R.id.image_no_music)
    ImageView imageNoMusic;
    @BindView(R.id.music_no_music)
    TextView musicNoMusic;
    @BindView(R.id.tv_news_album)
    Button tvNewsAlbum;
    @BindView(R.id.relative_no_music)
    RelativeLayout relativeNoMusic;

    private MyDownloadPresenter myDownloadPresenter;
    Unbinder unbinder;
    private ProgressRoundUtils dialog;
    private MDownLoadAdapter mDownLoadAdapter;
    /**
     * The list handed to the adapter is changed in place and the adapter is notified; it is never
     * reassigned.
     */
    private List<StoryMusic> products = new ArrayList<>();
    private DownloadDBManager downloadDBManager;
    private UserMessageModel mUserMessageModel;

    @Override
    protected void initPresenter() {
        // Hidden on setup; the empty-state branches later set its text but do not make it visible
        // again.
        tvNewsAlbum.setVisibility(View.GONE);
        downloadDBManager = new DownloadDBManager(getActivity());
        inituser();
        initrecy();
        initdata();
    }

    /**
     * 初始化用户信息
     */
    private void inituser() {
        // Reads the serialized user stored under the key userMessageModel; when nothing is saved,
        // the default fails the emptiness check below and no user is loaded.
        String userData = (String) SharedPreferencesUtils.getParam(getActivity(), "userMessageModel", "");
        if (!EmptyUtils.isNullOrEmpty(userData)) {
            try {
                mUserMessageModel = SerializeUtils.deSerialization(userData);
            } catch (IOException e) {
                // On a read or class error the stack trace is printed and mUserMessageModel stays
                // null, so initdata then leaves the list as it is.
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化数据
     */
    private void initdata() {
        // Without a saved user nothing below runs, and the list stays visible as initrecy left it.
        if (!EmptyUtils.isNullOrEmpty(mUserMessageModel)){
            // Stories are looked up by the id of the first entry in the user's items.
            if (!EmptyUtils.isNullOrEmpty(downloadDBManager.queryStoryList("",0, mUserMessageModel.getItems().get(0).getId()))) {
                // addAll appends, so the list must be empty before this runs or entries appear
                // twice; it starts empty in initPresenter, and the delete handler clears it first.
                products.addAll(downloadDBManager.queryStoryList("",0, mUserMessageModel.getItems().get(0).getId()));
                mDownLoadAdapter.notifyDataSetChanged();
                relativeNoMusic.setVisibility(View.GONE);
                swipeXrecy.setVisibility(View.VISIBLE);
            } else {
                musicNoMusic.setText(getResources().getText(R.string.no_download_story));
                imageNoMusic.setImageResource(R.drawable.icon_nodownload);
                tvNewsAlbum.setText(R.string.guang);
                mDownLoadAdapter.notifyDataSetChanged();
                relativeNoMusic.setVisibility(View.VISIBLE);
                swipeXrecy.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 初始化recyclerview
     */
    private void initrecy() {
        LogUtil.i(TAG,"--------->"+downloadDBManager.queryUserList().size());
        swipeXrecy.setVisibility(View.VISIBLE);
        swipeXrecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDownLoadAdapter = new MDownLoadAdapter(getActivity(), R.layout.item_mylove, products);
        swipeXrecy.setAdapter(mDownLoadAdapter);
        // Paging and pull-to-refresh are off because initdata loads the whole list at once.
        swipeXrecy.setLoadingMoreEnabled(false);
        swipeXrecy.setPullRefreshEnabled(false);
        mDownLoadAdapter.setSlipperyOnClickListener(new MDownLoadAdapter.SlipperyOnClickListener() {
            @Override
            public void setOnclickListener(int i) {
                // The row and the file are removed through products.get(i) before the list is
                // cleared, because index i no longer exists after the clear. For example, with
                // three stories and i = 1, the second story is deleted, the list is emptied, and
                // initdata reloads the remaining two.
                downloadDBManager.deleteUser(products.get(i));
                FileUtils.delFile(products.get(i).getNm()+".m4a");
                products.clear();
                mDownLoadAdapter.notifyDataSetChanged();
                initdata();
            }

            @Override
            public void onItemClick(StoryMusic productsItem) {
                Intent i = new Intent(getActivity(), MusicPlayerActivity.class);
                // The player receives the story type and the StoryMusic item itself, so StoryMusic
                // must be Serializable or Parcelable to travel as an extra.
                i.putExtra("type", Constants.TYPE_STORY);
                i.putExtra("storyitem", productsItem);
                getActivity().startActivity(i);
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_download_story;
    }

    /**
     * Replaces the list with the bean's products, or shows the empty state when the bean has no
     * product list. An empty but non-null list still takes the first branch.
     */
    @Override
    public void getData(MyDownLoadBean myDownLoadBean) {
        dialog.dismiss();
        if (myDownLoadBean.getProducts() != null) {
            products.clear();
            products.addAll(myDownLoadBean.getProducts());
            mDownLoadAdapter.notifyDataSetChanged();
            relativeNoMusic.setVisibility(View.GONE);
            swipeXrecy.setVisibility(View.VISIBLE);
        } else {
            musicNoMusic.setText(getResources().getText(R.string.no_download_story));
            imageNoMusic.setImageResource(R.drawable.icon_nodownload);
            tvNewsAlbum.setText(R.string.guang);
            mDownLoadAdapter.notifyDataSetChanged();
            relativeNoMusic.setVisibility(View.VISIBLE);
            swipeXrecy.setVisibility(View.GONE);
        }
    }

    @Override
    public void getKinds(Kinds kinds) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding the inflated view fills the @BindView fields, and the returned unbinder is kept
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so nothing may touch them after this point.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_news_album)
    public void onViewClicked() {
    }


}
