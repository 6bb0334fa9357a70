/*
 * Checks each downward scroll of a linear list and calls onLoadMore once the last visible row is
 * within VISIBLE_THRESHOLD of the end. The loading flag limits this to one call until loadOk
 * clears it.
 */
package com.pelbetor.cordova.plugin.logic.adapters.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled to its last rows; it asks once, until loadOk()
 * says the page arrived.
 */
public abstract class RecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 2;

    private final LinearLayoutManager layoutManager;
    private boolean loading;

    public RecyclerOnScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Upward scrolls and zero movement (dy <= 0) never ask.
        if (dy <= 0 || loading) {
            return;
        }
        // Example: with 20 rows, a last visible position of 18 gives 18 + 2 >= 20, so it asks; at
        // 17 it waits.
        if (layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= layoutManager.getItemCount()) {
            loading = true;
            onLoadMore();
        }
    }

    public void loadOk() {
        loading = false;
    }

    public abstract void onLoadMore();
}
