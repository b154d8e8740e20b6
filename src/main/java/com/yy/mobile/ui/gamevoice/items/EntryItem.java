/*
 * Supplies a list row that inflates item_entry and keeps references to its text view and its
 * container. This class defines no updateHolder or click handling, so the row shows the layout as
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

public class EntryItem extends BaseListItem{

    public EntryItem(Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_entry, viewGroup, false);
        return new EntryHolder(view);
    }

    private class EntryHolder extends ViewHolder {

        TextView textView;
        View container;

        public EntryHolder(View itemView) {
            super(itemView);

            textView = (TextView) itemView.findViewById(R.id.tv_entry);
            container = itemView.findViewById(R.id.rl_entry_container);
        }
    }
}
