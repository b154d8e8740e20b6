/*
 * Declares a core service with a single method that sets a nickname.
 */
package com.garvato.business.gamevoice;

import com.garvato.common.core.CoreService;

public interface GameVoiceStateListener extends CoreService {
    void setNickname(String nickname);
}
