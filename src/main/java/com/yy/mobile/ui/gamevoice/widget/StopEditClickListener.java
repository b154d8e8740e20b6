/*
 * Click listener that ends editing on the given broadcast bar by calling its stopEdit.
 */
package com.yy.mobile.ui.gamevoice.widget;

import android.view.View;

class StopEditClickListener implements View.OnClickListener {

    final ChannelBroadcastBar broadcastBar;

    StopEditClickListener(ChannelBroadcastBar broadcastBar) {
        this.broadcastBar = broadcastBar;
    }

    @Override
    public void onClick(View v) {
        broadcastBar.stopEdit();
    }
}
