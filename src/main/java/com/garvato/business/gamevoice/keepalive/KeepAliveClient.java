/*
 * Core service contract with a single exit callback, implemented by ChannelKeepAliveCore.
 */
package com.garvato.business.gamevoice.keepalive;

import com.garvato.common.core.CoreService;

public interface KeepAliveClient extends CoreService {

    void notifyProcessExit();
}
