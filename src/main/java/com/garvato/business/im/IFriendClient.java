package com.garvato.business.im;

import com.garvato.common.core.ICoreClient;

/**
 * Marker interface for client callbacks about friend relation changes. The events are notified by name through
 * CoreManager.notifyClients and received by methods annotated with this class; it declares no methods of its own.
 */
public interface IFriendClient extends ICoreClient {

}
