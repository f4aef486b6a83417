/*
 * Shows the episodes of the story or album passed in the host activity's intent under "story", and
 * lets the user open them in MusicPlayerActivity. For album and compilation types it builds a
 * paged, sortable list: initdata asks ComPliationPresenter for the current page and order, and
 * getData takes each page result. getData appends items to storyMusics and fills a horizontal
 * strip of albums that opens BuyActivity. For a single story it shows a one-item list with its own
 * adapter and makes no request. storyMusics, page and order are shared by the header, the loading
 * callbacks and the click handlers.
 */
package com.fenvolia.fenvolia.module.buy.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.adapter.ComPilationAdapter;
import com.fenvolia.fenvolia.base.BaseFragment;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.db.download.StoryMusic;
import com.fenvolia.fenvolia.model.StoryFloorMoreBean;
import com.fenvolia.fenvolia.module.buy.Presenter.ComPliationPresenter;
import com.fenvolia.fenvolia.module.musicplayer.view.MusicPlayerActivity;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.LogUtil;
import com.fenvolia.fenvolia.util.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own item-click listener for ComPilationAdapter and its own refresh and load-more
 * listener for XRecyclerView.
 */
public class CompilationFragment extends BaseFragment implements ComPilationAdapter.OnItemclickListener, XRecyclerView.LoadingListener {
    @BindView(R.id.recycler_x)
    XRecyclerView recyclerX;
    /**
     * Holds the ButterKnife binding made in onCreateView, released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Header count label, assigned only in initrecy, so initStoryItem relies on the album path
     * having run first; the story path uses a separate local instead.
     */
    private TextView count;
    private ComPliationPresenter comPliationPresenter;
    /**
     * One-based page index: reset to 1 on refresh and on sort change, and increased by one on
     * load-more.
     */
    private int page = 1;
    /**
     * Starts as FLASHBACK while the header label reads "正序"; the sort click switches it between
     * the two constants.
     */
    private String order = Constants.FLASHBACK;
    private StoryMusic storyMusic;
    private ComPilationAdapter comPilationAdapter;
    /**
     * Set only when a page with items arrives; until then onClick ignores taps.
     */
    private StoryFloorMoreBean storyFloorMoreBean;
    /**
     * Backing list shared by reference with the adapters and the listen button, so it is changed
     * in place with clear and addAll rather than reassigned.
     */
    private List<StoryMusic> storyMusics = new ArrayList<>();

    @Override
    protected int getLayoutID() {
        return R.layout.recycler_xrecycler;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must happen before any use of recyclerX, including the setup that initPresenter
        // starts.
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    protected void initPresenter() {
        Intent intent = getActivity().getIntent();
        // If the "story" extra is null or empty, no presenter is created and no list is built.
        if (!EmptyUtils.isNullOrEmpty((StoryMusic) intent.getSerializableExtra("story"))) {
            storyMusic = (StoryMusic) intent.getSerializableExtra("story");
            comPliationPresenter = new ComPliationPresenter(this);
            inittype(storyMusic);
        }
    }

    private void inittype(StoryMusic storyMusic) {
        // Album and compilation types use the paged list fed by the presenter.
        if (storyMusic.getTp() == Constants.TYPE_ALBUM || storyMusic.getTp() == Constants.TYPE_COMPILATION) {
            storyMusics.clear();
            initrecy();
            initdata();
        } else if (storyMusic.getTp() == Constants.TYPE_STORY) {
            storyMusics.clear();
            storyMusics.add(storyMusic);
            // Header inflated with no parent, then attached through addHeaderView.
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.recycler_buy_header, null);
            TextView count = (TextView) inflate.findViewById(R.id.tv_buy_count);
            final TextView sort = (TextView) inflate.findViewById(R.id.tv_buy_sort);
            count.setText("共" + storyMusic.getAbc() + "集");
            sort.setText("正序");
            // Here the sort control only flips its label; the one-item list is neither reordered
            // nor reloaded.
            sort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sort.getText().toString().equals("正序")) {
                        sort.setText("倒序");
                    } else {
                        sort.setText("正序");
                    }
                }
            });
            recyclerX.addHeaderView(inflate);
            recyclerX.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerX.setAdapter(
                    new CommonAdapter<StoryMusic>(getActivity(), R.layout.item_story_list, storyMusics) {
                        @Override
                        protected void convert(ViewHolder holder, final StoryMusic itemsBeans, int position) {
                            Glide.with(getActivity()).load(itemsBeans.getPp()).into((ImageView) holder.getView(R.id.image_story_list));
                            holder.setText(R.id.tv_story_list_title, itemsBeans.getNm());
                            holder.setText(R.id.tv_story_list_content, itemsBeans.getLb());
                            holder.setText(R.id.tv_story_list_count, itemsBeans.getDur());
                            // A play count of 0 hides the counter; any other value is shown as
                            // text.
                            if (itemsBeans.getVes() == 0) {
                                holder.getView(R.id.tv_story_list_play_count).setVisibility(View.GONE);
                            } else {
                                holder.getView(R.id.tv_story_list_play_count).setVisibility(View.VISIBLE);
                                holder.setText(R.id.tv_story_list_play_count, itemsBeans.getVes() + "");
                            }

                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A value of 0 shows a prompt to buy first and 1 opens the
                                    // player; any other value does nothing.
                                    if (itemsBeans.getSt() == 0) {
                                        ToastUtils.showShort(getActivity(), "请购买后收听");
                                    }
                                    if (itemsBeans.getSt() == 1) {
                                        Intent intent = new Intent(getActivity(), MusicPlayerActivity.class);
                                        intent.putExtra("storyitem", itemsBeans);
                                        intent.putExtra("type", itemsBeans.getTp());
                                        getActivity().startActivity(intent);
                                    }
                                }
                            });
                        }
                    });
        }

    }

    private void initdata() {
        // The page number is sent as text, so page 2 becomes "2", together with the story's getLk
        // value and the current order.
        comPliationPresenter.start(storyMusic.getLk(), page + "", order);
    }

    private void initrecy() {
        // The listen button belongs to the host activity's layout; it plays the first loaded item
        // and does nothing while the list is empty.
        getActivity().findViewById(R.id.btn_listen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!EmptyUtils.isNullOrEmpty(storyMusics)&&storyMusics.size()>0){
                    Intent intent = new Intent(getActivity(), MusicPlayerActivity.class);
                    intent.putExtra("album", storyMusic);
                    intent.putExtra("storyitem",storyMusics.get(0));
                    intent.putExtra("type",storyMusics.get(0).getTp());
                    getActivity().startActivity(intent);
                }

            }
        });
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.recycler_buy_header, null);
        count = ((TextView) view.findViewById(R.id.tv_buy_count));
        final TextView sort = (TextView) view.findViewById(R.id.tv_buy_sort);
        count.setText("共0集");
        sort.setText("正序");
        recyclerX.addHeaderView(view);
        recyclerX.setLoadingListener(this);
        recyclerX.setLayoutManager(new LinearLayoutManager(getActivity()));
        comPilationAdapter = new ComPilationAdapter(getActivity(), R.layout.item_story_list, storyMusics);
        comPilationAdapter.setOnItemclickListener(this);
        recyclerX.setAdapter(comPilationAdapter);
        // Each click flips the label, switches the order, returns to page 1 and clears the list,
        // then notifies the adapter before requesting, so old rows are removed before the new
        // order loads.
        sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sort.getText().toString().equals("正序")) {
                    sort.setText("倒序");
                    order = Constants.POSITIVE_SEQUENCE;
                    page = 1;
                    storyMusics.clear();
                    comPilationAdapter.notifyDataSetChanged();
                    initdata();
                } else {
                    sort.setText("正序");
                    order = Constants.FLASHBACK;
                    page = 1;
                    storyMusics.clear();
                    comPilationAdapter.notifyDataSetChanged();
                    initdata();
                }
            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void getData(StoryFloorMoreBean storyFloorMoreBean) {
        // The getActivity check skips work once the fragment is detached; items and albums are
        // handled independently, so one result can update both.
        if (!EmptyUtils.isNullOrEmpty(storyFloorMoreBean.getItems()) && !EmptyUtils.isNullOrEmpty(getActivity())) {
            initStoryItem(storyFloorMoreBean);
        }
        if (!EmptyUtils.isNullOrEmpty(storyFloorMoreBean.getAlbums()) && !EmptyUtils.isNullOrEmpty(getActivity())) {
            initAlbum(storyFloorMoreBean);
        }
    }

    private void initAlbum(final StoryFloorMoreBean storyFloorMoreBean) {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.recycler_today_header, null);
        TextView contral = (TextView) inflate.findViewById(R.id.tv_home_header);
        contral.setText("合辑(" + storyFloorMoreBean.getTotal() + "个故事)");
        // This list is looked up in the host activity, not in the fragment's view.
        RecyclerView recy = (RecyclerView) getActivity().findViewById(R.id.recy_buy);
        recy.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        CommonAdapter<StoryMusic> storyMusicCommonAdapter = new CommonAdapter<StoryMusic>(getActivity(), R.layout.item_story_today, storyFloorMoreBean.getAlbums()) {
            @Override
            protected void convert(ViewHolder holder, final StoryMusic music, int position) {
                // While the cover image loads, the placeholder drawable is shown; name and content
                // are hidden so only the cover appears.
                Glide.with(getActivity()).load(music.getPp()).placeholder(R.drawable.rectangle_home_story).into((ImageView) holder.getView(R.id.image_story_cover));
                holder.getView(R.id.tv_story_name).setVisibility(View.GONE);
                holder.getView(R.id.tv_story_content).setVisibility(View.GONE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens BuyActivity with the tapped album under "story", the same key that
                        // initPresenter reads.
                        initBuyActivity(music);
                    }
                });
            }
        };
        recy.setAdapter(storyMusicCommonAdapter);
    }

    private void initStoryItem(StoryFloorMoreBean storyFloorMoreBean) {
        // Both refresh and load-more spinners are stopped, since either one may have triggered the
        // request.
        recyclerX.refreshComplete();
        recyclerX.loadMoreComplete();
        // Shows the server total, not the number of rows loaded so far.
        count.setText("共" + storyFloorMoreBean.getTotal() + "集");
        if (!EmptyUtils.isNullOrEmpty(storyFloorMoreBean.getItems())) {
            this.storyFloorMoreBean = storyFloorMoreBean;
            storyMusics.addAll(storyFloorMoreBean.getItems());
            // A page with fewer than 1000 items is taken as the last one; for example, 20 items
            // turns off further load-more, and an empty page does the same.
            if (storyFloorMoreBean.getItems().size() < 1000) {
                recyclerX.setNoMore(true);
            }
        } else {
            recyclerX.setNoMore(true);
        }
        comPilationAdapter.notifyDataSetChanged();


    }


    //页面合集点击事件
    @Override
    public void onClick(int position) {
        // Ignores taps until at least one page with items has been received.
        if (storyFloorMoreBean != null) {

            Intent intent = new Intent(getActivity(), MusicPlayerActivity.class);
            // Sends the whole loaded list with the tapped index so the player can move through it;
            // the cast works because storyMusics is an ArrayList.
            intent.putExtra("pathlist", (Serializable) storyMusics);
            intent.putExtra("type", storyMusic.getTp());
            intent.putExtra("album", storyMusic);
            LogUtil.i("Compilation", storyMusic.getTp() + "");
            intent.putExtra("pos", position);
            startActivity(intent);

        }
    }

    private void initBuyActivity(StoryMusic music) {
        Intent intent = new Intent(getActivity(), BuyActivity.class);
        intent.putExtra("story", music);
        getActivity().startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 and issues the request; the list is cleared right after in the same
        // call, and the adapter is notified so the old rows disappear.
        page = 1;
        initdata();
        storyMusics.clear();
        comPilationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {
        // Moves to the next page, for example from 1 to 2; its items are appended to the existing
        // list by initStoryItem.
        page++;
        initdata();
    }
}
