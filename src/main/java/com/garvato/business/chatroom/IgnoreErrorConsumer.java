/*
 * Error consumer that swallows every Throwable, so a subscription using it neither logs nor
 * crashes on failure; the stored core is never read.
 */
package com.garvato.business.chatroom;

import io.reactivex.functions.Consumer;

class IgnoreErrorConsumer implements Consumer<Throwable> {
    final ChatRoomCoreImpl core;

    IgnoreErrorConsumer(ChatRoomCoreImpl core) {
        this.core = core;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // errors are deliberately ignored
    }
}
