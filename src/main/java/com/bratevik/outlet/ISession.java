/*
 * Declares the session module's contract: two join overloads, leave, ISessWatcher registration,
 * app subscription and cancellation, queries for the current sids, and a generic sendRequest.
 */
package com.bratevik.outlet;

import android.util.SparseArray;

import com.bratevik.base.ISessWatcher;
import com.bratevik.base.ProtoReq;

public interface ISession {
    int join(long sid, long ssid, SparseArray<byte[]> options, int timeout, byte[] body);

    void leave();

    int join(long tid, long channelId, SparseArray<byte[]> params, byte[] cookie);

    void watch(ISessWatcher iSubScriber);

    void revoke(ISessWatcher iSubScriber);

    void cancelSubApps(int[] apps, Boolean isSessionEnd);

    void subscribeApp(int[] appIds);

    Boolean hasActiveSess();

    long getSid();

    long getSubSid();

    int sendRequest(ProtoReq req);
}
