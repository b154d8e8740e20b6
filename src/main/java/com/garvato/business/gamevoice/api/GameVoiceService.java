package com.garvato.business.gamevoice.api;

import com.garvato.common.core.CoreService;

/**
 * Game role (game nick), feedback and uncommon-character requests whose results come back as
 * IGameRoleClient events rather than return values.
 */
public interface GameVoiceService extends CoreService {

    /**
     * 更改游戏昵称
     */
    void updateGameRole(long uid, String gamesLibraryId, String gameRoleId, String gameNick);

    void saveFeedBack(String type, String desc, long uid);

    void saveGameRole(long uid, String gameNick, String gamesLibraryId);

    void queryIsExistsGameRole(String uids);

    void queryUncommonChars();

    void queryGameRole(long uid, boolean forceRefresh);
}
