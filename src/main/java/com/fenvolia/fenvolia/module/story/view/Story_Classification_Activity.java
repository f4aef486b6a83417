/*
 * Activity that lists every story category and opens a category's details screen when one of its
 * tags is tapped. initPresenter sets up the toolbar, shows a loading dialog and starts a presenter
 * with this activity attached as its view. The presenter's result arrives in initData, which
 * closes the dialog and fills the vertical RecyclerView with an adapter. The adapter reports tag
 * taps back through onTagClick.
 */
package com.fenvolia.fenvolia.module.story.view;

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
import com.fenvolia.fenvolia.adapter.StoryAddClssificationAdapter;
import com.fenvolia.fenvolia.base.BaseActivity;
import com.fenvolia.fenvolia.model.StoryClassificationBean;
import com.fenvolia.fenvolia.module.musicplayer.view.MusicPlayerActivity;
import com.fenvolia.fenvolia.module.story.Presenter.StoryClassificationPresenter;
import com.fenvolia.fenvolia.module.story.StoryClassificationContract;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.ProgressRoundUtils;

public class Story_Classification_Activity extends BaseActivity implements StoryClassificationContract.StoryClassificationView, StoryAddClssificationAdapter.OnTagClickListener {


    @BindView(R.id.image_storylist_back)
    ImageView imageStorylistBack;
    @BindView(R.id.tv_toolbar_storylist_title)
    TextView tvToolbarStorylistTitle;
    @BindView(R.id.image_music)
    ImageView imageMusic;
    @BindView(R.id.image_story_list_share)
    ImageView imageStoryListShare;
    @BindView(R.id.xrecy)
    RecyclerView xrecy;
    /**
     * Loading dialog created in initPresenter and closed in initData, so initData relies on
     * initPresenter having run first.
     */
    private ProgressRoundUtils dialog;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_storyclassification;
    }

    @Override
    protected void initPresenter() {

        tvToolbarStorylistTitle.setText("全部分类");
        imageStoryListShare.setVisibility(View.GONE);
        StoryClassificationPresenter storyClassificationPresenter = new StoryClassificationPresenter();
        storyClassificationPresenter.attachView(this);
        // Shown before start() so the dialog is already up while the categories load.
        dialog = ProgressRoundUtils.show(this, "正在加载", true, null);
        storyClassificationPresenter.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the views of the layout from
        // getLayoutID.
        ButterKnife.bind(this);
    }

    @Override
    public void initData(StoryClassificationBean storyClassificationBean) {
        // Closed before the empty check, so the spinner goes away even when no categories come
        // back.
        dialog.dismiss();
        // On null or empty data the RecyclerView gets no adapter and stays blank.
        if (!EmptyUtils.isNullOrEmpty(storyClassificationBean)) {
            xrecy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            StoryAddClssificationAdapter storyAddClssificationAdapter = new StoryAddClssificationAdapter(this, storyClassificationBean.getItems());
            xrecy.setAdapter(storyAddClssificationAdapter);
            // Registers this activity so taps on a tag inside any category row reach onTagClick.
            storyAddClssificationAdapter.setOnTagClickListener(this);
        }

    }


    /**
     * The back icon closes this screen and the music icon opens the player on top of it.
     */
    @OnClick({R.id.image_storylist_back, R.id.image_music})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_storylist_back:
                finish();
                break;
            case R.id.image_music:
                Intent musicplayer = new Intent(this, MusicPlayerActivity.class);
                startActivity(musicplayer);


                break;
        }
    }

    @Override
    public void onTagClick(StoryClassificationBean.ItemsBean.ItemsBeans itemsBeans, int position) {

        // The category id goes under "cid" and its name under "title" as extras for the details
        // screen.
        Intent navigation_two = new Intent(this, NavigationDetailsActivity.class);
        navigation_two.putExtra("cid", itemsBeans.getCid());
        navigation_two.putExtra("title", itemsBeans.getName());
        startActivity(navigation_two);

    }
}
