package com.garvato.business.user;

import io.reactivex.b.g_2;

/**
 * Refreshes the chat bubble whenever the source emits; the emitted value is ignored.
 */
class UserInfoRefreshConsumer implements g_2<Long> {
    final UserCoreImpl userCore;

    UserInfoRefreshConsumer(UserCoreImpl userCore) {
        this.userCore = userCore;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        userCore.requestChatBubble();
    }
}
