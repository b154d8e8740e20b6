/*
 * Orders friends by ascending folderId and, within a folder, puts those whose onlineStatus is
 * neither Offline nor Invisible first; a null on either side compares as equal. For example, in
 * the same folder, an online first friend and an Offline second friend give 0 - 1 = -1, so the
 * first sorts earlier.
 */
package com.garvato.business.im;

import com.garvato.business.user.UserInfo;

import java.util.Comparator;

final class FriendInfoComparator implements Comparator<ImFriendInfo> {
    @Override
    public int compare(ImFriendInfo info, ImFriendInfo info1) {
        if (info == null || info1 == null) {
            return 0;
        }
        int cmp = info.folderId - info1.folderId;
        if (cmp == 0) {
            boolean isH = info.onlineStatus != UserInfo.OnlineState.Offline && info.onlineStatus != UserInfo.OnlineState.Invisible;
            boolean isH1 = info1.onlineStatus != UserInfo.OnlineState.Offline && info1.onlineStatus != UserInfo.OnlineState.Invisible;
            cmp = (isH1 ? 1 : 0) - (isH ? 1 : 0);
        }
        return cmp;
    }
}
