package com.yy.mobile.ui.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView scroll listener that calls {@link #onScrollToBottom()} when the list comes to rest
 * at its end.
 */
public class RecyclerViewScrollListener extends RecyclerView.OnScrollListener implements BottomListener {

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
            onScrollToBottom();
        }
    }

    @Override
    public void onScrollToBottom() {
    }
}
