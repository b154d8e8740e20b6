package com.yy.mobile.ui.home.square.item;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;

/** The title row above the recommended users in the online-followers list. */
public class RecommendTitleItem extends BaseListItem<ViewHolder> {
    public static final int VIEW_TYPE = 2;

    public RecommendTitleItem(Context context) {
        super(context, VIEW_TYPE);
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        TextView text = new TextView(getContext());
        text.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        text.setPadding(30, 24, 30, 12);
        text.setTextColor(Color.DKGRAY);
        text.setText("推荐");
        return new ViewHolder(text);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
