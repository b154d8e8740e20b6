/*
 * Keeps a list of watchers and the protocol manager. Raw module events enter through onEvent,
 * where module 3 goes to ReportEventHandler, whose decoded events come back through sendEvent to
 * every watcher. watch, revoke and sendEvent each hold this object's lock, so the list cannot
 * change during a fan-out. Requests go straight to the manager.
 */
package com.bratevik.report;

import android.util.Log;

import com.bratevik.base.IWatcher;
import com.bratevik.base.ProtoEvent;
import com.bratevik.base.ProtoReq;
import com.bratevik.outlet.ReportEvent;
import com.bratevik.protomgr.ProtoMgrImpl;
import com.bratevik.utils.HiidoMetricsHelper;

import java.util.ArrayList;

public class ReportImpl implements IReport {


    ReportEventHandler mEvtHandler;
    ProtoMgrImpl mProtoMgr;
    ArrayList<IWatcher> mWatchers = new ArrayList<IWatcher>();


    public ReportImpl(ProtoMgrImpl mgr) {
        // The handler gets this object before mProtoMgr is assigned; it reads the manager only
        // when events are handled.
        mEvtHandler = new ReportEventHandler(this);
        mProtoMgr = mgr;
    }

    @Override
    public void revoke(IWatcher watcher) {
        synchronized (this) {
            // Null and unregistered watchers are ignored, so revoking twice is harmless.
            if(watcher != null && mWatchers.contains(watcher)) {

                mWatchers.remove(watcher);
            }
        }
    }



    public void notifyUserActiveStats(boolean active) {

        ReportEvent.ETReportUserActiveStats userActiveStats = new ReportEvent.ETReportUserActiveStats(active);
        sendEvent(userActiveStats);
    }


    @Override
    public void watch(IWatcher watcher) {
        if(watcher == null) {
            return;
        }
        synchronized (this) {
            // A watcher already in the list is not added again, so each is notified at most once
            // per event.
            if(watcher != null && !mWatchers.contains(watcher)) {
                Log.i("ReportImpl", "watch");
                mWatchers.add(watcher);
            }
        }
    }

    public void sendEvent(ProtoEvent evt) {

        if (evt == null) {
            return;
        }
        // Watchers are called in registration order while this lock is held, so each callback runs
        // before the next watcher and before any concurrent watch or revoke.
        synchronized (this) {
            for (IWatcher w : mWatchers) {
                w.onEvent(evt);
            }
        }

    }

    @Override
    public int sendRequest(ProtoReq req) {
        if(req != null && mProtoMgr != null) {
            return mProtoMgr.sendRequest(req);
        }
        // Returns -1 when req or the manager is null; otherwise it returns whatever the manager
        // returns.
        return -1;
    }

    public void onEvent(int mod, int evtType, byte[] content) {
        // Only module 3 is decoded; events from any other module are dropped.
        switch(mod) {
            case 3:
            {
                mEvtHandler.onEvent(evtType, content);
                break;
            }
            default:
            {
               break;
            }
        }
    }

    public HiidoMetricsHelper getHiidoMetricsHelper() {
        return mProtoMgr.getHiidoMetricsHelper();
    }

}
