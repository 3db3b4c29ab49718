package com.velvarel.gangbo.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Asks for the next page when a scroll reaches the last row (the footer); callers guard against
 * repeats with the footer state.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Requires a LinearLayoutManager or a subclass of it, such as GridLayoutManager.
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Only forward scrolls count, so a layout pass reporting 0,0 never loads; fires on each
        // such event while the footer shows.
        if ((dx > 0 || dy > 0) && manager.findLastVisibleItemPosition() == manager.getItemCount() - 1) {
            onLoadNextPage(recyclerView);
        }
    }

    public abstract void onLoadNextPage(View view);
}
