/*
 * Supplies a list row by inflating item_collect_empty. The holder only looks up the tv_no_channel
 * view, and this class defines no updateHolder, so what the row shows comes from the layout as
 * inflated.
 */
package com.yy.mobile.ui.gamevoice.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;

public class CollectEmptyItem extends BaseListItem {

    public CollectEmptyItem(Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_collect_empty, viewGroup, false);
        return new CollectEmpty(view);
    }

    private class CollectEmpty extends ViewHolder {

        TextView textView;

        public CollectEmpty(View itemView) {
            super(itemView);

            textView = (TextView) itemView.findViewById(R.id.tv_no_channel);
        }
    }
}
