package com.bratevik.report;

import com.bratevik.base.IWatcher;
import com.bratevik.base.ProtoReq;

/**
 * The report module of the signal SDK.
 */
public interface IReport {
    void watch(IWatcher watcher);

    void revoke(IWatcher watcher);

    int sendRequest(ProtoReq req);
}
