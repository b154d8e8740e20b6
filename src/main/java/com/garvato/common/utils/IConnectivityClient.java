/*
 * Callback interface for clients told of connectivity changes; each call gives both the previous
 * and the current ConnectivityState.
 */
package com.garvato.common.utils;

import com.garvato.common.core.ICoreClient;

public interface IConnectivityClient extends ICoreClient {
    void onConnectivityChange(IConnectivityCore.ConnectivityState preState,
                              IConnectivityCore.ConnectivityState curState);
}
