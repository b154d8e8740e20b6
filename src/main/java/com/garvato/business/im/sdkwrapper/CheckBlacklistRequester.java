/*
 * Subscription hook for ProtocolProcessor.checkBlacklist(int, Collection). Each time the pipeline
 * is subscribed, it passes the stored task id and uid collection to
 * ImUserOutlet.checkBlacklistUids, and the reply is matched by that task id.
 */
package com.garvato.business.im.sdkwrapper;

import com.im.outlet.user.ImUserOutlet;

import java.util.Collection;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

class CheckBlacklistRequester implements Consumer<Disposable> {

    final ProtocolProcessor processor;
    final int taskId;
    final Collection uids;

    CheckBlacklistRequester(ProtocolProcessor processor, int taskId, Collection uids) {
        this.processor = processor;
        this.taskId = taskId;
        this.uids = uids;
    }

    @Override
    public void accept(Disposable disposable) throws Exception {
        ImUserOutlet.checkBlacklistUids(taskId, uids);
    }
}
