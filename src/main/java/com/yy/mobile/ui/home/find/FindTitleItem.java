/*
 * List row showing a single title string fixed at construction, inflated from item_find_title and
 * bound by writing the title into the holder's text view.
 */
package com.yy.mobile.ui.home.find;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;

public class FindTitleItem extends BaseListItem {
    private String mTitle;

    public FindTitleItem(final Context context, int viewType, String title) {
        super(context, viewType);
        mTitle = title;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        return new FindTitleItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_find_title, parent, false));
    }

    @Override
    public void updateHolder(ViewHolder holder, int position, int type) {
        // The cast holds only for holders made by this item's createViewHolder; the title is
        // written on every bind.
        super.updateHolder(holder, position, type);
        ((FindTitleItemHolder) holder).tvTitle.setText(mTitle);
    }

    private class FindTitleItemHolder extends ViewHolder {
        public TextView tvTitle;

        FindTitleItemHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(com.lib_zxing.R.id.title);
        }
    }
}
