/*
 * Runnable that stores one ChannelUserInfo in the core's userInfoMap, keyed by user id;
 * UserInfoPageTask posts one to the core's handler for each user.
 */
package com.garvato.business.gamevoice;

import androidx.collection.LongSparseArray;

import com.garvato.business.channel.ChannelUserInfo;

class PutUserInfoTask implements Runnable {
    final UserInfoPageTask handler;
    final ChannelUserInfo info;

    PutUserInfoTask(UserInfoPageTask handler, ChannelUserInfo info) {
        this.handler = handler;
        this.info = info;
    }

    @Override
    public void run() {
        LongSparseArray userInfoMap = handler.handler.core.userInfoMap;
        // A later entry for the same userId replaces the earlier one.
        userInfoMap.put(info.userId, info);
    }
}
