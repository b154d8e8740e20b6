/*
 * Discards the integer a completed stream emits, so a subscription can be made with no success
 * handling.
 */
package com.garvato.business.im;

import io.reactivex.functions.Consumer;

class NoOpIntegerConsumer implements Consumer<Integer> {
    final ImGroupMsgCoreImpl owner;

    NoOpIntegerConsumer(ImGroupMsgCoreImpl owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Integer integer) throws Exception {
        // no-op
    }
}
