package com.garvato.business.gamevoice;

import androidx.annotation.NonNull;

import com.garvato.common.core.CoreService;

/**
 * Voice connection state, readable as text, key and time.
 */
public interface GameVoiceStateCore extends CoreService {

    boolean canOpenMic();

    void addPermissionHandler();

    String getOpenMicFailedReason();

    String getSendTextFailedReason();

    boolean canSendText();

    long getTextDisableAdminUid();

    @NonNull
    ActionResult checkCloseAllMicPermission();

    void removePermissionHandler();

}
