/*
 * Shows a paged, pull-to-refresh list of story items for a category and lets the user check one
 * and add it. Pages are fetched through the presenter by category id and page number, and each
 * result is appended to the list the adapter was built with. The add button sends the checked id
 * together with the ids read from the launching intent. A success result is broadcast on EventBus
 * and closes the activity. The fragment registers with EventBus in initPresenter and unregisters
 * in onDestroyView, and category events reset paging.
 */
package com.fenvolia.fenvolia.module.my.view.addstory;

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
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.adapter.AddStoryAdapter;
import com.fenvolia.fenvolia.base.BaseFragment;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.db.download.StoryMusic;
import com.fenvolia.fenvolia.model.CidModel;
import com.fenvolia.fenvolia.model.Kinds;
import com.fenvolia.fenvolia.model.NavigationDetailsBean;
import com.fenvolia.fenvolia.module.my.AddStoryContract;
import com.fenvolia.fenvolia.module.my.Presenter.AddStoryPresenter;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;
import com.fenvolia.fenvolia.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 故事
 */
public class AddStoryFragment extends BaseFragment implements AddStoryContract.AddStoryView,
        AddStoryAdapter.OnCheckedListener, View.OnClickListener,XRecyclerView.LoadingListener {

    @BindView(R.id.music_no_music)
    TextView musicNoMusic;
    @BindView(R.id.image_no_music)
    ImageView imageNoMusic;
    @BindView(R.id.tv_news_album)
    Button tvNewsAlbum;
    @BindView(R.id.relative_no_music)
    RelativeLayout relativeNoMusic;
    @BindView(R.id.swipe_xrecy)
    XRecyclerView swipeXrecy;
    @BindView(R.id.btn_story_add)
    Button btnStoryAdd;
    Unbinder unbinder;

    /**
     * Given to the adapter at creation and only ever cleared or appended in place, never
     * reassigned.
     */
    private List<StoryMusic> storyMusics = new ArrayList<>();
    private AddStoryAdapter addStoryAdapter;

    /**
     * Starts at category 0 and page 1 until a category event, a refresh or a load-more changes
     * them.
     */
    private int cid = 0;
    private int page = 1;
    private AddStoryPresenter addStoryPresenter;
    private String aids;
    /**
     * Empty until the adapter reports a checked item, so clicking add before checking anything
     * sends an empty string.
     */
    private String pids = "";

    @Override
    protected void initPresenter() {
        addStoryPresenter = new AddStoryPresenter(this);
        EventBus.getDefault().register(this);
        // Null if the launching intent carries no "aids" extra.
        aids = getActivity().getIntent().getStringExtra("aids");
        // The list and adapter must be set up before the first request, because getdata touches
        // both.
        initRecy();
        show("正在加载");
        initData();
    }

    private void initRecy() {
        btnStoryAdd.setVisibility(View.VISIBLE);
        swipeXrecy.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        addStoryAdapter = new AddStoryAdapter(getActivity(), R.layout.item_add_stroy, storyMusics);
        swipeXrecy.setAdapter(addStoryAdapter);
        swipeXrecy.setLoadingListener(this);
        addStoryAdapter.setOnCheckedListener(this);
        btnStoryAdd.setOnClickListener(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_download_story;
    }

    private void initData() {
        // Requests page `page` of category `cid`, and the result comes back through getdata.
        addStoryPresenter.start(cid, page);
    }


    @Override
    public void getdata(NavigationDetailsBean navigationDetailsBean) {
        dismiss();
        if (!EmptyUtils.isNullOrEmpty(navigationDetailsBean.getProducts())) {
            swipeXrecy.loadMoreComplete();
            swipeXrecy.refreshComplete();
            relativeNoMusic.setVisibility(View.GONE);
            swipeXrecy.setVisibility(View.VISIBLE);
            storyMusics.addAll(navigationDetailsBean.getProducts());
            swipeXrecy.setNoMore(false);
            // A page with fewer than 10 items is taken as the last one. For example, 7 items turn
            // load-more off, while exactly 10 leave it on.
            if (navigationDetailsBean.getProducts().size() > 0 && navigationDetailsBean.getProducts().size() < 10) {
                swipeXrecy.setNoMore(true);
            }
            addStoryAdapter.notifyDataSetChanged();
        } else
            if (!EmptyUtils.isNullOrEmpty(swipeXrecy)) {
                swipeXrecy.refreshComplete();
                swipeXrecy.setNoMore(true);
                if (storyMusics.isEmpty()) {
                    relativeNoMusic.setVisibility(View.VISIBLE);
                }
                addStoryAdapter.notifyDataSetChanged();
            }
    }

    @Override
    public void addStory(Kinds kinds) {
        // Any other code is ignored without feedback.
        if (kinds.getCode() == Constants.RESULT_OK) {
            ToastUtils.showShort(getActivity(), "添加成功");
            // Posted before finish so subscribers receive the added result.
            EventBus.getDefault().post(kinds);
            getActivity().finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initPresenter, so events stop reaching a fragment whose
        // views are gone.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void getCheckedId(String pid) {
        // Only the latest reported id is kept, replacing any earlier one.
        pids = pid;
        LogUtil.i("AddStoryPresenter","pids---------->"+pids);
    }

    @Override
    public void onClick(View v) {
        // Only btnStoryAdd is given this listener, so every click means add.
        addStoryPresenter.addStory(Constants.ADD, aids, pids);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventCidModel(CidModel cidModel) {
        cid = cidModel.getCid();
        page = 1;
        storyMusics.clear();
        initData();
    }

    @Override
    public void onRefresh() {
        // Reloads the current category from page 1, and the list is emptied first so the fresh
        // page is not appended to old items.
        page = 1;
        storyMusics.clear();
        initData();
    }

    @Override
    public void onLoadMore() {
        // Advances the page before fetching, and getdata appends the new items after the existing
        // ones.
        page++;
        initData();
    }


}
