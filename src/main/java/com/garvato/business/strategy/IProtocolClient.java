/*
 * Core client callback that is told, through a flag, that the system configuration has been
 * received.
 */
package com.garvato.business.strategy;

import com.garvato.common.core.ICoreClient;

public interface IProtocolClient extends ICoreClient {
    public abstract void onSysconfigReceive(boolean flag);
}
