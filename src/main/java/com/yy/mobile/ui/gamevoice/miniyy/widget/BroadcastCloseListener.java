/*
 * Click listener that hides a MiniChannelBroadcastBar through its stopEdit, which also asks the
 * bar's listener to hide the keyboard.
 */
package com.yy.mobile.ui.gamevoice.miniyy.widget;

import android.view.View;

class BroadcastCloseListener implements View.OnClickListener {
    final MiniChannelBroadcastBar owner;

    BroadcastCloseListener(MiniChannelBroadcastBar owner) {
        this.owner = owner;
    }

    void handleClick(View v) {
        owner.stopEdit();
    }

    @Override
    public void onClick(View v) {
        handleClick(v);
    }
}
