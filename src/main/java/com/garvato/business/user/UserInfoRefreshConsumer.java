/*
 * Rx consumer that ignores its Long value and has UserCoreImpl request the chat bubble again each
 * time it fires.
 */
package com.garvato.business.user;

import io.reactivex.functions.Consumer;

class UserInfoRefreshConsumer implements Consumer<Long> {
    final UserCoreImpl userCore;

    UserInfoRefreshConsumer(UserCoreImpl userCore) {
        this.userCore = userCore;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        userCore.requestChatBubble();
    }
}
