/*
 * Gives core services a common base that reaches shared infrastructure through CoreManager: the
 * application context, the ent service for sending protocols, and event notification to registered
 * listeners, plus a handler manager from the SDK.
 */
package com.garvato.common.core;

import android.content.Context;

import com.yy.mobile.YYHandler;
import com.yy.mobile.YYHandlerMgr;
import com.garvato.business.ent.protos.ProtoSeqPair;

import app.sdk.SdkInitializer;

public abstract class CoreClientBase implements CoreService {
    /**
     * Read from SdkInitializer once per instance, when the instance is constructed.
     */
    protected YYHandlerMgr handlerMgr = SdkInitializer.getHandlerMgr();

    protected void addHandler(YYHandler yYHandler) {
        this.handlerMgr.add(yYHandler);
    }

    /**
     * Reaches both annotated listeners and interface clients, since CoreManager.notifyClients
     * notifies both kinds.
     */
    public void notifyCoreEvent(Class<? extends ICoreClient> cls, String str, Object... objArr) {
        CoreManager.notifyClients(cls, str, objArr);
    }

    /* The cores also call notifyCoreEvent by these names */

    public void notifyCoreClients(Class<? extends ICoreClient> cls, String str, Object... objArr) {
        notifyCoreEvent(cls, str, objArr);
    }

    public void notifyClients(Class<? extends ICoreClient> cls, String str, Object... objArr) {
        notifyCoreEvent(cls, str, objArr);
    }

    public Context getContext() {
        return CoreManager.getContext();
    }

    /* The cores also ask for the context by this name */
    public Context getContext2() {
        return getContext();
    }

    /**
     * Returns whatever the ent service's sendProtocol returns for the pair.
     */
    public String encodeProto(ProtoSeqPair protoSeqPair) {
        return CoreManager.getEntCore().sendProtocol(protoSeqPair);
    }
}
