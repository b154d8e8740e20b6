/*
 * A client interface declaring no callbacks beyond those of ICoreClient.
 */
package com.garvato.business.gamevoice;

import com.garvato.common.core.ICoreClient;

public interface IChannelInfoClient extends ICoreClient {
}
