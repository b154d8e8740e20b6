/*
 * Ignores the Disposable it is handed and calls UserOutlet.loadBuddyList, so each run of accept
 * issues one load request with no arguments.
 */
package com.garvato.business.im.sdkwrapper;

import com.im.outlet.user.UserOutlet;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

class LoadBuddyListAction implements Consumer<Disposable> {
    final ProtocolProcessor processor;

    LoadBuddyListAction(ProtocolProcessor processor) {
        this.processor = processor;
    }

    @Override
    public void accept(Disposable disposable) throws Exception {
        UserOutlet.loadBuddyList();
    }
}
