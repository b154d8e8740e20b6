/*
 * Listener for parsed gamevoice protocols. GmSvcCore invokes the single-argument onReceive by name
 * through ICoreDispatcher.
 */
package com.garvato.business.ent.gamevoice;

import com.garvato.business.ent.protos.IGmProtocol;
import com.garvato.common.core.ICoreClient;

/**
 * 开黑的客户端协议接收用。
 */
public interface IGmProtoClient extends ICoreClient {

    void onReceive(IGmProtocol protocol);

    //json context 协议接收
    void onReceive(IGmProtocol protocol, String context);
}
