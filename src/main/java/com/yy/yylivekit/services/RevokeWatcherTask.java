/*
 * Removes a watcher from the protocol manager's svc module when run, so the removal can be posted
 * as a task.
 */
package com.yy.yylivekit.services;

import com.bratevik.base.IWatcher;
import com.bratevik.outlet.IProtoMgr;

class RevokeWatcherTask implements Runnable {
    final Service service;
    final IWatcher watcher;

    RevokeWatcherTask(Service service, IWatcher watcher) {
        this.service = service;
        this.watcher = watcher;
    }

    @Override
    public void run() {
        IProtoMgr.instance().getSvc().revoke(watcher);
    }
}
