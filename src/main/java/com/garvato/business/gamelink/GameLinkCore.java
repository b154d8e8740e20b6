/*
 * Contract for turning game links posted in channel chat into rich chat messages: validating
 * tagged text, detecting ticker links, inserting both kinds, and holding a secret code.
 */
package com.garvato.business.gamelink;

import com.garvato.common.core.CoreService;

public interface GameLinkCore extends CoreService {
    String getSecretCode();

    void insertNewGameLinkMessage(GameLinkMessage gameLinkMessage);

    void insertGameLinkMessage(GameLinkMessage gameLinkMessage);

    boolean isValidGameLinkText(String text);

    void setSecretCode(String secretCode);

    boolean checkNewGameTicker(String link);
}
