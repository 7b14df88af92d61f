package com.galvilix.vjabardast.models;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page whenever the user has scrolled to within VISIBLE_THRESHOLD rows of the end.
 * The page number grows only when the item count has grown, so until the page asked for has come
 * every call carries the same number; the caller asks for each page once, and again after a failure.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private static final int VISIBLE_THRESHOLD = 3;
    private LinearLayoutManager linearLayoutManager;
    private int previousTotal = 0;
    private int current_page = 1;   // the first page is requested by the caller itself

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.linearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int totalItemCount = linearLayoutManager.getItemCount();
        // Example: the first page's 10 items raise the page to 2, and it stays 2 until items 11 to
        // 20 arrive.
        if (totalItemCount > previousTotal) {
            previousTotal = totalItemCount;
            current_page++;
        }
        // An empty list never asks. With 10 items and last visible position 7, 7 + 3 = 10 asks.
        if (totalItemCount > 0 && linearLayoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= totalItemCount) {
            onLoadMore(current_page);
        }
    }

    public abstract void onLoadMore(int current_page);
}
