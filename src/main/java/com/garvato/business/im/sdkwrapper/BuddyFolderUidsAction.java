/*
 * Ignores the Disposable it is handed and calls UserOutlet.removeFromBlackList with the stored
 * folderId and uid list, so every run of accept sends one more removal request to the SDK.
 */
package com.garvato.business.im.sdkwrapper;

import com.im.outlet.user.UserOutlet;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

class BuddyFolderUidsAction implements Consumer<Disposable> {
    final ProtocolProcessor processor;
    final int folderId;
    final List uids;

    BuddyFolderUidsAction(ProtocolProcessor processor, int folderId, List uids) {
        this.processor = processor;
        this.folderId = folderId;
        this.uids = uids;
    }

    @Override
    public void accept(Disposable disposable) throws Exception {
        UserOutlet.removeFromBlackList(this.folderId, this.uids);
    }
}
