/*
 * Callback interface with a single notice that the channel bar closed.
 */
package com.garvato.business.gamevoice.client;

import com.garvato.common.core.ICoreClient;

public interface ChannelBarClient extends ICoreClient {

    void onClosed();

}
