/*
 * List row that shows a fixed title string given at construction. Each bind writes that title into
 * the row's remind TextView.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;

public class MyMusicLabelItem extends BaseListItem {

    private String mTitle;

    public MyMusicLabelItem(Context context, String title) {
        super(context, 1);
        mTitle = title;
    }

    @Override
    public ViewHolder createViewHolder(final ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_mymusiclabel, parent, false);
        return new SectionHolder(view);
    }

    @Override
    public void updateHolder(ViewHolder holder, int position, int type) {
        // The cast assumes the holder came from createViewHolder; any other ViewHolder type throws
        // ClassCastException, because there is no instanceof check here.
        final SectionHolder sectionHolder = (SectionHolder) holder;
        sectionHolder.tvRemind.setText(mTitle);
    }

    /**
     * Caches the remind TextView so each bind skips findViewById.
     */
    private class SectionHolder extends ViewHolder {
        TextView tvRemind;

        public SectionHolder(View view) {
            super(view);
            tvRemind = (TextView) view.findViewById(R.id.remind);
        }
    }

}
