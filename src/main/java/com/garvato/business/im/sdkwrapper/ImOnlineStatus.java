package com.garvato.business.im.sdkwrapper;

import com.garvato.business.user.UserInfo;

/**
 * A buddy's online status as the IM SDK reports it: 0 offline, 1 online, 2 online but invisible.
 */
public enum ImOnlineStatus {
    Offline,
    Online,
    Invisible;

    public static UserInfo.OnlineState toOnlineState(int status) {
        switch (status) {
            case 1:
                return UserInfo.OnlineState.Online;
            case 2:
                return UserInfo.OnlineState.Invisible;
            default:
                return UserInfo.OnlineState.Offline;
        }
    }
}
