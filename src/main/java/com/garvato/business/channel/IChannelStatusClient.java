/*
 * Callback for core clients told that a reconnection succeeded.
 */
package com.garvato.business.channel;

import com.garvato.common.core.ICoreClient;

public interface IChannelStatusClient extends ICoreClient {
    public void onReconnected(); //重连成功
}
