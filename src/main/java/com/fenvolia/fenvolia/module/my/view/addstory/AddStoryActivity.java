/*
 * Hosts a tabbed pager with a story page and an album page, plus a popup list of story categories
 * that opens from the title. initPresenter builds the pager and the popup, then asks
 * AddStoryActivityPresenter to load categories. Results arrive in getclassification, which refills
 * itemsBeens and refreshes the popup's adapter. Picking a category sets the title, posts a
 * CidModel with the category's cid on the default EventBus and closes the popup. Clicks on the
 * back button, the title and the music icon are routed through onViewClicked.
 */
package com.fenvolia.fenvolia.module.my.view.addstory;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.adapter.NewsFragmentPagerAdapter;
import com.fenvolia.fenvolia.adapter.StoryClssificationAdapter;
import com.fenvolia.fenvolia.base.BaseActivity;
import com.fenvolia.fenvolia.model.CidModel;
import com.fenvolia.fenvolia.model.StoryClassificationBean;
import com.fenvolia.fenvolia.module.musicplayer.view.MusicPlayerActivity;
import com.fenvolia.fenvolia.module.my.AddStoryActivityContract;
import com.fenvolia.fenvolia.module.my.Presenter.AddStoryActivityPresenter;
import com.fenvolia.fenvolia.util.BackgroundDarkPopupWindow;
import com.fenvolia.fenvolia.util.DpUtils;
import com.fenvolia.fenvolia.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加故事的acitivity
 */
public class AddStoryActivity extends BaseActivity implements AddStoryActivityContract.AddStoryActivityView, StoryClssificationAdapter.OnTagClickListener {

    private final String TAG = "MyDownloadActivity";
    @BindView(R.id.news_back)
    ImageView newsBack;
    @BindView(R.id.tv_news_title)
    TextView tvNewsTitle;
    @BindView(R.id.tv_management)
    TextView tvManagement;
    @BindView(R.id.image_toolbarmusic_news)
    ImageView imageToolbarmusicNews;
    @BindView(R.id.news_tab)
    TabLayout newsTab;
    @BindView(R.id.news_pager)
    ViewPager newsPager;
    @BindView(R.id.view_addstory)
    View viewAddstory;
    @BindView(R.id.line_all)
    LinearLayout lineAll;
    @BindView(R.id.view_line_all)
    View viewLineAll;
    @BindView(R.id.btn_all_read)
    Button btnAllRead;
    @BindView(R.id.btn_all_delete)
    Button btnAllDelete;
    @BindView(R.id.toolbar_addstory)
    Toolbar toolbarAddstory;

    /**
     * Created once in initpop and reused for every tap on the title, so initpop must have run
     * before onViewClicked can show it.
     */
    private BackgroundDarkPopupWindow mPopupWindow;
    private RecyclerView recyclerView;
    private StoryClssificationAdapter clssificationAdapter;

    /**
     * Handed to clssificationAdapter in initpop and afterwards only cleared and refilled, never
     * reassigned. It stays empty until the presenter delivers categories.
     */
    private List<StoryClassificationBean.ItemsBean> itemsBeens = new ArrayList<>();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_news;
    }

    @Override
    protected void initPresenter() {
        // The order matters. initview and initpop both use bound views, and initpop creates
        // clssificationAdapter before initdata requests the data that getclassification will push
        // into it.
        initview();
        initpop();
        initdata();
        // The close icon set below replaces the open icon that initpop put on the title, so the
        // screen starts with the closed arrow.
        tvNewsTitle.setCompoundDrawablePadding(DpUtils.dp2px(this, 2.0F));
        Drawable drawable = getResources().getDrawable(R.drawable.icon_pop_close);
        // setCompoundDrawables draws a drawable at its bounds, so the bounds are set to the
        // intrinsic size first; without them the icon would not show.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tvNewsTitle.setCompoundDrawables(null, null, drawable, null);
        tvNewsTitle.setText("习惯养成");

    }

    private void initdata() {
        // Results come back through getclassification on this activity, which is passed in as the
        // view.
        AddStoryActivityPresenter addStoryActivityPresenter = new AddStoryActivityPresenter(this);
        addStoryActivityPresenter.getclassification();

    }

    private void initview() {
        tvManagement.setVisibility(View.GONE);
        imageToolbarmusicNews.setVisibility(View.VISIBLE);


        // Fragment order must match titles: index 0 is the story page and index 1 is the album
        // page.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new AddStoryFragment());
        fragments.add(new AddAlbumFragment());

        String[] titles = {"故事", "专辑"};
        newsTab.setupWithViewPager(newsPager);

        //数据适配
        NewsFragmentPagerAdapter newsFragmentPagerAdapter = new NewsFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        newsPager.setAdapter(newsFragmentPagerAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and hooks the three @OnClick ids to onViewClicked.
        ButterKnife.bind(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.news_back, R.id.image_toolbarmusic_news, R.id.tv_news_title})
    public void onViewClicked(View view) {
        // Each case matches one id from the @OnClick list. Any other id falls through to default
        // and does nothing.
        switch (view.getId()) {
            case R.id.news_back:
                finish();
                break;
            case R.id.image_toolbarmusic_news:
                Intent intent = new Intent(AddStoryActivity.this, MusicPlayerActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_news_title:
                // Shows the popup centred over the toolbar, with a vertical offset of 5dp
                // converted to pixels for the screen density.
                mPopupWindow.showAtLocation(toolbarAddstory, Gravity.CENTER, 0, DpUtils.dp2px(this, 5.0F));
                break;
            default:
                break;
        }
    }

    public void initpop() {
        // Inflated with a null parent, so the popup's size comes from the MATCH_PARENT width and
        // WRAP_CONTENT height given to the window below.
        View popupView = LayoutInflater.from(this).inflate(R.layout.recycler_addstory, null);
        recyclerView = (RecyclerView) popupView.findViewById(R.id.recy);

        mPopupWindow = new BackgroundDarkPopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable together with a background drawable lets the back key or a touch outside the
        // popup dismiss it.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.timepicker_dialog_bg)));
        mPopupWindow.setDarkStyle(R.style.DarkAnimation);
        mPopupWindow.setDarkColor(getResources().getColor(R.color.timepicker_dialog_bg));
        mPopupWindow.resetDarkPosition();
        mPopupWindow.darkBelow(viewAddstory);


        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is built over itemsBeens while that list is still empty. Rows appear once
        // getclassification refills the list and notifies the adapter.
        clssificationAdapter = new StoryClssificationAdapter(this, itemsBeens);
        recyclerView.setAdapter(clssificationAdapter);
        clssificationAdapter.setOnTagClickListener(this);
        Drawable drawablepop = getResources().getDrawable(R.drawable.icon_pop_open);
        drawablepop.setBounds(0, 0, drawablepop.getIntrinsicWidth(), drawablepop.getIntrinsicHeight());
        // Marks the title with the open arrow; initPresenter overwrites it with the close arrow
        // right after this method returns.
        tvNewsTitle.setCompoundDrawables(null, null, drawablepop, null);


    }

    @Override
    public void getclassification(StoryClassificationBean sceneClssificationBean) {
        // A null or empty result leaves both the current list and the adapter untouched.
        if (!EmptyUtils.isNullOrEmpty(sceneClssificationBean)) {
            // Clearing before addAll replaces the categories, so a repeated load does not
            // duplicate entries.
            itemsBeens.clear();
            itemsBeens.addAll(sceneClssificationBean.getItems());
            clssificationAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTagClick(StoryClassificationBean.ItemsBean.ItemsBeans itemsBean, int position) {
        tvNewsTitle.setText(itemsBean.getName());
        // The cid reaches other components only through the default EventBus, so whatever filters
        // by category must subscribe to CidModel.
        EventBus.getDefault().post(new CidModel(itemsBean.getCid()));
        mPopupWindow.dismiss();
        // Closing the popup restores the close arrow that initPresenter first set on the title.
        Drawable drawablepop = getResources().getDrawable(R.drawable.icon_pop_close);
        drawablepop.setBounds(0, 0, drawablepop.getIntrinsicWidth(), drawablepop.getIntrinsicHeight());
        tvNewsTitle.setCompoundDrawables(null, null, drawablepop, null);

    }
}
