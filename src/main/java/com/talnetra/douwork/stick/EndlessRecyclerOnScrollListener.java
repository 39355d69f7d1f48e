package com.talnetra.douwork.stick;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/** Asks for the next page once, when the end of the list shows while scrolling down. */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager manager;
    private int previousTotal = 0;
    private boolean loading = true;
    private int currentPage = 1;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager manager) {
        this.manager = manager;
    }

    @Override public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy <= 0) return;
        int totalItemCount = manager.getItemCount();
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        if (!loading && manager.findLastVisibleItemPosition() >= totalItemCount - 1) {
            loading = true;
            currentPage++;
            onLoadMore(currentPage);
        }
    }

    /** Starts over: the list counts previousTotal items, is at page currentPage, and waits for a page while loading. */
    public void reset(int previousTotal, int currentPage, boolean loading) {
        this.previousTotal = previousTotal;
        this.currentPage = currentPage;
        this.loading = loading;
    }

    public abstract void onLoadMore(int currentPage);
}
