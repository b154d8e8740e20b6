/*
 * Provides a RecyclerView item that inflates the no-data layout with its background removed.
 * Nothing is bound to the item, so it always looks the same.
 */
package com.yy.mobile.ui.home.square.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.widget.recycler.RVBaseItem;

public class NoDataItem extends RVBaseItem {

    public NoDataItem(Context context, int type) {
        super(context, type);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        final View view = getInflate().inflate(R.layout.fragment_no_data, parent, false);
        // Removing the background lets the list's own background show through the empty state.
        view.setBackground(null);
        // A click listener that does nothing still makes the view clickable, so taps on the empty
        // state are consumed here.
        view.setOnClickListener(v -> {
            // do nothing
        });
        return new NoDataHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {

    }

    /**
     * The holder has no fields because onBindViewHolder sets nothing.
     */
    private static class NoDataHolder extends RecyclerView.ViewHolder {

        NoDataHolder(View itemView) {
            super(itemView);
        }
    }
}
