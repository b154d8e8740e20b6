/*
 * When official accounts are already loaded, asks the friend core for their info. Otherwise it
 * parses the stored accounts and posts an init task on the handler with no delay.
 */
package com.garvato.business.im;

import com.yy.mobile.util.SafeDispatchHandler;

import java.util.ArrayList;

class GroupListRunnable implements Runnable {
    final ImFriendCoreImpl loader;
    final SafeDispatchHandler handler;

    GroupListRunnable(ImFriendCoreImpl loader, SafeDispatchHandler handler) {
        this.loader = loader;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (loader.officialAccountLoaded) {
            loader.requestOfficialAccountInfo();
        } else {
            String init = ImFriendCoreImpl.loadOfficialAccount();
            ArrayList<Long> infos = new ArrayList<>();
            String loaded = loader.parseOfficialAccount(init, infos);
            // The task is built only once, so later runs repost the existing task, whose captured
            // text and ids come from the first parse.
            if (null == loader.refreshTask) {
                loader.refreshTask = new InitOfficialAccountRunnable(this, loaded, infos);
            }
            handler.postDelayed(loader.refreshTask, 0L);
        }
    }
}
