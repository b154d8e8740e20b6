/*
 * Callback interface for channel announcements, with one result for fetching and one for saving,
 * each giving a success flag and the announcement.
 */
package com.garvato.business.gamevoice.client;

import com.garvato.business.gamevoice.api.ChannelAnnounceResult;
import com.garvato.common.core.ICoreClient;

public interface AnnounceClient extends ICoreClient {
    void onGetAnnounce(boolean success, ChannelAnnounceResult.AnnounceInfo announceInfo);

    void onSaveAnnounceResult(boolean success, ChannelAnnounceResult.AnnounceInfo announceInfo);
}
