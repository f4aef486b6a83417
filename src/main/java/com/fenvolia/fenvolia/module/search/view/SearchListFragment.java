/*
 * Shows the search results for a query passed in the fragment arguments, in a two-column list, and
 * lets the user search again by typing, sorting, filtering, refreshing or paging. Every request
 * goes through one shared parameter map (q, count, sort, page and tp), which is edited in place
 * and passed to the presenter's start. The response arrives in getSearchListData, which appends to
 * storyMusics and refreshes the adapter. A new query resets page to 1 and clears storyMusics
 * first, while onLoadMore only increments page, so the results build up page by page.
 */
package com.fenvolia.fenvolia.module.search.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.adapter.SearchListAdapter;
import com.fenvolia.fenvolia.base.BaseFragment;
import com.fenvolia.fenvolia.db.download.StoryMusic;
import com.fenvolia.fenvolia.db.search.HstoryRecordSql;
import com.fenvolia.fenvolia.db.search.SearchDBManager;
import com.fenvolia.fenvolia.model.SearchListBean;
import com.fenvolia.fenvolia.module.search.Presenter.SearchListPresenter;
import com.fenvolia.fenvolia.module.search.SearchListContract;
import com.fenvolia.fenvolia.util.BackgroundDarkPopupWindow;
import com.fenvolia.fenvolia.util.DpUtils;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.ProgressRoundUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchListFragment extends BaseFragment implements SearchListContract.SearchView, View.OnClickListener, XRecyclerView.LoadingListener {

    @BindView(R.id.image_search_back)
    ImageView imageSearchBack;
    @BindView(R.id.tv_search_back)
    TextView tvSearchBack;
    @BindView(R.id.tv_search_hint)
    ImageView tvSearchHint;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.image_delete)
    ImageView imageDelete;
    @BindView(R.id.relative_home_seach)
    RelativeLayout relativeHomeSeach;
    @BindView(R.id.search_toolbar)
    Toolbar searchToolbar;
    @BindView(R.id.tv_search_result_count)
    TextView tvSearchResultCount;
    @BindView(R.id.tv_searchlist_filter)
    TextView tvSearchlistFilter;
    @BindView(R.id.tv_search_sort)
    TextView tvSearchSort;
    @BindView(R.id.xrecycler_searchlist)
    XRecyclerView xrecyclerSearchlist;

    private SearchListPresenter searchListPresenter;
    /**
     * Created in initview; every query path edits this same map and resends it, so a key such as
     * sort or tp keeps its last value until a later action overwrites it.
     */
    private Map<String, String> map;
    /**
     * One-based page number sent as the page parameter; set back to 1 for each new query and
     * raised only by onLoadMore.
     */
    private int page = 1;
    /**
     * Runs a fresh first-page search when the keyboard search action fires; it calls start
     * directly, so no loading dialog is shown. Returning false leaves the event unconsumed, so the
     * default editor handling still runs.
     */
    private TextView.OnEditorActionListener EnterListenter =
            new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    //判断是否是搜索键
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        page = 1;
                        // Cleared before the request so the next getSearchListData appends to an
                        // empty list rather than to the previous query's results.
                        storyMusics.clear();
                        map.put("q", editSearch.getText().toString());
                        map.put("count", "10");
                        map.put("page", page + "");
                        searchListPresenter.start(map);
                    }
                    return false;
                }
            };
    /**
     * Results collected across pages; handed to the adapter in initrecy and appended to by
     * getSearchListData.
     */
    private List<StoryMusic> storyMusics = new ArrayList<>();
    private SearchListAdapter searchListAdapter;
    private BackgroundDarkPopupWindow mFilterPopupWindow;
    private BackgroundDarkPopupWindow mPopupWindow;
    /**
     * These popup views are assigned only in initPopwindow, and inithideImage uses them, so the
     * sort handlers depend on that popup having been built.
     */
    private ImageView image_related;
    private TextView tv_related;
    private TextView tv_sort;
    private TextView tv_topsort;
    private ImageView image_sort;
    private ImageView image_topsort;
    /**
     * Assigned on every initdata call and dismissed in getSearchListData.
     */
    private ProgressRoundUtils dialog;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_search_list;
    }

    @Override
    protected void initPresenter() {
        // Order matters: initview builds map and initrecy creates the adapter before initdata
        // starts the first request, whose response needs both.
        initview();
        initrecy();
        searchListPresenter = new SearchListPresenter();
        searchListPresenter.attachView(this);
        initdata();
    }

    private void initdata() {
        // Shows a new dialog on each call and replaces the stored reference, so callers set q and
        // page in map before calling this.
        dialog = ProgressRoundUtils.show(getActivity(), "正在加载", true, null);

        searchListPresenter.start(map);
    }

    private void initview() {
        imageSearchBack.setVisibility(View.VISIBLE);
        // The query comes from the fragment arguments under the key q and also becomes the initial
        // text of the search box.
        String q = getArguments().getString("q");
        editSearch.setText(q);
        editSearch.setOnEditorActionListener(EnterListenter);
        // Each opening of this screen records the incoming query as a history entry.
        SearchDBManager searchDBManager = new SearchDBManager(getActivity());
        HstoryRecordSql hstoryRecordSql = new HstoryRecordSql(q);
        searchDBManager.insertUser(hstoryRecordSql);
        map = new HashMap<>();
        map.put("q", q);
        map.put("count", "10");
        // Initial sort is "1", the same code that the hot-sort option in the sort popup sends.
        map.put("sort", "1");
        map.put("page", page + "");
        // Attached after setText, so filling in the initial query does not trigger it; any later
        // edit shows the delete icon and recolours the search button.
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                imageDelete.setVisibility(View.VISIBLE);
                tvSearchBack.setTextColor(getResources().getColor(R.color.color_register));
            }
        });
        imageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only clears the box; map keeps the old q until the next search reads the text
                // again.
                editSearch.setText("");
            }
        });
    }

    private void initrecy() {
        searchListAdapter = new SearchListAdapter(getActivity(), R.layout.item_storylayout, storyMusics);
        // Two columns per row.
        xrecyclerSearchlist.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        xrecyclerSearchlist.setAdapter(searchListAdapter);
        // Pull-to-refresh and scroll-to-end call back into onRefresh and onLoadMore on this
        // fragment.
        xrecyclerSearchlist.setLoadingListener(this);
    }

    @Override
    public void getSearchListData(SearchListBean searchListBean) {
        tvSearchResultCount.setText("共搜索了" + searchListBean.getTotal() + "个结果");
        // Dismisses the dialog most recently created by initdata; refresh and load-more responses
        // also come through here.
        dialog.dismiss();
        xrecyclerSearchlist.refreshComplete();
        // The page size is 10: a response with 10 items leaves loading more enabled, 7 items
        // (between 1 and 9) turns it off, and an empty or null list also turns it off.
        if (!EmptyUtils.isNullOrEmpty(searchListBean.getItems())) {
            storyMusics.addAll(searchListBean.getItems());

            xrecyclerSearchlist.setNoMore(false);
            if (searchListBean.getItems().size() > 0 && searchListBean.getItems().size() < 10) {
                xrecyclerSearchlist.setNoMore(true);
            }
        } else {
            xrecyclerSearchlist.setNoMore(true);
        }
        // Runs after the list update on every branch, so the count text and the list always change
        // together.
        searchListAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields and the @OnClick handlers that initview and initrecy rely on.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick({R.id.tv_searchlist_filter, R.id.tv_search_sort, R.id.image_search_back, R.id.tv_search_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_searchlist_filter:
                //筛选
                initFilter();
                break;
            case R.id.tv_search_sort:
                //排序
                initPopwindow();
                break;
            case R.id.image_search_back:
                getActivity().onBackPressed();
                break;
            case R.id.tv_search_back:
                // The search button starts page 1 with the current text; count, sort and tp keep
                // whatever values they last had.
                page = 1;
                storyMusics.clear();
                map.put("q", editSearch.getText().toString());
                map.put("page", page + "");
                initdata();
                break;
        }
    }


    /**
     * Tag labels in the order that inittype maps by position: 0, 1 and 2.
     */
    private String[] mVals = new String[]
            {"故事", "专辑", "合辑"};

    /**
     * Builds a new filter popup on each call. Tapping a tag only records tp in map; complete then
     * requests page 1 with that tp, and reset first sets tp to "-1" and then requests page 1.
     */
    private void initFilter() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_search_filter, null);
        TagFlowLayout flowLayout = view.findViewById(R.id.id_flowlayout);
        Button reset = view.findViewById(R.id.btn_search_pop_reset);
        Button complete = view.findViewById(R.id.btn_search_pop_complete);
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                map.put("tp", "-1");
                map.put("page", page + "");
                storyMusics.clear();
                initdata();
                mFilterPopupWindow.dismiss();
            }
        });
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                map.put("page", page + "");
                storyMusics.clear();
                initdata();
                mFilterPopupWindow.dismiss();
            }
        });
        flowLayout.setAdapter(new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.search_tv, flowLayout, false);
                tv.setText(s);
                return tv;
            }
        });
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                inittype(position);
                // Returning true marks the tag click as handled.
                return true;
            }
        });
        // 创建弹出窗口
        mFilterPopupWindow = new BackgroundDarkPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, DpUtils.dp2px(getActivity(), 200.0F));
        mFilterPopupWindow.setFocusable(true);
        // 设置背景
        mFilterPopupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.timepicker_dialog_bg)));
        // 设置遮罩样式
        mFilterPopupWindow.setDarkStyle(R.style.DarkAnimation);
        mFilterPopupWindow.setDarkColor(getResources().getColor(R.color.timepicker_dialog_bg));
        // 重置遮罩区域大小
        mFilterPopupWindow.resetDarkPosition();

        // 指定遮罩区域，该view下面的区域都会被遮罩
        mFilterPopupWindow.darkBelow(tvSearchResultCount);
        // The popup drops down directly under the result-count text with no offset, and the area
        // below that view is dimmed.
        mFilterPopupWindow.showAsDropDown(tvSearchResultCount, 0, 0);
    }

    /**
     * Stores the tag's position as the tp code, so position 1 becomes "1"; any other position
     * leaves tp unchanged.
     */
    private void inittype(int position) {
        switch (position) {
            case 0:
                //故事
                map.put("tp", "0");
                break;
            case 1:
                //专辑
                map.put("tp", "1");
                break;
            case 2:
                //合辑
                map.put("tp", "2");
                break;
            default:
                break;
        }
    }

    /**
     * 排序
     */
    private void initPopwindow() {
        // Builds a new sort popup on each call and overwrites the row view fields. The three rows
        // use this fragment as their click listener, so a tap reaches onClick(View).
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_sort, null);
        RelativeLayout related_sort = view.findViewById(R.id.relative_pop_related_sort);
        RelativeLayout sort = view.findViewById(R.id.relative_pop_sort);
        RelativeLayout top_sort = view.findViewById(R.id.relative_top_sort);
        tv_related = view.findViewById(R.id.tv_pop_related_sort);
        tv_sort = view.findViewById(R.id.tv_pop_sort);
        tv_topsort = view.findViewById(R.id.tv_pop_top_sort);
        image_related = view.findViewById(R.id.image_related_sort);
        image_sort = view.findViewById(R.id.image_pop_sort);
        image_topsort = view.findViewById(R.id.image_pop_top_sort);
        sort.setOnClickListener(this);
        related_sort.setOnClickListener(this);
        top_sort.setOnClickListener(this);
        // 创建弹出窗口
        mPopupWindow = new BackgroundDarkPopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        // 设置背景
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.timepicker_dialog_bg)));
        // 设置遮罩样式
        mPopupWindow.setDarkStyle(R.style.DarkAnimation);
        mPopupWindow.setDarkColor(getResources().getColor(R.color.timepicker_dialog_bg));
        // 重置遮罩区域大小
        mPopupWindow.resetDarkPosition();
        // 指定遮罩区域，该view下面的区域都会被遮罩
        mPopupWindow.darkBelow(tvSearchResultCount);
        mPopupWindow.showAsDropDown(tvSearchResultCount, 0, 0);

    }

    /**
     * Resets every row to the default colour first, then each row sets its sort code
     * (relative_pop_sort sends 0, relative_top_sort sends 1, relative_pop_related_sort sends 4),
     * requests page 1, updates the sort label and closes the popup.
     */
    @Override
    public void onClick(View v) {
        inithideImage();
        switch (v.getId()) {
            case R.id.relative_pop_sort:
                page = 1;
                map.put("sort", "0");
                map.put("page", page + "");
                storyMusics.clear();
                initdata();
                tvSearchSort.setText(getResources().getText(R.string.popwindow_sort_related_sort));
                // Only this case recolours its row after the reset above.
                tv_sort.setTextColor(getResources().getColor(R.color.color_popwindow_sort));

                mPopupWindow.dismiss();
                break;
            case R.id.relative_top_sort:
                //最热排序
                page = 1;
                map.put("sort", "1");
                map.put("page", page + "");
                storyMusics.clear();
                initdata();
                tvSearchSort.setText(getResources().getText(R.string.popwindow_sort_top_sort));
                mPopupWindow.dismiss();
                break;
            case R.id.relative_pop_related_sort:
                page = 1;
                map.put("sort", "4");
                map.put("page", page + "");
                storyMusics.clear();
                initdata();
                tvSearchSort.setText(getResources().getText(R.string.popwindow_sort_time));
                mPopupWindow.dismiss();
                break;
        }
    }

    /**
     * Uses the fields set in initPopwindow, so it must not run before that popup exists.
     */
    private void inithideImage() {
        tv_related.setTextColor(getResources().getColor(R.color.color_popwindow_sort_default));
        tv_sort.setTextColor(getResources().getColor(R.color.color_popwindow_sort_default));
        tv_topsort.setTextColor(getResources().getColor(R.color.color_popwindow_sort_default));
        image_related.setVisibility(View.GONE);
        image_sort.setVisibility(View.GONE);
        image_topsort.setVisibility(View.GONE);
    }

    /**
     * The list is cleared and redrawn before the request, so it shows empty until the response
     * arrives; count is set to 10 again, while sort and tp carry over.
     */
    @Override
    public void onRefresh() {
        page = 1;
        map.put("q", editSearch.getText().toString());
        map.put("count", "10");
        map.put("page", page + "");
        storyMusics.clear();
        searchListAdapter.notifyDataSetChanged();
        searchListPresenter.start(map);
    }

    /**
     * The pre-increment sends the next page, so after page 1 this call requests page "2" with the
     * current text. loadMoreComplete runs right after the request is sent, without waiting for the
     * response.
     */
    @Override
    public void onLoadMore() {
        map.put("q", editSearch.getText().toString());
        map.put("count", "10");
        map.put("page", ++page + "");
        searchListPresenter.start(map);
        xrecyclerSearchlist.loadMoreComplete();
    }
}
