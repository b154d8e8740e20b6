package com.garvato.business.im.sdkwrapper;

import com.garvato.business.im.GroupAuthMode;

/**
 * Converts a chat room's join setting (0 free joining, otherwise approval) to the group auth mode.
 */
public final class AuthModeConverter {

    private AuthModeConverter() {
    }

    public static GroupAuthMode toGroupAuthMode(int mode) {
        return ImSdkConverter.toAuthMode(mode);
    }
}
