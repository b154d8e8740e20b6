package com.garvato.business.im;

import com.garvato.common.core.ICoreClient;

/**
 * Client callbacks about the IM login state. The events are notified by name through
 * CoreManager.notifyClients and received by methods annotated with this class; it declares no methods
 * of its own, only the login states the events carry.
 */
public interface IImLoginClient extends ICoreClient {

    /**
     * The state of the IM connection and login.
     */
    enum ImState {
        NotLogin,
        Connecting,
        Logining,
        Logined,
        Disconnect,
        Failed,
        TryAutoRelogin,
        AutoRelogin
    }
}
