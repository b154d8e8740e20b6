/*
 * Single-uid counterpart of CheckBlacklistRequester. On each subscription it calls
 * ImUserOutlet.checkBlacklistUid with the task id and the uid boxed to Long, and the reply is
 * matched by task id.
 */
package com.garvato.business.im.sdkwrapper;

import com.im.outlet.user.ImUserOutlet;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

class CheckBlacklistStarter implements Consumer<Disposable> {

    final ProtocolProcessor processor;
    final int taskId;
    final long uid;

    CheckBlacklistStarter(ProtocolProcessor processor, int taskId, long uid) {
        this.processor = processor;
        this.taskId = taskId;
        this.uid = uid;
    }

    @Override
    public void accept(Disposable disposable) throws Exception {
        ImUserOutlet.checkBlacklistUid(taskId, Long.valueOf(uid));
    }
}
