/*
 * Wraps ImUserOutlet.sync() in a Runnable, so the sync can be handed to an executor or handler.
 */
package com.garvato.business.im;

import com.im.outlet.user.ImUserOutlet;

/**
 * 触发用户模块同步的Runnable
 */
class ImUserOutletSyncRunnable implements Runnable {

    final ImFriendCoreImpl friendCore;

    ImUserOutletSyncRunnable(ImFriendCoreImpl friendCore) {
        this.friendCore = friendCore;
    }

    @Override
    public void run() {
        ImUserOutlet.sync();
    }
}
