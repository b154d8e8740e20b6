/*
 * Forwards a tap on a menu button to its item's own listener. The item is looked up in the
 * adapter's current list at the stored position when the tap happens, and nothing happens if that
 * item has no listener.
 */
package com.yy.mobile.ui.gamevoice.channelview.channelmenu;

import android.view.View;

class ItemClickListener implements View.OnClickListener {

    final ChannelBottomPagerView.ChannelBottomAdapter adapter;

    final int position;

    ItemClickListener(ChannelBottomPagerView.ChannelBottomAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.mItems.get(position).getClickListener() != null) {
            final View.OnClickListener listener = adapter.mItems.get(position).getClickListener();
            listener.onClick(v);
        }
    }
}
