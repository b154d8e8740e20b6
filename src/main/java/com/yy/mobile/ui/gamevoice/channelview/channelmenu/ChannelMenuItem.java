/*
 * Holds one menu button's data: a title, an icon drawable resource id that ChannelBottomAdapter
 * passes to setImageResource, and an optional click listener that ItemClickListener calls when the
 * button is tapped.
 */
package com.yy.mobile.ui.gamevoice.channelview.channelmenu;

import android.view.View;

public class ChannelMenuItem {

    private String title;
    private int icon;
    private View.OnClickListener mClickListener;

    public ChannelMenuItem(View.OnClickListener listener, String title, int icon) {
        mClickListener = listener;
        this.title = title;
        this.icon = icon;
    }

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        mClickListener = clickListener;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
