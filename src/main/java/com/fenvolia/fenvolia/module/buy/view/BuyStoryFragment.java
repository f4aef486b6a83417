/*
 * Shows one story's details and a list of related stories. initPresenter reads the StoryMusic
 * passed to the hosting activity under "story", starts RelatedPresenter with its pid, and renders
 * its ds HTML in the WebView. The presenter answers through getData, which fills the RecyclerView.
 * Tapping a row opens BuyActivity for that row's story, and "look more" opens
 * MoreRecommendationsActivity with the pid. After each page load, MyWebViewClient runs a script
 * that fits images to the screen width.
 */
package com.fenvolia.fenvolia.module.buy.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.base.BaseFragment;
import com.fenvolia.fenvolia.db.download.StoryMusic;
import com.fenvolia.fenvolia.model.StoryFloorMoreBean;
import com.fenvolia.fenvolia.module.buy.Presenter.RelatedPresenter;
import com.fenvolia.fenvolia.module.buy.RelatedContract;
import com.fenvolia.fenvolia.util.DpUtils;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.Intentutils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * 专辑作品的详情与相关推荐
 */
public class BuyStoryFragment extends BaseFragment implements RelatedContract.RelatedView {
    @BindView(R.id.tv_webview)
    WebView tvWebview;
    @BindView(R.id.tv_compilation_content)
    TextView tvCompilationContent;
    @BindView(R.id.tv_compilation_related_suggestion)
    TextView tvCompilationRelatedSuggestion;
    @BindView(R.id.recy_album)
    RecyclerView recyAlbum;
    @BindView(R.id.tv_look_more)
    TextView tvLookMore;
    /**
     * Set in onCreateView and released at the end of onDestroyView.
     */
    Unbinder unbinder;

    private CharSequence spanned = "";
    /**
     * Filled in initPresenter and read again by onViewClicked for its pid.
     */
    private StoryMusic storyMusic;//汇编对象
    private String TAG="BuyStoryFragment";

    @Override
    protected void initPresenter() {

        //获取传递过来的数据
        storyMusic = (StoryMusic) getActivity().getIntent().getSerializableExtra("story");

        // The related query is started only when a story arrived; it passes the pid with 1 and 10.
        if (!EmptyUtils.isNullOrEmpty(storyMusic)) {
            RelatedPresenter presenter = new RelatedPresenter(this);
            //查询汇编作品相关推荐参数（汇编id）
            presenter.start(storyMusic.getPid(), 1, 10);
        }

        //展示详情
        if (!EmptyUtils.isNullOrEmpty(tvWebview) && !EmptyUtils.isNullOrEmpty(storyMusic)
                && !EmptyUtils.isNullOrEmpty(storyMusic.getDs())) {

            WebSettings settings = tvWebview.getSettings();
            // JavaScript must stay enabled, or the javascript: URL sent by imgReset would not run.
            settings.setJavaScriptEnabled(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            tvWebview.setWebViewClient(new MyWebViewClient());
            // The HTML string is loaded directly as UTF-8 text with an empty base URL and no
            // history URL.
            tvWebview.loadDataWithBaseURL("", storyMusic.getDs(),"text/html", "utf-8", null);
        }

    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_compilation_introduction;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound to the view inflated by the base class, and the Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The WebView is cleared and destroyed while the binding still holds it, since unbind
        // comes after.
        if (!EmptyUtils.isNullOrEmpty(tvWebview)) {
            tvWebview.removeAllViews();
            tvWebview.destroy();
        }
        unbinder.unbind();
    }


    @Override
    public void getData(StoryFloorMoreBean data) {

        // With no related items the list is left untouched.
        if (EmptyUtils.isNullOrEmpty(data.getItems())) {
            return;
        }

        // The callback can arrive after the fragment has left its activity, and the dp conversion
        // and adapter below need that activity as a context.
        if (EmptyUtils.isNullOrEmpty(getActivity())) {
            return;
        }

        //动态设置布局参数
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置margin
        params.setMargins(DpUtils.dp2px(getActivity(), 15), 0, DpUtils.dp2px(getActivity(), 10), 0);

        if (EmptyUtils.isNullOrEmpty(recyAlbum)) {
            return;
        }
        recyAlbum.setLayoutParams(params);
        recyAlbum.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each item of data.getItems() becomes one item_story_list row.
        recyAlbum.setAdapter(new CommonAdapter<StoryMusic>(getActivity(), R.layout.item_story_list, data.getItems()) {
                                 @Override
                                 protected void convert(ViewHolder holder, final StoryMusic storyMusic, int position) {

                                     // Each row shows the pp image, nm as title, lb as text, a
                                     // count label set by Intentutils, and ves as play count.
                                     Glide.with(getActivity()).load(storyMusic.getPp())
                                             .into((ImageView) holder.getView(R.id.image_story_list));
                                     holder.setText(R.id.tv_story_list_title, storyMusic.getNm());
                                     holder.setText(R.id.tv_story_list_content, storyMusic.getLb());
                                     Intentutils.initimage(storyMusic, (TextView) holder.getView(R.id.tv_story_list_count));
                                     // Concatenating with "" turns the numeric count into the text
                                     // setText needs.
                                     holder.setText(R.id.tv_story_list_play_count, "" + storyMusic.getVes());

                                     holder.itemView.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             // This uses the row's own story, which shadows the
                                             // field of the same name.
                                             initBuyActivity(storyMusic);
                                         }
                                     });
                                 }
                             }
        );
    }

    private void initBuyActivity(StoryMusic story) {
        Intent intent = new Intent(getActivity(), BuyActivity.class);
        // Uses the same "story" key this fragment reads, so BuyActivity receives the story in the
        // same form.
        intent.putExtra("story", story);
        startActivity(intent);
    }

    @OnClick(R.id.tv_look_more)
    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), MoreRecommendationsActivity.class);
        intent.putExtra("pids", storyMusic.getPid());
        startActivity(intent);
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //链接在当前WebView中打开
            if (!EmptyUtils.isNullOrEmpty(url)) {
                view.loadUrl(url);
            }
            // Returning true keeps links away from other apps: non-empty URLs load here, and empty
            // ones are ignored.
            return true;
        }
    }

    /*
     * 图片宽度适配屏幕
     */
    private void imgReset() {
        // Every img gets max-width 100% and auto height, so wider images shrink to the view while
        // keeping their aspect ratio.
        if (!EmptyUtils.isNullOrEmpty(tvWebview)) {
            tvWebview.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName('img'); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{"
                    + "var img = objs[i];       " +
                    "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                    "}" +
                    "})()");
        }
    }
}
