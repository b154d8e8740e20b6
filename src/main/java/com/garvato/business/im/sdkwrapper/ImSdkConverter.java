package com.garvato.business.im.sdkwrapper;

import com.garvato.business.im.GroupAuthMode;

/**
 * Converts the IM SDK's group values to the app's: auth mode 0 is free joining, any other value needs approval.
 */
public final class ImSdkConverter {

    private ImSdkConverter() {
    }

    public static GroupAuthMode toAuthMode(int mode) {
        return mode == 0 ? GroupAuthMode.NoAuth : GroupAuthMode.NeedAuth;
    }
}
