/*
 * Declares a core-client callback that receives a top channel id and a subchannel id.
 */
package com.garvato.business.gamevoice;

import com.garvato.common.core.ICoreClient;

public interface AutoJoinChannelClient extends ICoreClient {
    void autoJoinChannel(long topChannelId, long subChannelId);
}
