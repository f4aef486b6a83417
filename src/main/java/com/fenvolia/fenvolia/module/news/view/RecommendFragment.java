/*
 * Shows the recommended news list, storing server items in a local database and rendering from
 * that database rather than from the response. initPresenter starts a request, shows a loading
 * dialog and renders any rows already stored. When the presenter calls getdata, the new items are
 * inserted and the list is read again. initdata is the one refresh path: it refills itemsBeen from
 * the query, switches between the list and the empty placeholder, and binds the delete, mark-read
 * and selection listeners again. getmessage switches the adapter's management mode and shows or
 * hides the bottom action bar.
 */
package com.fenvolia.fenvolia.module.news.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.adapter.ComPilationAdapter;
import com.fenvolia.fenvolia.adapter.NewsAdapter;
import com.fenvolia.fenvolia.base.BaseFragment;
import com.fenvolia.fenvolia.constant.Constants;
import com.fenvolia.fenvolia.db.news.NewsDetailsDBManager;
import com.fenvolia.fenvolia.db.news.NewsDetailsModel;
import com.fenvolia.fenvolia.model.NewsModel;
import com.fenvolia.fenvolia.module.loging.view.AgreementActivity;
import com.fenvolia.fenvolia.module.news.NewsConstract;
import com.fenvolia.fenvolia.module.news.Presenter.RecommendPresenter;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.ProgressRoundUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 重磅推荐
 */

public class RecommendFragment extends BaseFragment implements NewsConstract.NewsView, ComPilationAdapter.OnItemclickListener {
    @BindView(R.id.music_no_music)
    TextView mMusicNoMusic;
    @BindView(R.id.image_no_music)
    ImageView mImageNoMusic;
    @BindView(R.id.tv_news_album)
    Button mTvNewsAlbum;
    @BindView(R.id.relative_no_music)
    RelativeLayout mRelativeNoMusic;
    @BindView(R.id.xrecy_news)
    XRecyclerView mXrecyNews;
    @BindView(R.id.btn_all_read)
    Button mBtnAllRead;
    @BindView(R.id.btn_all_delete)
    Button mBtnAllDelete;
    @BindView(R.id.line_all)
    LinearLayout mLineAll;
    private ProgressRoundUtils dialog;
    private NewsAdapter newsAdapter;
    private NewsDetailsDBManager newsDetailsDBManager;
    /**
     * Rows handed to NewsAdapter; initdata clears and refills it, and each change is followed by
     * notifyDataSetChanged.
     */
    private List<NewsDetailsModel> itemsBeen = new ArrayList<>();
    /**
     * Wid keys of the rows currently checked in the adapter. They are replaced on every checkKeys
     * callback and used by the delete and mark-read actions for selected rows.
     */
    private List<Long> longs = new ArrayList<>();

    @Override
    protected void initPresenter() {
        RecommendPresenter recommendPresenter = new RecommendPresenter(this);
        recommendPresenter.start(1);
        // Retrofit's enqueue delivers its callback later on the main thread, so dialog is assigned
        // before getdata dismisses it, even though the request starts first.
        dialog = ProgressRoundUtils.show(getActivity(), "正在加载", true, null);
        newsDetailsDBManager = new NewsDetailsDBManager(getActivity());
        // initrecy must run before initdata, which calls notifyDataSetChanged and setonCheckedKeys
        // on newsAdapter.
        initrecy();
        initdata();
    }

    private void initdata() {
        // Reads the rows matched by queryWhereList(1); with none, the else branch shows the
        // no-message placeholder instead of the list.
        if (!EmptyUtils.isNullOrEmpty(newsDetailsDBManager.queryWhereList(1))) {
            itemsBeen.clear();
            itemsBeen.addAll(newsDetailsDBManager.queryWhereList(1));
            newsAdapter.notifyDataSetChanged();
            mRelativeNoMusic.setVisibility(View.GONE);
            mXrecyNews.setVisibility(View.VISIBLE);
            // The listeners are set again on every refresh, and each set replaces the previous
            // one, so a click runs its handler once.
            mBtnAllDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label picks the scope. With nothing checked it reads 全部删除 and every
                    // listed row is deleted. After checkKeys reports, say, keys 5 and 9, it reads
                    // 删除已选 and only those two wids are deleted.
                    if ("全部删除".equals(mBtnAllDelete.getText().toString())) {
                        for (NewsDetailsModel key : itemsBeen) {
                            newsDetailsDBManager.deleteData(key.getWid());
                        }
                    } else {
                        for (Long key : longs) {
                            newsDetailsDBManager.deleteData(key);
                        }
                    }
                    // Clearing first lets initdata leave the list empty and show the placeholder
                    // when the deletion emptied the table.
                    itemsBeen.clear();
                    initdata();
                    newsAdapter.notifyDataSetChanged();
                    newsAdapter.clearkeys();
                }
            });

            mBtnAllRead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same scope rule as delete: 全部已读 marks every listed row and 标记已读 marks only
                    // the checked keys. Each row is loaded by wid, has is_read set to 1 and is
                    // written back.
                    if ("全部已读".equals(mBtnAllRead.getText().toString())) {
                        for (NewsDetailsModel key : itemsBeen) {
                            NewsDetailsModel querykey = newsDetailsDBManager.querykey(key.getWid());
                            querykey.setIs_read(1);
                            newsDetailsDBManager.updateUser(querykey);
                        }
                    } else {
                        for (Long key : longs) {
                            NewsDetailsModel querykey = newsDetailsDBManager.querykey(key);
                            querykey.setIs_read(1);
                            newsDetailsDBManager.updateUser(querykey);
                        }
                    }
                    itemsBeen.clear();
                    initdata();
                    newsAdapter.notifyDataSetChanged();
                    newsAdapter.clearkeys();
                }
            });
            newsAdapter.setonCheckedKeys(new NewsAdapter.OnCheckedKeys() {
                @Override
                public void checkKeys(List<Long> keys) {
                    // Rebuilds the selection from scratch each time, so unchecked keys drop out.
                    // An empty list restores the whole-list labels that the click handlers test
                    // for.
                    longs.clear();
                    if (keys.size() > 0) {
                        longs.addAll(keys);
                        mBtnAllDelete.setText("删除已选");
                        mBtnAllRead.setText("标记已读");
                    } else {
                        mBtnAllDelete.setText("全部删除");
                        mBtnAllRead.setText("全部已读");
                    }

                }
            });
        } else {
            mMusicNoMusic.setText(getResources().getText(R.string.no_message));
            mImageNoMusic.setImageResource(R.drawable.icon_meassage_normal);
            mTvNewsAlbum.setVisibility(View.GONE);
            mRelativeNoMusic.setVisibility(View.VISIBLE);
            mXrecyNews.setVisibility(View.GONE);
        }
    }

    private void initrecy() {
        newsAdapter = new NewsAdapter(getActivity(), R.layout.item_news, itemsBeen);
        mXrecyNews.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mXrecyNews.setAdapter(newsAdapter);
        newsAdapter.setOnItemclickListener(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.recyclerview_news;
    }


    @Override
    public void getdata(NewsModel data) {
        dialog.dismiss();
        // Only a non-empty item list is stored and triggers a refresh; the dialog is dismissed in
        // either case.
        if (!EmptyUtils.isNullOrEmpty(data.getItems())) {
            newsDetailsDBManager.insertUserList(data.getItems());
            itemsBeen.clear();
            newsAdapter.notifyDataSetChanged();
            initdata();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClick(int position) {
        Intent intent = new Intent(getActivity(), AgreementActivity.class);
        // position indexes itemsBeen directly; the item's content is passed as html and its name
        // as the title for AgreementActivity.
        intent.putExtra("html", itemsBeen.get(position).getContent());
        intent.putExtra("protocol", Constants.NEWDETAILS);
        intent.putExtra("title", itemsBeen.get(position).getName());
        startActivity(intent);
    }

    /**
     * false turns management mode off in the adapter and shows the action bar; true clears the
     * checked-keys listener, turns the mode on and hides the bar. Both paths run initdata again.
     */
    public void getmessage(boolean message) {
        if (!message) {
            newsAdapter.setManagement(message);
            newsAdapter.notifyDataSetChanged();
            if (!EmptyUtils.isNullOrEmpty(mLineAll))
                mLineAll.setVisibility(View.VISIBLE);
            initdata();
        } else {
            newsAdapter.setonCheckedKeys(null);
            newsAdapter.setManagement(message);
            newsAdapter.notifyDataSetChanged();
            if (!EmptyUtils.isNullOrEmpty(mLineAll))
                mLineAll.setVisibility(View.GONE);
            initdata();
        }
    }
}
