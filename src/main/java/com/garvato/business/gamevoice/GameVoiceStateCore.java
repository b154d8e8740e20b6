package com.garvato.business.gamevoice;

import androidx.annotation.NonNull;

import com.garvato.common.core.CoreService;

/**
 * Whether the user may speak and type in the current channel, with the reason shown when not.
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
