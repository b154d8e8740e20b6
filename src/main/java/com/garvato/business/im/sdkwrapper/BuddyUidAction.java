/*
 * Ignores the Disposable it is handed and calls UserOutlet.moveToBlackList with the stored uid, so
 * every run of accept issues one more SDK request.
 */
package com.garvato.business.im.sdkwrapper;

import com.im.outlet.user.UserOutlet;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

class BuddyUidAction implements Consumer<Disposable> {
    final ProtocolProcessor processor;
    final long uid;

    BuddyUidAction(ProtocolProcessor processor, long uid) {
        this.processor = processor;
        this.uid = uid;
    }

    @Override
    public void accept(Disposable disposable) throws Exception {
        UserOutlet.moveToBlackList(this.uid);
    }
}
