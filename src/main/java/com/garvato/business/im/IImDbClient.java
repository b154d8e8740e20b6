package com.garvato.business.im;

import com.garvato.common.core.ICoreClient;

/**
 * Clients told of IM database events (latest message, deleted system messages, group unread counts).
 */
public interface IImDbClient extends ICoreClient {
}
