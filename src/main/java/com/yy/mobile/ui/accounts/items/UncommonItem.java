/*
 * Shows one string in the uncommon_textview of an item_uncommon row. createViewHolder builds the
 * holder, updateHolder writes the text, and getModel hands the same string back.
 */
package com.yy.mobile.ui.accounts.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.util.FP;

public class UncommonItem extends BaseListItem {
    private String mData;

    public UncommonItem(Context context, int numColumns, String data) {
        super(context, numColumns);
        mData = data;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_uncommon, parent, false);
        return new UncommonHolder(view);
    }

    @Override
    public void updateHolder(ViewHolder holder, int position, int numColumns) {
        // Any other holder type is ignored rather than cast, so a mismatched holder leaves the row
        // untouched.
        if (holder instanceof UncommonHolder) {
            UncommonHolder uncommonHolder = (UncommonHolder) holder;
            // Empty data skips setText, so a reused row keeps its earlier text.
            if (!FP.empty(mData)) {
                uncommonHolder.textView.setText(mData);
            }
        }
    }

    public String getModel() {
        return mData;
    }

    private class UncommonHolder extends ViewHolder {

        TextView textView;

        public UncommonHolder(View rootView) {
            super(rootView);
            textView = (TextView) rootView.findViewById(R.id.uncommon_textview);
        }
    }
}
