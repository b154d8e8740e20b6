package com.garvato.business.gamevoice.api;

import com.garvato.common.core.CoreService;

/**
 * Channel queries whose results come back as client events rather than return values.
 */
public interface GameVoiceService extends CoreService {

    /**
     * The three keys are the event names used for success, server failure and error.
     */
    void queryChannelUserInfos(long channelId, String successKey, String failKey, String errorKey);

    void saveFeedBack(String type, String desc, long uid);

    void saveGameRole(long uid, String gameNick, String gamesLibraryId);

    void queryIsExistsGameRole(String uids);

    void queryUncommonChars();

    void queryGameRole(long uid, boolean forceRefresh);
}
