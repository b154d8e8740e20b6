/*
 * Ignores the Disposable it is handed and calls UserOutlet.deleteBuddy with the stored uid, the
 * value 0 and true, issuing one delete request per run of accept.
 */
package com.garvato.business.im.sdkwrapper;

import com.im.outlet.user.UserOutlet;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

class SubscribeBuddyListAction implements Consumer<Disposable> {
    final ProtocolProcessor processor;
    final long uid;

    SubscribeBuddyListAction(ProtocolProcessor processor, long uid) {
        this.processor = processor;
        this.uid = uid;
    }

    @Override
    public void accept(Disposable disposable) throws Exception {
        UserOutlet.deleteBuddy(this.uid, 0, true);
    }
}
