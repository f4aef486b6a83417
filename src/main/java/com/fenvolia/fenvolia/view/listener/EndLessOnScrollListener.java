/*
 * Paging trigger for a RecyclerView with a LinearLayoutManager. On downward scrolls it waits for
 * the item count to grow past the last total it saw. Then, once the last item is visible, it bumps
 * the page number and calls onLoadMore a single time until new items arrive.
 */
package com.fenvolia.fenvolia.view.listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 滑到底部时加载下一页
 */
public abstract class EndLessOnScrollListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager mLinearLayoutManager;
    private int currentPage = 1;
    private int previousTotal;
    /**
     * Starts true so the first scroll only records the initial item count before any load can
     * fire.
     */
    private boolean loading = true;

    public EndLessOnScrollListener(LinearLayoutManager linearLayoutManager) {
        mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Upward and zero scrolls are ignored.
        if (dy <= 0) {
            return;
        }
        int totalItemCount = mLinearLayoutManager.getItemCount();
        // New items since the last load clear the loading flag. If a load adds nothing, loading
        // stays true and no further page is requested.
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        if (!loading && mLinearLayoutManager.findLastVisibleItemPosition() >= totalItemCount - 1) {
            // Pages start at 1, so the first onLoadMore call gets 2.
            currentPage++;
            loading = true;
            onLoadMore(currentPage);
        }
    }

    public abstract void onLoadMore(int currentPage);
}
