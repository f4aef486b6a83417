/*
 * Drives a search screen that shows past queries from a local database as tappable tags, a hot
 * list delivered through the SearchView callback, and a full-screen suggestion popup that opens
 * once the main query box holds more than one character. Every path to a result (history tag, hot
 * item, suggestion row, the popup's back label, or a keyboard search action) puts the query in a
 * Bundle under key "q" and passes it to commit, which swaps a SearchListFragment into the frame
 * container. The shared map carries the request parameters sent to the presenter. listdata refills
 * the list behind the popup's adapter, so it relies on initPopwindow having run first.
 */
package com.fenvolia.fenvolia.module.search.view;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvolia.fenvolia.R;
import com.fenvolia.fenvolia.base.BaseFragment;
import com.fenvolia.fenvolia.db.download.StoryMusic;
import com.fenvolia.fenvolia.db.search.HstoryRecordSql;
import com.fenvolia.fenvolia.db.search.SearchDBManager;
import com.fenvolia.fenvolia.model.HotListBean;
import com.fenvolia.fenvolia.model.SearchListBean;
import com.fenvolia.fenvolia.module.search.Presenter.SearchPresenter;
import com.fenvolia.fenvolia.module.search.SearchContract;
import com.fenvolia.fenvolia.util.CustomPopupWindow;
import com.fenvolia.fenvolia.util.EmptyUtils;
import com.fenvolia.fenvolia.util.HighLightKeyWordUtil;
import com.fenvolia.fenvolia.util.LogUtil;
import com.fenvolia.fenvolia.util.ProgressRoundUtils;
import com.fenvolia.fenvolia.util.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the TextWatcher of the main query box and as the SearchView that receives hot-list and
 * suggestion results; the annotated view fields are bound by ButterKnife in onCreateView.
 */
public class SearchFragment extends BaseFragment implements TextWatcher, SearchContract.SearchView {

    private static String TAG = "SearchFragment";
    @BindView(R.id.image_search_back)
    ImageView imageSearchBack;
    @BindView(R.id.tv_search_back)
    TextView tvSearchBack;
    @BindView(R.id.tv_search_hint)
    ImageView tvSearchHint;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.relative_home_seach)
    RelativeLayout relativeHomeSeach;
    @BindView(R.id.search_toolbar)
    Toolbar searchToolbar;
    @BindView(R.id.image_search_delete)
    ImageView imageSearchDelete;
    @BindView(R.id.flow_search)
    TagFlowLayout flowSearch;
    @BindView(R.id.relative_search)
    RelativeLayout relativeSearch;
    @BindView(R.id.recycler_search_popular)
    RecyclerView recyclerSearchPopular;
    @BindView(R.id.line_search)
    LinearLayout lineSearch;
    @BindView(R.id.image_delete)
    ImageView imageDelete;
    /**
     * Created in inithistoryrecord and later used by the delete icon to wipe all stored queries.
     */
    private SearchDBManager searchDBManager;
    /**
     * Request parameters shared by every presenter call: initPopwindow sets all four keys, and
     * each later keystroke in the popup rewrites only "q" and "count", so "sfs" and "sort" carry
     * over.
     */
    private HashMap<String, String> map;
    /**
     * Backing list of commonAdapter; listdata clears and refills this same instance so the adapter
     * sees the new rows after notifyDataSetChanged.
     */
    private List<StoryMusic> storyMusics;
    /**
     * Stays null until the main box first holds more than one character, and is replaced by a new
     * popup each time initPopwindow runs.
     */
    private CustomPopupWindow customPopupWindow;
    private RecyclerView recyclerView;
    private SearchPresenter searchPresenter;
    private CommonAdapter commonAdapter;
    private ProgressRoundUtils dialog;
    /**
     * Five icons indexed by hot-list position; GetData only reads it for positions below 5, which
     * keeps the index inside the array.
     */
    private int[] imgs = new int[]{R.drawable.icon_one, R.drawable.icon_two, R.drawable.icon_three, R.drawable.icon_four, R.drawable.icon_five};

    /**
     * Each call builds a fresh SearchListFragment with the given arguments and replaces whatever
     * occupies frame_srarch; the transaction is not added to the back stack.
     */
    private void commit(Bundle bundle) {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        SearchListFragment searchListFragment = new SearchListFragment();
        searchListFragment.setArguments(bundle);
        transaction.replace(R.id.frame_srarch, searchListFragment).commit();
    }

    /**
     * map must exist before any text change can reach initPopwindow, so it is created here. The
     * loading dialog shown here stays up until GetData dismisses it.
     */
    @Override
    protected void initPresenter() {
        imageSearchBack.setVisibility(View.VISIBLE);
        map = new HashMap<>();
        tvSearchBack.setText("取消");
        searchPresenter = new SearchPresenter(this);
        searchPresenter.start();
        dialog = ProgressRoundUtils.show(getActivity(), "正在加载", true, null);
        editSearch.addTextChangedListener(this);
        // Lets the keyboard's search action submit the main box directly, even when the popup was
        // never opened.
        editSearch.setOnEditorActionListener(EnterListenter);
        inithistoryrecord();
    }

    /**
     * Re-run after the delete icon wipes the table, so the section is rebuilt or hidden from the
     * current database contents; a new SearchDBManager is created on every call.
     */
    private void inithistoryrecord() {
        //实例化查询数据库
        searchDBManager = new SearchDBManager(getActivity());
        final List<HstoryRecordSql> hstoryRecordSqls = searchDBManager.queryUserList();
        // Removes later duplicates in place and keeps the first occurrence. j runs downward so a
        // removal never shifts an index still to be visited. Example: [a, b, a, a] at i=0 removes
        // index 3, then index 2, leaving [a, b]. size() is re-read on each pass, so the bounds
        // shrink as items go.
        for (int i = 0; i < hstoryRecordSqls.size() - 1; i++) {
            for (int j = hstoryRecordSqls.size() - 1; j > i; j--) {
                if (hstoryRecordSqls.get(j).getHstoryrecordsql().equals(hstoryRecordSqls.get(i).getHstoryrecordsql())) {
                    hstoryRecordSqls.remove(j);
                }
            }
        }
        LogUtil.i(TAG, "数据库历史纪录数据----------->" + hstoryRecordSqls.size());
        // An empty history, including right after deleteAll, hides the whole history section.
        if (hstoryRecordSqls.size() > 0) {
            relativeSearch.setVisibility(View.VISIBLE);
            flowSearch.setAdapter(new TagAdapter<HstoryRecordSql>(hstoryRecordSqls) {
                @Override
                public View getView(FlowLayout parent, int position, HstoryRecordSql hstoryRecordSql) {
                    TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tv,
                            flowSearch, false);
                    tv.setText(hstoryRecordSql.getHstoryrecordsql());
                    tv.setTextColor(getResources().getColor(R.color.smssdk_black));
                    return tv;
                }
            });
            flowSearch.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    Bundle bundle = new Bundle();
                    // The adapter was given this same deduplicated list, so the tag position
                    // indexes the matching query.
                    bundle.putString("q", hstoryRecordSqls.get(position).getHstoryrecordsql());
                    commit(bundle);
                    return false;
                }
            });
        } else {
            relativeSearch.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_search;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Both back controls close the hosting activity. The delete icon clears the stored history and
     * reloads it, which hides the section because the list comes back empty.
     */
    @OnClick({R.id.tv_search_back, R.id.image_search_delete, R.id.image_search_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_back:
                getActivity().finish();
                break;
            case R.id.image_search_delete:
                searchDBManager.deleteAll();
                inithistoryrecord();
                break;
            case R.id.image_search_back:
                getActivity().finish();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Only a length of two or more opens the popup. Typing "a" does nothing, and "ab" builds and
     * shows it. Every later change while the box holds two or more characters builds another
     * popup.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 1) {
            initPopwindow();
        }
    }

    /**
     * Builds the suggestion popup, copies the main query into its own field, sends the first
     * suggestion request, and wires the rows so that picking one submits its name. storyMusics and
     * commonAdapter are created here, and listdata depends on them.
     */
    private void initPopwindow() {
        customPopupWindow = new CustomPopupWindow.Builder(getActivity())
                .setContentView(R.layout.popwindow_search_list)
                .setwidth(-1)
                .setheight(-1)
                .setOutSideCancel(true)
                .setFouse(true)
                .builder();
        recyclerView = (RecyclerView) customPopupWindow.getItemView(R.id.recy_search);
        TextView textView = (TextView) customPopupWindow.getItemView(R.id.tv_search_back);
        final EditText editText = (EditText) customPopupWindow.getItemView(R.id.edit_search);
        ImageView imageView = (ImageView) customPopupWindow.getItemView(R.id.image_delete);
        imageView.setVisibility(View.VISIBLE);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A blank field shows a short toast instead of opening a result page; the
                    // popup stays open.
                    if (!editText.getText().toString().equals("")) {
                        customPopupWindow.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putString("q", editText.getText().toString());
                        commit(bundle);
                    } else {
                        ToastUtils.showShort(getActivity(), "请输入内容");
                    }
                }
                return false;
            }
        });
        // Recolours the popup's back label because it doubles as the submit button below.
        textView.setTextColor(getResources().getColor(R.color.color_register));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!editText.getText().toString().equals("")) {
                    customPopupWindow.dismiss();
                    Bundle bundle = new Bundle();
                    bundle.putString("q", editText.getText().toString());
                    commit(bundle);
                } else {
                    ToastUtils.showShort(getActivity(), "请输入内容");
                }
            }
        });
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The caret is placed at the end of the copied text. Its length is read from editSearch,
        // which matches because the popup field was just set to the same text.
        editText.setText(editSearch.getText().toString());
        map.put("q", editSearch.getText().toString());
        // Fixed search options sent with every suggestion request, limited to 20 results.
        map.put("sfs", "name");
        map.put("sort", "4");
        map.put("count", "20");
        searchPresenter.initdata(map);
        editText.setSelection(editSearch.getText().toString().length());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A fresh list and adapter for each popup, so stale rows from an earlier popup are not
        // carried over.
        storyMusics = new ArrayList<>();
        commonAdapter = new CommonAdapter<StoryMusic>(getActivity(), R.layout.item_search_keywords, storyMusics) {
            @Override
            protected void convert(ViewHolder holder, final StoryMusic itemsBean, int position) {
                TextView textView = (TextView) holder.getView(R.id.tv_search_keywords);
                // The highlight uses the popup field's current text, so rows bound after more
                // typing mark the newer query.
                textView.setText(HighLightKeyWordUtil.getHighLightKeyWord(getResources().getColor(R.color.color_register), itemsBean.getNm(), editText.getText().toString()));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customPopupWindow.dismiss();
                        Bundle bundle = new Bundle();
                        bundle.putString("q", itemsBean.getNm());
                        commit(bundle);
                    }
                });
            }
        };
        recyclerView.setAdapter(commonAdapter);
        customPopupWindow.showAtLocation(R.layout.fragment_search, Gravity.NO_GRAVITY, 0, 0);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i(TAG, "--------count------->" + s.length());
                // Emptying the popup field closes it and clears the main box. That clear fires
                // afterTextChanged with length 0, which does not reopen the popup.
                if (s.length() == 0) {
                    customPopupWindow.dismiss();
                    editSearch.setText("");
                } else {
                    // Each non-empty edit re-queries with the new text and keeps the sfs and sort
                    // values set when the popup was built.
                    map.put("q", s.toString());
                    map.put("count", "20");
                    searchPresenter.initdata(map);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Submits the main box on the keyboard search action and closes any suggestion popup first, so
     * the result page is not covered.
     */
    private TextView.OnEditorActionListener EnterListenter = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!editSearch.getText().toString().equals("")) {
                    // the popup only exists once more than one character was typed
                    if (customPopupWindow != null) {
                        customPopupWindow.dismiss();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("q", editSearch.getText().toString());
                    commit(bundle);
                } else {
                    ToastUtils.showShort(getActivity(), "请输入内容");
                }
            }
            return false;
        }
    };

    /**
     * The loading dialog is dismissed even when no items arrive. A null or empty item list leaves
     * the hot list without an adapter.
     */
    @Override
    public void GetData(HotListBean hotListBean) {
        dialog.dismiss();
        if (!EmptyUtils.isNullOrEmpty(hotListBean.getItems())) {
            recyclerSearchPopular.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerSearchPopular.setAdapter(new CommonAdapter<StoryMusic>(getActivity(), R.layout.item_tv_search, hotListBean.getItems()) {
                @Override
                protected void convert(ViewHolder holder, final StoryMusic itemsBean, int position) {
                    TextView textView = (TextView) holder.getView(R.id.tv_search_name);
                    // Rows at positions 0 to 4 show the item name with the matching icon from
                    // imgs; for later positions convert hides the text and icon, and above 5 the
                    // whole row.
                    if (position > 5) {
                        holder.itemView.setVisibility(View.GONE);
                    } else {
                        holder.itemView.setVisibility(View.VISIBLE);
                    }
                    if (position >= 5) {
                        textView.setVisibility(View.GONE);
                        holder.getView(R.id.image_search).setVisibility(View.GONE);
                    } else {
                        textView.setVisibility(View.VISIBLE);
                        holder.getView(R.id.image_search).setVisibility(View.VISIBLE);
                        textView.setText(itemsBean.getNm());
                        holder.setImageResource(R.id.image_search, imgs[position]);
                    }
                    // A hot item submits its name through commit just like a history tag, without
                    // touching the popup.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("q", itemsBean.getNm());
                            commit(bundle);
                        }
                    });
                }
            });
        }
    }

    /**
     * Clears the popup's list before adding, so an empty result empties the suggestions and shows
     * a short toast. storyMusics and commonAdapter exist only after initPopwindow has run.
     */
    @Override
    public void listdata(SearchListBean searchListBean) {
        storyMusics.clear();
        if (!EmptyUtils.isNullOrEmpty(searchListBean.getItems())) {
            storyMusics.addAll(searchListBean.getItems());
            commonAdapter.notifyDataSetChanged();
        } else {
            commonAdapter.notifyDataSetChanged();
            ToastUtils.showShort(getActivity(), "未查找到内容");
        }
    }
}
