package com.yy.mobile.ui.home.square.item;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.yy.mobile.list.BaseListItem;
import com.yy.mobile.list.ViewHolder;

/**
 * The row the online-followers list shows when none of the user's follows is online, above the
 * recommended users.
 */
public class NoFollowerItem extends BaseListItem<ViewHolder> {
    public static final int VIEW_TYPE = 1;

    public NoFollowerItem(Context context) {
        super(context, VIEW_TYPE);
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        TextView text = new TextView(getContext());
        text.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, 40, 0, 40);
        text.setTextColor(Color.GRAY);
        text.setText("你关注的人暂时都不在线");
        return new ViewHolder(text);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
