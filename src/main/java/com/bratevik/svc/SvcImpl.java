/*
 * Service-channel endpoint: requests go to the shared ProtoMgrImpl, and incoming events of family
 * 4 are decoded by SvcEventHandler, which passes each result back to sendEvent for delivery to the
 * registered watchers.
 */
package com.bratevik.svc;

import com.bratevik.base.IWatcher;
import com.bratevik.base.ProtoEvent;
import com.bratevik.base.ProtoReq;
import com.bratevik.outlet.ISvc;
import com.bratevik.protomgr.ProtoMgrImpl;

import java.util.ArrayList;

public class SvcImpl implements ISvc {

    ProtoMgrImpl mProtoMgr;
    ArrayList<IWatcher> mWatchers;
    SvcEventHandler mEvtHandler;

    public SvcImpl(ProtoMgrImpl mgr) {

        mProtoMgr   = mgr;
        mWatchers   = new ArrayList<IWatcher>();
        mEvtHandler = new SvcEventHandler(this);

    }

    public void onEvent(int family, int event, byte[] data) {

        switch (family) {
            // Only family 4 is handled; events of any other family are dropped.
            case 4:
                mEvtHandler.onEvent(family, event, data);
                break;
            default:
                break;
        }
    }

    @Override
    public void revoke(IWatcher watcher) {


        synchronized (this) {
            if (watcher != null) {
                if (mWatchers.contains(watcher)) {
                    mWatchers.remove(watcher);
                }
            }
        }
    }

    public void sendEvent(ProtoEvent evt) {


        synchronized (this) {
            // Watchers run under the lock; one that calls watch or revoke from its onEvent may
            // trigger ConcurrentModificationException.
            for (IWatcher watcher : mWatchers) {
                watcher.onEvent(evt);
            }
        }

    }

    @Override
    public int sendRequest(ProtoReq req) {

        // A null request is not forwarded and yields -1.
        if (req == null) {
            return -1;
        }

        return mProtoMgr.sendRequest(req);
    }

    @Override
    public void watch(IWatcher watcher) {


        synchronized (this) {
            if (watcher != null) {
                if (!mWatchers.contains(watcher)) {
                    mWatchers.add(watcher);
                }
            }
        }
    }
}
