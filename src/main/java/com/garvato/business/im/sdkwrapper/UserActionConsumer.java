/*
 * Consumer that ignores the Disposable it receives and, on every call, starts a user query through
 * ImUserOutlet.queryUser with the stored id and name.
 */
package com.garvato.business.im.sdkwrapper;

import com.im.outlet.user.ImUserOutlet;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

class UserActionConsumer implements Consumer<Disposable> {

    final com.garvato.business.im.sdkwrapper.ProtocolProcessor processor;

    final String userName;

    final long userId;

    /**
     * The id comes before the name here, the reverse of the field declaration order.
     */
    UserActionConsumer(com.garvato.business.im.sdkwrapper.ProtocolProcessor processor, long userId, String userName) {
        this.processor = processor;
        this.userId = userId;
        this.userName = userName;
    }

    @Override
    public void accept(Disposable disposable) throws Exception {
        ImUserOutlet.queryUser(userId, userName);
    }
}
