/* Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview), not served by any registry here. */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView with a refresh header (always position 0), header views, the adapter's items and a load-more
 * footer. Pulling down at the top refreshes; scrolling to the end loads more.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class XRecyclerView extends RecyclerView {
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int HEADER_INIT_INDEX = 10002;

    private final List<View> mHeaderViews = new ArrayList<>();
    private ArrowRefreshHeader mRefreshHeader;
    private final TextView mFootView;
    private LoadingListener mLoadingListener;
    private Adapter mInnerAdapter;
    private WrapAdapter mWrapAdapter;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isLoadingData;
    private boolean isNoMore;
    private boolean refreshing;
    private float mLastY = -1;

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshHeader = new ArrowRefreshHeader(context);
        mFootView = new TextView(context);
        mFootView.setGravity(Gravity.CENTER);
        mFootView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mFootView.setVisibility(GONE);
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setRefreshHeader(ArrowRefreshHeader refreshHeader) {
        mRefreshHeader = refreshHeader;
    }

    // The style is ignored in this stub, unlike XRecyclerView, which uses it to pick the animation
    // of the refresh header's progress indicator.
    public void setRefreshProgressStyle(int style) {
    }

    // The style is ignored in this stub, and the footer is a plain text line, unlike
    // XRecyclerView, whose load-more footer shows a progress indicator in this style.
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            mFootView.setVisibility(GONE);
        }
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /** The first header view added, or null. */
    public View getHeaderView() {
        return mHeaderViews.isEmpty() ? null : mHeaderViews.get(0);
    }

    public void refreshComplete() {
        refreshing = false;
        mRefreshHeader.setRefreshing(false);
        mRefreshHeader.setVisibleHeight(0);
        setNoMore(false);
    }

    public void loadMoreComplete() {
        isLoadingData = false;
        mFootView.setVisibility(GONE);
    }

    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
        mFootView.setText("没有更多了");
        mFootView.setVisibility(noMore && loadingMoreEnabled ? VISIBLE : GONE);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mInnerAdapter = adapter;
        mWrapAdapter = new WrapAdapter();
        adapter.registerAdapterDataObserver(new AdapterDataObserver() {
            @Override
            public void onChanged() {
                mWrapAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                mWrapAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                mWrapAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                mWrapAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                mWrapAdapter.notifyDataSetChanged();
            }
        });
        super.setAdapter(mWrapAdapter);
    }

    @Override
    public Adapter getAdapter() {
        return mInnerAdapter;
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return mWrapAdapter != null && mWrapAdapter.isFrame(position) ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        LayoutManager layoutManager = getLayoutManager();
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || isLoadingData || isNoMore
                || !loadingMoreEnabled || refreshing || !(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (last >= layoutManager.getItemCount() - 1) {
            isLoadingData = true;
            mFootView.setText("正在加载...");
            mFootView.setVisibility(VISIBLE);
            mLoadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (pullRefreshEnabled && !refreshing && !canScrollVertically(-1)) {
                    mRefreshHeader.setVisibleHeight(mRefreshHeader.getVisibleHeight() + (int) (deltaY / 2));
                    if (mRefreshHeader.getVisibleHeight() > 0) {
                        return false;
                    }
                }
                break;
            default:
                mLastY = -1;
                if (pullRefreshEnabled && !refreshing && mRefreshHeader.getVisibleHeight() > getResources().getDisplayMetrics().density * 50) {
                    refreshing = true;
                    mRefreshHeader.setRefreshing(true);
                    if (mLoadingListener != null) {
                        mLoadingListener.onRefresh();
                    }
                } else if (!refreshing) {
                    mRefreshHeader.setVisibleHeight(0);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private class WrapAdapter extends Adapter<ViewHolder> {

        boolean isFrame(int position) {
            return position <= mHeaderViews.size() || position >= 1 + mHeaderViews.size() + mInnerAdapter.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position <= mHeaderViews.size()) {
                return HEADER_INIT_INDEX + position - 1;
            }
            int inner = position - 1 - mHeaderViews.size();
            if (inner < mInnerAdapter.getItemCount()) {
                return mInnerAdapter.getItemViewType(inner);
            }
            return TYPE_FOOTER;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View frame = null;
            if (viewType == TYPE_REFRESH_HEADER) {
                frame = mRefreshHeader;
            } else if (viewType == TYPE_FOOTER) {
                frame = mFootView;
            } else if (viewType >= HEADER_INIT_INDEX && viewType < HEADER_INIT_INDEX + mHeaderViews.size()) {
                frame = mHeaderViews.get(viewType - HEADER_INIT_INDEX);
            }
            if (frame == null) {
                return mInnerAdapter.onCreateViewHolder(parent, viewType);
            }
            if (frame.getParent() != null) {
                ((ViewGroup) frame.getParent()).removeView(frame);
            }
            return new ViewHolder(frame) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int inner = position - 1 - mHeaderViews.size();
            if (inner >= 0 && inner < mInnerAdapter.getItemCount()) {
                mInnerAdapter.onBindViewHolder(holder, inner);
            }
        }

        @Override
        public int getItemCount() {
            return 1 + mHeaderViews.size() + mInnerAdapter.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }
    }
}
