/*
 * Supplies a list row that puts a StatusLayout2 into its empty state with a fixed message.
 */
package com.yy.mobile.ui.gamevoice.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.ui.widget.StatusLayout2;

public class EmptyItem extends BaseListItem {

    public EmptyItem(Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_empty, viewGroup, false);
        return new EmptyHolder(view);
    }

    private class EmptyHolder extends ViewHolder {

        public EmptyHolder(View itemView) {
            super(itemView);
            // The empty state is set once when the holder is created rather than on each bind, so
            // every reuse of the holder keeps the same message.
            StatusLayout2 statusLayout = (StatusLayout2) itemView.findViewById(R.id.item_empty);
            statusLayout.showEmpty("空空如也\uff5e");
        }
    }
}
