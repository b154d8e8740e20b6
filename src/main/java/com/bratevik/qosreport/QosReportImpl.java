package com.bratevik.qosreport;

import com.bratevik.base.IWatcher;
import com.bratevik.outlet.IQosReport;
import com.bratevik.outlet.QosReportEvent;
import com.bratevik.protomgr.ProtoMgrImpl;

import java.util.ArrayList;

/**
 * Decodes the quality report events (module 7) and hands them to the watchers.
 */
public class QosReportImpl implements IQosReport {
    private final ProtoMgrImpl mProtoMgr;
    private final ArrayList<IWatcher> mWatchers = new ArrayList<IWatcher>();

    public QosReportImpl(ProtoMgrImpl mgr) {
        mProtoMgr = mgr;
    }

    @Override
    public synchronized void watch(IWatcher watcher) {
        if (watcher != null && !mWatchers.contains(watcher)) {
            mWatchers.add(watcher);
        }
    }

    @Override
    public synchronized void revoke(IWatcher watcher) {
        mWatchers.remove(watcher);
    }

    /** Only the quality data event is known; others are dropped. */
    public void onEvent(int mod, int evtType, byte[] data) {
        if (evtType != QosReportEvent.evtType.ETREPORT_QOS_DATA) {
            return;
        }
        QosReportEvent.ETQosReportData evt = new QosReportEvent.ETQosReportData();
        evt.unmarshall(data);
        synchronized (this) {
            for (IWatcher w : mWatchers) {
                w.onEvent(evt);
            }
        }
    }
}
