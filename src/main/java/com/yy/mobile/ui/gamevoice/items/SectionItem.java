/*
 * Section header row that shows one title string in a single TextView, which createViewHolder
 * inflates and updateHolder fills.
 */
package com.yy.mobile.ui.gamevoice.items;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;
import com.yy.mobile.util.FP;

public class SectionItem extends BaseListItem {
    private String title;

    public SectionItem(Context context, int viewType, String title) {
        super(context, viewType);
        this.title = title;
    }

    /**
     * Converts dp to pixels with the display metrics and truncates toward zero. For example, 10dp
     * at density 1.5 gives 15.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        // 此处inflate用了parent而非inflater(fetchView)
        // 在初始化的时候parent为null的话，它内部的width等一系列参数都不起作用了
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_section, parent, false);
        return new SectionHolder(view);
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public void updateHolder(ViewHolder viewHolder, int position, int positionFromSection) {
        // A holder of another type is skipped instead of being cast.
        if (viewHolder instanceof SectionHolder) {
            SectionHolder holder = (SectionHolder) viewHolder;
            // Only a non-empty title is written. For a null or empty title, the TextView keeps the
            // text it already had.
            if (!FP.empty(title)) {
                holder.textView.setText(title);
            }
        }
    }

    private class SectionHolder extends ViewHolder {
        TextView textView;
        public SectionHolder(View convertView) {
            super(convertView);
            textView = (TextView) convertView.findViewById(R.id.item_section_text);
        }
    }
}
